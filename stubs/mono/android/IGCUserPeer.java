// Stands in for the .NET for Android runtime's IGCUserPeer: the two reference methods that a Java
// peer offers the runtime's garbage collector.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
