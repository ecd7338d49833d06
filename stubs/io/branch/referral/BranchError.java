// Stands in for the Branch SDK's BranchError: the message with which the share sheet reports a link
// it could not make.
package io.branch.referral;

public class BranchError
{
	private final java.lang.String message;

	public BranchError (java.lang.String message)
	{
		this.message = message;
	}

	public java.lang.String getMessage ()
	{
		return message;
	}
}
