/*
 * Lets managed .NET code receive Branch native link-share callbacks. The static block registers
 * the native method table with the Mono runtime, and the constructor activates the matching
 * managed object. Each listener method then passes its arguments unchanged to a native
 * counterpart. A private list holds Java objects that must stay reachable for the managed side.
 */
package mono.io.branch.referral;

public class Branch_BranchNativeLinkShareListenerImplementor
	implements
		mono.android.IGCUserPeer,
		io.branch.referral.Branch.BranchNativeLinkShareListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is the method name, JNI signature, handler and managed type, separated by
		// colons and ended by a newline.
		__md_methods = 
			"n_onChannelSelected:(Ljava/lang/String;)V:GetOnChannelSelectedBranchNativeLinkShareListener_Ljava_lang_String_Handler:IO.Branch.Referral.AndroidNativeBranch/IBranchNativeLinkShareListenerInvoker, BranchSDK.AndroidBinding\n" +
			"n_onLinkShareResponse:(Ljava/lang/String;Lio/branch/referral/BranchError;)V:GetOnLinkShareResponseBranchNativeLinkShareListener_Ljava_lang_String_Lio_branch_referral_BranchError_Handler:IO.Branch.Referral.AndroidNativeBranch/IBranchNativeLinkShareListenerInvoker, BranchSDK.AndroidBinding\n" +
			"";
		mono.android.Runtime.register ("IO.Branch.Referral.AndroidNativeBranch+IBranchNativeLinkShareListenerImplementor, BranchSDK.AndroidBinding", Branch_BranchNativeLinkShareListenerImplementor.class, __md_methods);
	}

	public Branch_BranchNativeLinkShareListenerImplementor ()
	{
		super ();
		// Activation runs only for this exact class and is skipped when a subclass is being
		// constructed.
		if (getClass () == Branch_BranchNativeLinkShareListenerImplementor.class)
			mono.android.TypeManager.Activate (
					"IO.Branch.Referral.AndroidNativeBranch+IBranchNativeLinkShareListenerImplementor, BranchSDK.AndroidBinding",
					"",
					this,
					new java.lang.Object[] {
					});
	}

	public void onChannelSelected (java.lang.String channelName)
	{
		n_onChannelSelected (channelName);
	}

	private native void n_onChannelSelected (java.lang.String channelName);


	public void onLinkShareResponse (java.lang.String sharedLink, io.branch.referral.BranchError error)
	{
		n_onLinkShareResponse (sharedLink, error);
	}

	private native void n_onLinkShareResponse (java.lang.String sharedLink, io.branch.referral.BranchError error);

	private java.util.ArrayList refList;
	/**
	 * The list is created on the first add, and clearing empties it without discarding it.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
