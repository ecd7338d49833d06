/*
 * Stands in for the native part of the .NET for Android runtime: it binds the native methods that
 * mono.android.Runtime.register names through RegisterNatives, and hands each call to
 * Runtime.dispatch, which plays the managed side. Only object parameters and a void return are
 * forwarded, with up to MAX_ARITY parameters, for up to SLOTS methods.
 */
#include <jni.h>

#define SLOTS 8
#define MAX_ARITY 2

static jclass runtime;
static jmethodID dispatch;

static void forward (JNIEnv *env, jint slot, jobject self, jint count, jobject first, jobject second)
{
	jobjectArray arguments = (*env)->NewObjectArray (env, count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	if (arguments == NULL)
		return;
	if (count > 0)
		(*env)->SetObjectArrayElement (env, arguments, 0, first);
	if (count > 1)
		(*env)->SetObjectArrayElement (env, arguments, 1, second);
	(*env)->CallStaticVoidMethod (env, runtime, dispatch, slot, self, arguments);
}

/* One forwarder a slot and arity, so that each bound method knows its slot. */
#define SLOT(i) \
	static void JNICALL forward0_##i (JNIEnv *env, jobject self) { forward (env, i, self, 0, NULL, NULL); } \
	static void JNICALL forward1_##i (JNIEnv *env, jobject self, jobject a) { forward (env, i, self, 1, a, NULL); } \
	static void JNICALL forward2_##i (JNIEnv *env, jobject self, jobject a, jobject b) { forward (env, i, self, 2, a, b); }
SLOT (0) SLOT (1) SLOT (2) SLOT (3) SLOT (4) SLOT (5) SLOT (6) SLOT (7)

#define ROW(n) { (void *) forward##n##_0, (void *) forward##n##_1, (void *) forward##n##_2, (void *) forward##n##_3, \
	(void *) forward##n##_4, (void *) forward##n##_5, (void *) forward##n##_6, (void *) forward##n##_7 }
static void *const forwarders [MAX_ARITY + 1][SLOTS] = { ROW (0), ROW (1), ROW (2) };

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass caller, jclass target, jstring name, jstring signature, jint slot, jint arity)
{
	if (slot < 0 || slot >= SLOTS || arity < 0 || arity > MAX_ARITY) {
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/UnsupportedOperationException"), "the runtime stand-in has no forwarder for this method");
		return;
	}
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, caller);
		dispatch = (*env)->GetStaticMethodID (env, caller, "dispatch", "(ILjava/lang/Object;[Ljava/lang/Object;)V");
	}
	JNINativeMethod method = {
		(char *) (*env)->GetStringUTFChars (env, name, NULL),
		(char *) (*env)->GetStringUTFChars (env, signature, NULL),
		forwarders [arity][slot],
	};
	/* A name or signature that matches no native declaration of target throws NoSuchMethodError. */
	(*env)->RegisterNatives (env, target, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, signature, method.signature);
}
