package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.RetrofitHelper;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.ui.activity.WelcomeActivity;
import com.brarito.person.util.EnvUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: starts the backend replacement on a local port, then launches the app as
 * Android would under Robolectric (WCApplication, then WelcomeActivity), pointed at it through
 * the app's own test mode, and prints the screen that shows and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        BackendServer backend = new BackendServer(System.getProperty("backend.data", "stubs/backend/data.json")).start(0);
        System.out.println("backend replacement listening at " + backend.url());
        try {
            EnvUtils.isDebug = true;
            LoginUserManager.getInstance().saveUrl(backend.url());
            RetrofitHelper.changeApiBaseUrl(backend.url());
            HttpRequestManager.getInstance().createNew();
            backend.proxyOtherHosts();
            Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    System.out.println("dialog: " + f.getClass().getSimpleName());
                    print(((DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
