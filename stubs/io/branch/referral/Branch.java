// Stands in for the Branch SDK's Branch class: only the native share listener that its share sheet calls.
package io.branch.referral;

public class Branch
{
	public interface BranchNativeLinkShareListener
	{
		void onLinkShareResponse (java.lang.String sharedLink, BranchError error);
		void onChannelSelected (java.lang.String channelName);
	}
}
