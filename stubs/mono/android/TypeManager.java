// Stands in for the .NET for Android runtime's TypeManager: activating a Java peer creates its
// managed peer, which is kept here for as long as the Java instance lives.
package mono.android;

public class TypeManager
{
	/** A managed peer: the managed type and the constructor signature and arguments it was made with. */
	public record ManagedPeer (java.lang.String typeName, java.lang.String signature, java.lang.Object[] arguments) {}

	/** The managed peer of each activated Java instance. */
	public static final java.util.Map<java.lang.Object, ManagedPeer> peers =
		java.util.Collections.synchronizedMap (new java.util.WeakHashMap<> ());

	public static void Activate (java.lang.String typeName, java.lang.String signature, java.lang.Object instance, java.lang.Object[] arguments)
	{
		// Only recorded; the runtime creates a managed object.
		peers.put (instance, new ManagedPeer (typeName, signature, arguments));
	}
}
