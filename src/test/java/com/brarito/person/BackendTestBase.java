package com.brarito.person;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hwangjr.rxbus.RxBus;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.LoginRequest;
import com.brarito.person.http.RetrofitHelper;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.ui.activity.WelcomeActivity;
import com.brarito.person.ui.fragment.UpdateDialogFragment;
import com.brarito.person.util.EnvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend replacement for each test and points the app at it through its own test
 * mode (EnvUtils.isDebug and the saved url, as DebugChangeUrlView does).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer("stubs/backend/data.json").start(0);
        EnvUtils.isDebug = true;
        // Overwrites any token an earlier test saved.
        LoginUserManager.getInstance().saveToken("");
        pointAppAtBackend();
    }

    /**
     * Points the app at the replacement as DebugChangeUrlView does. The login screens' test mode
     * switches to its fixed test host, so tests that pass them call this again.
     */
    protected void pointAppAtBackend() {
        LoginUserManager.getInstance().saveUrl(backend.url());
        // The saved url, the Retrofit base url and a rebuilt HTTP manager together make requests
        // reach the replacement.
        RetrofitHelper.changeApiBaseUrl(backend.url());
        HttpRequestManager.getInstance().createNew();
        backend.proxyOtherHosts();
    }

    /** Android's location service reports this place (Robolectric's ShadowLocationManager). */
    protected static void standAt(double latitude, double longitude) {
        // Permissions are granted first, so app code that checks them can read the location set
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // isDebug is static and outlives the test, so it is reset for later tests.
        EnvUtils.isDebug = false;
    }

    /** No test destroys its screens, so they stay on the app's RxBus: the next test gets a new bus. */
    @After
    public void dropBusSubscribers() throws ReflectiveOperationException {
        Field bus = RxBus.class.getDeclaredField("sBus");
        bus.setAccessible(true);
        // A static field, so the receiver is null.
        bus.set(null, null);
    }

    /**
     * Logs the seeded worker in with its password through the app's own HTTP layer (the token is
     * stored by RetrofitHelper's interceptor) and saves the user as the login screens do; the
     * agreement counts as accepted on an earlier start.
     */
    protected static void loginAsWorker() {
        LoginRequest request = new LoginRequest();
        request.setLoginName("13800000001");
        request.setPwd("abc12345");
        // blockingFirst waits on this thread, and a failed login throws here.
        HttpRequestManager.getInstance().loginPwd(request).blockingFirst();
        // Runs after the login, whose token the interceptor stored.
        LoginUserManager.getInstance().saveLoginUserInfo(HttpRequestManager.getInstance().baseInfo().blockingFirst().getData());
        LoginUserManager.getInstance().saveAgament("1");
        WCApplication.getInstance().init();
    }

    /**
     * Starts the app from WelcomeActivity with the agreement already accepted, closes the update
     * dialog that the replacement's newer version brings, and returns the screen it goes on to.
     */
    protected static Activity startApp() {
        LoginUserManager.getInstance().saveAgament("1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The fragment is added before its dialog exists, so both are checked.
        waitFor(() -> fragment(welcome, UpdateDialogFragment.class) != null
                && fragment(welcome, UpdateDialogFragment.class).getDialog() != null);
        click(fragment(welcome, UpdateDialogFragment.class).getDialog().findViewById(R.id.tv_cancel));
        return follow(welcome);
    }

    /** Creates and shows the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity was started from " + from);
        try {
            // The intent names the activity only by class name, so it is loaded by name.
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, next).setup().get();
            // Lets work posted during setup run before the test inspects the screen.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's calls run on Rx io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Polls every 20 ms for at most 10 s, idling the main looper before each check.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** The first fragment of the given type in the activity, its child fragments included. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
            // Only one level of children is searched, so grandchild fragments are not found.
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return (T) child;
            }
        }
        return null;
    }

    protected static void click(View view) {
        view.performClick();
        // Runs what the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks until the click shows its effect (a view drops clicks less than half a second apart). */
    protected static void clickUntil(View view, BooleanSupplier effect) {
        // Every attempt clicks again, so the effect must tolerate repeated clicks.
        waitFor(() -> {
            click(view);
            return effect.getAsBoolean();
        });
    }
}
