package mono.io.branch.referral;

import static org.junit.jupiter.api.Assertions.*;

import io.branch.referral.BranchError;
import java.lang.ref.WeakReference;
import java.util.List;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.jupiter.api.Test;

class Branch_BranchNativeLinkShareListenerImplementorTest
{
	static final String MANAGED_TYPE = "IO.Branch.Referral.AndroidNativeBranch+IBranchNativeLinkShareListenerImplementor, BranchSDK.AndroidBinding";

	@Test
	void loadingRegistersAndCreatingActivatesTheManagedPeerButNotForASubclass ()
	{
		Branch_BranchNativeLinkShareListenerImplementor listener = new Branch_BranchNativeLinkShareListenerImplementor ();
		assertTrue (Runtime.registered.contains (new Runtime.Registration (MANAGED_TYPE, Branch_BranchNativeLinkShareListenerImplementor.class,
				List.of ("n_onChannelSelected", "n_onLinkShareResponse"))));
		TypeManager.ManagedPeer peer = TypeManager.peers.get (listener);
		assertEquals (MANAGED_TYPE, peer.typeName ());
		assertEquals ("", peer.signature ());
		assertEquals (0, peer.arguments ().length);

		assertNull (TypeManager.peers.get (new Branch_BranchNativeLinkShareListenerImplementor () {}));
	}

	@Test
	void shareCallbacksReachTheirManagedHandlersWithTheirArguments ()
	{
		Branch_BranchNativeLinkShareListenerImplementor listener = new Branch_BranchNativeLinkShareListenerImplementor ();
		BranchError error = new BranchError ("no link");
		listener.onChannelSelected ("WhatsApp");
		listener.onLinkShareResponse ("https://example.test/s/1", null);
		listener.onLinkShareResponse (null, error);

		// Runtime.received is static and shared by every test, so only the three newest calls
		// belong to this test; this holds as long as nothing else records a call in between.
		List<Runtime.Call> calls = Runtime.received.subList (Runtime.received.size () - 3, Runtime.received.size ());
		assertReceived (calls.get (0), listener, "GetOnChannelSelectedBranchNativeLinkShareListener_Ljava_lang_String_Handler", "WhatsApp");
		String responseHandler = "GetOnLinkShareResponseBranchNativeLinkShareListener_Ljava_lang_String_Lio_branch_referral_BranchError_Handler";
		assertReceived (calls.get (1), listener, responseHandler, "https://example.test/s/1", null);
		assertReceived (calls.get (2), listener, responseHandler, null, error);
	}

	static void assertReceived (Runtime.Call call, Object instance, String handler, Object... arguments)
	{
		assertEquals (handler, call.handler ());
		// assertSame, not assertEquals, so the call must carry the very ManagedPeer stored for
		// this instance.
		assertSame (TypeManager.peers.get (instance), call.peer ());
		assertArrayEquals (arguments, call.arguments ());
	}

	@Test
	void referencesStayReachableUntilCleared () throws InterruptedException
	{
		Branch_BranchNativeLinkShareListenerImplementor listener = new Branch_BranchNativeLinkShareListenerImplementor ();
		listener.monodroidClearReferences ();
		Object held = new Object ();
		WeakReference<Object> reference = new WeakReference<> (held);
		listener.monodroidAddReference (held);
		// Dropping the local leaves the listener as the only strong path to the object, so a
		// non-null reference after collection shows the listener holds it.
		held = null;
		collect (reference);
		assertNotNull (reference.get ());

		listener.monodroidClearReferences ();
		collect (reference);
		assertNull (reference.get ());
	}

	static void collect (WeakReference<Object> reference) throws InterruptedException
	{
		// System.gc is only a request, so it retries up to ten times with 10 ms pauses, about 100
		// ms at most, stopping once the referent is gone.
		for (int i = 0; i < 10 && reference.get () != null; i++) {
			System.gc ();
			Thread.sleep (10);
		}
	}
}
