// Stands in for the .NET for Android runtime's Runtime: register binds a Java peer's native methods
// through the stand-in's native part (runtime.c, built as libmonodroid), and each call of a bound
// method reaches dispatch, which plays the managed side and records what it received.
package mono.android;

public class Runtime
{
	/** A registered Java peer: its managed type, its class and the native methods bound for it. */
	public record Registration (java.lang.String managedType, java.lang.Class<?> nativeClass, java.util.List<java.lang.String> methods) {}

	/** A call that reached the managed side: the handler named for the method, the instance's managed peer, the arguments. */
	public record Call (java.lang.String handler, TypeManager.ManagedPeer peer, java.lang.Object[] arguments) {}

	public static final java.util.List<Registration> registered = java.util.Collections.synchronizedList (new java.util.ArrayList<> ());
	public static final java.util.List<Call> received = java.util.Collections.synchronizedList (new java.util.ArrayList<> ());

	/** The managed handler of each bound method, by the slot that its native forwarder carries. */
	private static final java.util.List<java.lang.String> handlers = new java.util.ArrayList<> ();

	static {
		System.loadLibrary ("monodroid");
	}

	/**
	 * Binds each method of the table: a line a method, with name, JNI signature, managed handler and
	 * invoker type separated by colons.
	 */
	public static synchronized void register (java.lang.String managedType, java.lang.Class nativeClass, java.lang.String methods)
	{
		// Unlike the real native register, this stub rejects primitive parameters and non-void
		// returns, and records the bindings in Java lists.
		java.util.List<java.lang.String> names = new java.util.ArrayList<> ();
		for (java.lang.String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			java.lang.String[] fields = line.split (":", 4);
			// The native part forwards object parameters and a void return only.
			if (!fields [1].matches ("\\((\\[*L[^;]+;)*\\)V"))
				throw new UnsupportedOperationException ("the runtime stand-in cannot forward " + fields [0] + fields [1]);
			bind (nativeClass, fields [0], fields [1], handlers.size (), fields [1].split (";", -1).length - 1);
			handlers.add (fields [2]);
			names.add (fields [0]);
		}
		registered.add (new Registration (managedType, nativeClass, names));
	}

	private static native void bind (java.lang.Class<?> nativeClass, java.lang.String name, java.lang.String signature, int slot, int arity);

	private static void dispatch (int slot, java.lang.Object instance, java.lang.Object[] arguments)
	{
		java.lang.String handler;
		synchronized (Runtime.class) {
			handler = handlers.get (slot);
		}
		received.add (new Call (handler, TypeManager.peers.get (instance), arguments));
	}
}
