package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.google.android.gms.signin.internal.CheckServerAuthResult;
import com.melrotia.cellinfomini.RadioInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InternalsTest {

    @Test
    public void adManagerKeepsOneAdPerResponseWhileItIsActive() {
        // While the ad made for a response is active, every create call for that response must
        // return that same ad. After it is destroyed, the next create call, even by the native
        // path, makes a new ad.
        AdManager manager = new AdManager(RuntimeEnvironment.getApplication(), null, null);
        AdResponse response = new AdResponse();
        // The response is given a view container to show the ad in.
        response.adView = new ViewAdContainer(new TextView(RuntimeEnvironment.getApplication()), response);
        AdInstance ad = manager.createAd(null, response);
        assertSame(ad, manager.createAd(null, response));
        assertTrue(manager.hasActiveAd(response));

        manager.destroyAd(response);
        assertFalse(manager.hasActiveAd(response));
        AdInstance second = manager.createAdFromNative(null, response, null);
        assertNotSame(ad, second);
        assertSame(second, manager.createAd(null, response));
    }

    @Test
    public void serverAuthClientReportsBothCallsAndLogsARemoteFailure() throws Exception {
        final List<Object> results = new ArrayList<Object>();
        final boolean[] fail = { false };
        AuthApi api = new AuthApi() {
            @Override
            public ServerAuthCheckResult checkServerAuthorization(String accountName, final Set scopes) throws RemoteException {
                if (fail[0])
                    throw new RemoteException("gone");
                return new ServerAuthCheckResult() {
                    public int getResultCode() { return 7; }
                    public List getGrantedScopes() { return new ArrayList(scopes); }
                };
            }

            @Override
            public boolean uploadAuthCode(String accountName, String authCode) {
                return accountName.equals("me") && authCode.equals("code");
            }
        };
        AuthResultCallback callback = new AuthResultCallback() {
            public void onCheckResult(CheckServerAuthResult result) { results.add(result); }
            public void onUploadResult(boolean uploaded) { results.add(uploaded); }
        };
        // A single thread runs tasks in the order they were submitted. The test relies on the
        // client queuing its calls here: first the upload, then the first check, then the flag
        // flip, then the second check.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ServerAuthClient client = new ServerAuthClient(() -> api, executor);
        client.uploadServerAuthCode("me", "code", callback);
        client.checkServerAuthorization("me", Arrays.asList("a", "a"), callback);
        fail[0] = false;
        // Queued between the two checks, this task makes the second check throw RemoteException,
        // and that failed check adds nothing to the results.
        executor.submit(() -> fail[0] = true);
        client.checkServerAuthorization("me", Arrays.asList("b"), callback);
        executor.shutdown();
        // The test waits for every queued task to finish before asserting, so it does not read the
        // results while tasks may still be adding to them.
        executor.awaitTermination(5, TimeUnit.SECONDS);

        // Two results, in queue order: the upload's true, then the first check with code 7 and its
        // de-duplicated scopes.
        assertEquals(2, results.size());
        assertEquals(true, results.get(0));
        CheckServerAuthResult check = (CheckServerAuthResult) results.get(1);
        assertEquals(7, check.resultCode);
        assertEquals(Arrays.asList("a"), check.grantedScopes);
    }

    @Test
    public void licenceCheckTravelsThroughProxyAndStubAndItsResultBack() throws Exception {
        final Object[] received = new Object[3];
        final LicenseResultListenerStub listener = new LicenseResultListenerStub() {
            @Override
            public void onLicenseResult(int code, String signedData, String signature) {
                received[0] = code;
                received[1] = signedData;
                received[2] = signature;
            }
        };
        final Object[] asked = new Object[2];
        LicensingServiceStub service = new LicensingServiceStub() {
            @Override
            public void checkLicense(long nonce, String packageName, LicenseResultListener answer) throws RemoteException {
                asked[0] = nonce;
                asked[1] = packageName;
                // The answer goes through the listener's proxy, as from another process.
                new LicenseResultListenerProxy(listener).onLicenseResult(291, "data", "signature");
            }

            @Override
            public IBinder asBinder() {
                // The stub serves as its own binder.
                return this;
            }
        };
        LicensingService proxy = LicensingServiceStub.asInterface(service);
        assertTrue(proxy instanceof LicensingServiceProxy);
        proxy.checkLicense(42L, "com.melrotia.cellinfomini", listener);
        assertEquals(42L, asked[0]);
        assertEquals("com.melrotia.cellinfomini", asked[1]);
        assertEquals(291, received[0]);
        assertEquals("data", received[1]);
        assertEquals("signature", received[2]);
    }

    @Test
    public void fragmentViewFinderFindsInThePagesViewAndThrowsWithoutOne() {
        BaseFragment page = new BaseFragment();
        FragmentViewFinder finder = new FragmentViewFinder(page);
        // A page whose view has not been created gives no view, and findView then throws
        // IllegalStateException.
        assertFalse(finder.hasView());
        try {
            finder.findView(android.R.id.list);
            throw new AssertionError("no exception");
        } catch (IllegalStateException expected) {
        }
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setId(android.R.id.list);
        // Once onViewCreated hands the page its view, the finder searches it. Searching by ID
        // matches the root view itself, so the lone TextView with that ID is returned.
        page.onViewCreated(view, null);
        assertSame(view, finder.findView(android.R.id.list));
    }

    @Test
    public void aMethodNameTheDeviceLacksFallsToTheNextName() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow marks slot 0 ready. The first name does not exist on TelephonyManager, so
        // getIntValues falls to getSimState, and the first value of the result is SIM_STATE_READY.
        shadowOf(tm).setSimState(0, TelephonyManager.SIM_STATE_READY);
        assertEquals(TelephonyManager.SIM_STATE_READY,
                GeminiCellFetcher.getIntValues(tm, new String[] { "getNoSuchState", "getSimState" }, 1)[0]);

        SignalStrength strength = new SignalStrength();
        assertEquals(0, PhoneStateMonitor.readSignalValueOrDefault(strength, new String[] { "getNoSuchLevel", "getLevel" }, 7));
        assertEquals(7, PhoneStateMonitor.readSignalValueOrDefault(strength, new String[] { "getNoSuchLevel" }, 7));
    }

    @Test
    public void withoutAVendorExtensionTheFirstOfTwoSimsKeepsItsSubscriberId() throws Exception {
        // The expected subscriber ID is taken from the SIM data this file puts in place.
        RadioInput.fromFile("stubs/radio/two-sims.properties").apply();
        Context app = RuntimeEnvironment.getApplication();
        SimDetails sim = new SimDetails(app.getResources(), (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE),
                null, (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE),
                new PhoneStateMonitor(), ServiceState.STATE_IN_SERVICE, false, true, "en", 2, 0, 1);
        assertEquals("202011234567890", sim.subscriberId);
    }
}
