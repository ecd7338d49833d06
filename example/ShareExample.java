// The start: does the hosts' part. It reads the assembly list as the runtime's package manager does
// as the app starts, then calls the Branch share listener as the native share sheet does once a
// channel is picked, and prints what the managed side (the runtime stand-in) received.
//   mvn -B -q compile exec:exec -Dchannel=CHANNEL [-Dlink=LINK]
public class ShareExample
{
	public static void main (java.lang.String[] args)
	{
		// The channel is required; exit status 2 marks wrong usage.
		if (args.length == 0) {
			System.err.println ("usage: ShareExample CHANNEL [LINK]");
			System.exit (2);
		}
		// The first name is printed, so an empty list would throw here.
		java.lang.String[] assemblies = mono.MonoPackageManager_Resources.Assemblies;
		System.out.println ("assemblies: " + assemblies.length + " entries, "
				+ new java.util.HashSet<> (java.util.Arrays.asList (assemblies)).size () + " distinct names, first " + assemblies [0]);
		System.out.println ("dependencies: " + mono.MonoPackageManager_Resources.Dependencies.length);

		// Creating the listener registers its natives and activates its managed peer, as the tests
		// check.
		mono.io.branch.referral.Branch_BranchNativeLinkShareListenerImplementor listener =
			new mono.io.branch.referral.Branch_BranchNativeLinkShareListenerImplementor ();
		listener.onChannelSelected (args [0]);
		// A response carries either a link or an error, never both.
		if (args.length > 1)
			listener.onLinkShareResponse (args [1], null);
		else
			listener.onLinkShareResponse (null, new io.branch.referral.BranchError ("the share sheet could not make a link"));

		for (mono.android.Runtime.Call call : mono.android.Runtime.received) {
			System.out.print (call.handler () + " of " + call.peer ().typeName () + " received");
			for (java.lang.Object argument : call.arguments ())
				System.out.print (" " + (argument instanceof io.branch.referral.BranchError error ? "error \"" + error.getMessage () + "\"" : argument));
			System.out.println ();
		}
	}
}
