/*
 * Drives the app's start, login and account screens end to end under Robolectric against the
 * backend replacement inherited from BackendTestBase. Each test builds activities, taps views and
 * checks toasts, fragments and the next started activity. Tests also read and change server state
 * directly: the SMS codes the replacement recorded in backend.smsCodes, and its appVersion object.
 * The RxJava computation scheduler is swapped for a TestScheduler around every test, so tap() can
 * move time forward before each click. Login screens pass through onBackend so the app's HTTP
 * layer talks to the replacement before any request is tapped.
 */
package com.brarito.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.LoginRequest;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.ui.activity.CertificationActivity;
import com.brarito.person.ui.activity.LoginActivity;
import com.brarito.person.ui.activity.LoginForCodeActivity;
import com.brarito.person.ui.activity.MainActivity;
import com.brarito.person.ui.activity.SetPwdActivity;
import com.brarito.person.ui.activity.SettingActivity;
import com.brarito.person.ui.activity.UpdatePhoneActivity;
import com.brarito.person.ui.activity.WelcomeActivity;
import com.brarito.person.ui.fragment.IdentifyingCodeDialogFragment;
import com.brarito.person.ui.fragment.LoginForCode2Fragment;
import com.brarito.person.ui.fragment.NormalDialogFragment;
import com.brarito.person.ui.fragment.NormalDialogFragment2;
import com.brarito.person.ui.fragment.UpdateDialogFragment;
import com.brarito.person.util.EnvUtils;
import com.brarito.person.util.IdentifyingCode;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Start, log in (SMS code, password, one-key) and the account (password, mobile, log out), driven
 * through the app's screens against the backend replacement.
 */
public class LoginAndAccountTest extends BackendTestBase {

    /** Clock of the app's click throttle (500 ms) and countdowns, moved on by tap(). */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Installed before each test builds its activities, so timers that ask for the computation
     * scheduler, such as the click throttle and countdowns, run on clock and only advance when
     * advanceTimeBy is called.
     */
    @Before
    public void useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetClock() {
        // Passing null removes the handler, so later tests in the same JVM get the real
        // computation scheduler back instead of this test's clock.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    // ---- 1. start ----

    @Test
    public void aStoredTokenGoesStraightToMainActivity() {
        // With a stored login, the start skips the agreement and code-login screens; startApp
        // returns the activity the start ended on.
        loginAsWorker();
        assertTrue(startApp() instanceof MainActivity);
    }

    @Test
    public void disagreeingSkipsTheUpdateCheckAndAsksAgainNextTime() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Idling the main looper runs posted work, so the agreement dialog is attached before
        // fragment() looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        // tv_cancel declines the agreement; the asserts after it check that no update dialog
        // appears, the app moves on to code login, and the stored agreement flag stays empty so
        // the question comes back on the next start.
        click(fragment(welcome, NormalDialogFragment2.class).getDialog().findViewById(R.id.tv_cancel));
        assertNull(fragment(welcome, UpdateDialogFragment.class));
        assertTrue(follow(welcome) instanceof LoginForCodeActivity);
        assertEquals("", LoginUserManager.getInstance().getAgament());
    }

    @Test
    public void anUpdateIsForcedBelowSubVersionOrByTheServersFlag() {
        // The replacement's appVersion object is edited in place, so each later
        // updateDialogOnStart sees the changed fields.
        JsonObject version = backend.state.getAsJsonObject("appVersion");
        version.addProperty("subVersion", "3.6.0");
        // The test expects subVersion 3.6.0 to be above the installed EnvUtils.APP_VERSION, which
        // makes the update forced: cancel is hidden.
        UpdateDialogFragment update = updateDialogOnStart();
        assertEquals(View.GONE, update.getDialog().findViewById(R.id.tv_cancel).getVisibility());
        click(update.getDialog().findViewById(R.id.tv_confirm));
        // Confirming starts an ACTION_VIEW intent whose data is the replacement's url() plus the
        // apk path for the subVersion.
        Intent download = shadowOf(update.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(backend.url() + "download/person-3.6.0.apk", download.getDataString());

        // the installed version with an extra zero part is not below subVersion
        version.addProperty("subVersion", EnvUtils.APP_VERSION + ".0");
        // A subVersion equal to the installed version with an extra .0 part must compare as not
        // higher, so the update stays optional and cancel is visible.
        assertEquals(View.VISIBLE, updateDialogOnStart().getDialog().findViewById(R.id.tv_cancel).getVisibility());

        version.addProperty("subVersion", "3.0.0");
        // With subVersion lowered to 3.0.0, only the forceUpdate flag "1" is left to hide cancel.
        version.addProperty("forceUpdate", "1");
        assertEquals(View.GONE, updateDialogOnStart().getDialog().findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void theServersVersionWithAnExtraZeroPartIsNoUpdate() {
        // The server version here is the installed one plus a .0 part, which must not count as
        // newer.
        backend.state.getAsJsonObject("appVersion").addProperty("version", EnvUtils.APP_VERSION + ".0");
        // Storing agreement "1" skips the agreement dialog, so the start goes straight to the
        // version check.
        LoginUserManager.getInstance().saveAgament("1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Finishing without an update dialog shows that the start moved on by itself.
        waitFor(welcome::isFinishing);
        assertNull(fragment(welcome, UpdateDialogFragment.class));
        assertTrue(follow(welcome) instanceof LoginForCodeActivity);
    }

    // ---- 2. code login ----

    @Test
    public void codeLoginWithTheSmsCodeGoesToMainActivity() {
        LoginForCodeActivity login = codeLoginScreen();
        EditText phone = login.findViewById(R.id.edt_phone);
        View send = login.findViewById(R.id.tv_login);
        // The three taps trace the validation order: an empty phone, then ten digits (1380000000)
        // failing the 11-digit check, then a valid number with the agreement not ticked.
        tap(send);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("1380000000");
        tap(send);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        tap(send);
        assertEquals("请勾选同意优聘网用户协议", ShadowToast.getTextOfLatestToast());

        // img_check toggles the agreement; tap() waits out the throttle between it and the send.
        tap(login.findViewById(R.id.img_check));
        tap(send);
        // The second step is a fragment, and its tv_phone view only exists once the send
        // succeeded; both are polled because the request completes asynchronously.
        waitFor(() -> fragment(login, LoginForCode2Fragment.class) != null && login.findViewById(R.id.tv_phone) != null);
        assertEquals("已发送至13800000001", ((TextView) login.findViewById(R.id.tv_phone)).getText().toString());
        // The code is read from the replacement's record of sent codes, keyed by mobile.
        String code = backend.smsCodes.get("13800000001");
        assertEquals(4, code.length());
        // Typing the full code submits it without a button press; talentId 20001 then identifies
        // the worker as the stored login user.
        codeInput(login).setText(code);
        waitFor(login::isFinishing);
        assertTrue(follow(login) instanceof MainActivity);
        assertEquals("20001", LoginUserManager.getInstance().getLoginUser().getTalentId());
    }

    @Test
    public void aNewMobileSignsUpWithItsCodeAndGoesToCertification() {
        // 13900000009 is a mobile the replacement has no account for, so a correct code signs it
        // up.
        LoginForCodeActivity login = codeLoginScreen();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13900000009");
        tap(login.findViewById(R.id.img_check));
        tap(login.findViewById(R.id.tv_login));
        waitFor(() -> backend.smsCodes.containsKey("13900000009") && fragment(login, LoginForCode2Fragment.class) != null
                && login.findViewById(R.id.verify_code_view) != null);
        String code = backend.smsCodes.get("13900000009");
        // Picks a code that surely differs from the real one: 0000, or 1111 when the real code is
        // 0000.
        codeInput(login).setText(code.equals("0000") ? "1111" : "0000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // setText replaces the wrong digits, so the correct code is submitted whole.
        codeInput(login).setText(code);
        waitFor(login::isFinishing);
        // A new account goes to certification instead of MainActivity.
        assertTrue(follow(login) instanceof CertificationActivity);
        assertEquals("13900000009", LoginUserManager.getInstance().getLoginUser().getMobile());
    }

    @Test
    public void theFifthCodeRequestAsksForThePictureCodeFirst() {
        LoginForCodeActivity login = codeLoginScreen();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000001");
        tap(login.findViewById(R.id.img_check));
        // Each of the first four sends must bring login.getData() to that request's count without
        // a picture-code dialog; onBackPressed leaves the second step so tv_login can be tapped
        // again.
        for (int i = 1; i <= 4; i++) {
            // A copy of i that the lambda can capture, since it must be effectively final.
            int sent = i;
            tap(login.findViewById(R.id.tv_login));
            waitFor(() -> login.getData() == sent);
            assertNull(fragment(login, IdentifyingCodeDialogFragment.class));
            login.onBackPressed();
        }
        // The fifth tap shows the picture-code dialog, and it is looked up right away.
        tap(login.findViewById(R.id.tv_login));
        IdentifyingCodeDialogFragment picture = fragment(login, IdentifyingCodeDialogFragment.class);
        EditText entry = picture.getDialog().findViewById(R.id.edt_code);
        // "####" never matches the picture code, so the error toast shows.
        entry.setText("####");
        click(picture.getDialog().findViewById(R.id.tv_confirm));
        assertEquals("图片验证码输入错误", ShadowToast.getTextOfLatestToast());
        // IdentifyingCode's current code is the one the picture shows; entering it lets the fifth
        // send through, bringing the count to 5.
        entry.setText(IdentifyingCode.getInstance().getCode());
        click(picture.getDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> login.getData() == 5);
    }

    // ---- 3. password login ----

    @Test
    public void passwordLoginFromTheCodeLoginScreen() {
        LoginForCodeActivity code = codeLoginScreen();
        // gtv_forget on the code screen leads to the password login screen.
        tap(code.findViewById(R.id.gtv_forget));
        LoginActivity login = onBackend(follow(code));
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000001");
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.edt_password)).setText("abc12345");
        ImageView agreement = login.findViewById(R.id.img_check);
        // Two taps tick and then untick the agreement, so the login is refused and the image shows
        // R.mipmap.check, the unticked state.
        tap(agreement);
        tap(agreement);
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请勾选同意示例平台用户协议", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.check, shadowOf(agreement.getDrawable()).getCreatedFromResId());
        // A third tap ticks the agreement again.
        tap(agreement);
        tap(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
        assertTrue(follow(login) instanceof MainActivity);
        // the password is not kept as it was typed
        assertFalse(LoginUserManager.getInstance().getLastPwd().isEmpty());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(login).getAll().containsValue("abc12345"));
    }

    @Test
    public void fiveWrongPasswordsLockPasswordLoginForTenMinutes() {
        LoginActivity login = onBackend(Robolectric.buildActivity(LoginActivity.class).setup().get());
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000001");
        EditText password = login.findViewById(R.id.edt_password);
        password.setText("wrong123");
        tap(login.findViewById(R.id.img_check));
        for (int i = 1; i <= 5; i++) {
            // Toast counts are compared instead of text because each of the five failures shows
            // the same message.
            int shown = ShadowToast.shownToastCount();
            tap(login.findViewById(R.id.tv_login));
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        }
        // After five failures, even the right password gets the ten-minute lockout message,
        // asserted right after the tap.
        password.setText("abc12345");
        tap(login.findViewById(R.id.tv_login));
        assertEquals("密码错误5次，请10分钟后再进行重试", ShadowToast.getTextOfLatestToast());
    }

    // ---- 4. one-key login ----

    @Test
    public void oneKeyLoginOnTheCodeScreen() {
        LoginForCodeActivity login = firstRunToCodeLogin();
        View oneKey = login.findViewById(R.id.tv_one_key_login);
        assertEquals(View.VISIBLE, oneKey.getVisibility());
        tap(oneKey);
        // With no result queued, the one-key call fails and the code screen points to code login.
        assertEquals("网络波动，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        // setNextResult queues code 1000 and a token for the next one-key call, which must end in
        // MainActivity.
        OneKeyLoginManager.setNextResult(1000, "{\"token\":\"onekey-13800000001\"}");
        tap(oneKey);
        waitFor(login::isFinishing);
        assertTrue(follow(login) instanceof MainActivity);
    }

    @Test
    public void oneKeyLoginOnThePasswordScreen() {
        LoginForCodeActivity code = firstRunToCodeLogin();
        tap(code.findViewById(R.id.gtv_forget));
        LoginActivity login = onBackend(follow(code));
        View oneKey = login.findViewById(R.id.tv_one_key_login);
        tap(oneKey);
        // The same failure on the password screen shows that screen's own message.
        assertEquals("本机号码一键登录失败，请使用其他方式登录", ShadowToast.getTextOfLatestToast());
        OneKeyLoginManager.setNextResult(1000, "{\"token\":\"onekey-13800000001\"}");
        tap(oneKey);
        waitFor(login::isFinishing);
        assertTrue(follow(login) instanceof MainActivity);
    }

    // ---- 5-7. the account ----

    @Test
    public void setAPasswordThenLogInWithIt() {
        SettingActivity settings = settingsOfTheWorker();
        tap(settings.findViewById(R.id.fl_update_password));
        SetPwdActivity setPwd = follow(settings);
        tap(setPwd.findViewById(R.id.tv_req_code));
        // The code goes to the worker's mobile 13800000001, which the assert below reads back.
        waitFor(() -> backend.smsCodes.containsKey("13800000001"));
        ((EditText) setPwd.findViewById(R.id.edt_code)).setText(backend.smsCodes.get("13800000001"));
        EditText pwd = setPwd.findViewById(R.id.edt_pwd);
        EditText pwd2 = setPwd.findViewById(R.id.edt_pwd2);
        // 12345678 has no letter, so it breaks the rule of at least eight characters mixing digits
        // and letters.
        pwd.setText("12345678");
        pwd2.setText("12345678");
        tap(setPwd.findViewById(R.id.tv_submit));
        assertEquals("密码长度最小8位，同时包含数字和字母", ShadowToast.getTextOfLatestToast());
        // Both passwords follow the rule but differ, so the match check is reached.
        pwd.setText("newpass88");
        pwd2.setText("newpass89");
        tap(setPwd.findViewById(R.id.tv_submit));
        assertEquals("密码必须一致", ShadowToast.getTextOfLatestToast());
        pwd2.setText("newpass88");
        tap(setPwd.findViewById(R.id.tv_submit));
        waitFor(setPwd::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The new password is checked through the HTTP layer rather than the screens.
        assertTrue(passwordLogin("13800000001", "newpass88"));
    }

    @Test
    public void changeTheMobileNumberWithACodeSentToTheNewOne() {
        SettingActivity settings = settingsOfTheWorker();
        tap(settings.findViewById(R.id.fl_phone));
        UpdatePhoneActivity update = follow(settings);
        // Asking for a code with no new mobile is refused before any request.
        tap(update.findViewById(R.id.tv_req_code));
        assertEquals("新手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) update.findViewById(R.id.edt_new)).setText("13900000123");
        tap(update.findViewById(R.id.tv_req_code));
        // The code is sent to the new number, not to the worker's current one.
        waitFor(() -> backend.smsCodes.containsKey("13900000123"));
        ((EditText) update.findViewById(R.id.edt_code)).setText(backend.smsCodes.get("13900000123"));
        tap(update.findViewById(R.id.tv_submit));
        waitFor(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The password stays abc12345; after the change, only the new mobile logs in with it.
        assertTrue(passwordLogin("13900000123", "abc12345"));
        assertFalse(passwordLogin("13800000001", "abc12345"));
    }

    @Test
    public void logOutClearsTheUserAndTheNextStartGoesToCodeLogin() {
        SettingActivity settings = settingsOfTheWorker();
        tap(settings.findViewById(R.id.tv_exit));
        // tv_exit opens a confirm dialog, and confirming it logs out.
        click(fragment(settings, NormalDialogFragment.class).getDialog().findViewById(R.id.tv_confirm));
        assertTrue(onBackend(follow(settings)) instanceof LoginForCodeActivity);
        assertTrue(settings.isFinishing());
        assertFalse(LoginUserManager.getInstance().isLogin());
        // getLoginUser still returns an object after logout, but its mobile is cleared to null.
        assertNull(LoginUserManager.getInstance().getLoginUser().getMobile());
        // Without a stored login, a fresh start lands on code login.
        assertTrue(startApp() instanceof LoginForCodeActivity);
    }

    // ---- helpers ----

    /** A login screen, with the app pointed back at the replacement (see pointAppAtBackend). */
    private <T extends Activity> T onBackend(T activity) {
        // Runs after the activity already exists and returns it unchanged, so it can wrap a build
        // or follow(...) inline.
        pointAppAtBackend();
        return activity;
    }

    /** The code login screen of a start with the agreement accepted earlier. */
    private LoginForCodeActivity codeLoginScreen() {
        // The cast expects the start to end on code login; any other screen fails with
        // ClassCastException.
        return onBackend((LoginForCodeActivity) startApp());
    }

    /** The code login screen of a first run: the agreement accepted (WCApplication.init), no update. */
    private LoginForCodeActivity firstRunToCodeLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // tv_confirm accepts the agreement, which lets the start go on to the version check.
        click(fragment(welcome, NormalDialogFragment2.class).getDialog().findViewById(R.id.tv_confirm));
        // Both the fragment and its dialog are polled because the dialog is created after the
        // fragment is attached.
        waitFor(() -> fragment(welcome, UpdateDialogFragment.class) != null
                && fragment(welcome, UpdateDialogFragment.class).getDialog() != null);
        // Cancelling the optional update lets the welcome screen move on to code login.
        click(fragment(welcome, UpdateDialogFragment.class).getDialog().findViewById(R.id.tv_cancel));
        return onBackend(follow(welcome));
    }

    /** Clicks a view after the app's click throttle has let go of the previous click. */
    private void tap(View view) {
        // One second is past the 500 ms throttle window, so each tap counts as a new click even
        // when taps follow one another directly.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        click(view);
    }

    /** The input of the code boxes of the second code-login step. */
    private static EditText codeInput(Activity login) {
        // Scans the children of the code view and returns the first EditText; if there is none,
        // the test fails with an AssertionError.
        ViewGroup boxes = login.findViewById(R.id.verify_code_view);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) return (EditText) boxes.getChildAt(i);
        }
        throw new AssertionError("no code input");
    }

    /** A start (the agreement accepted earlier) up to the update dialog. */
    private static UpdateDialogFragment updateDialogOnStart() {
        // Agreement "1" skips the agreement dialog, so the first dialog the start can show is the
        // update one.
        LoginUserManager.getInstance().saveAgament("1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> fragment(welcome, UpdateDialogFragment.class) != null
                && fragment(welcome, UpdateDialogFragment.class).getDialog() != null);
        return fragment(welcome, UpdateDialogFragment.class);
    }

    /** The worker logged in, from the start through the "mine" tab to the settings screen. */
    private SettingActivity settingsOfTheWorker() {
        // loginAsWorker stores the login before the start, so startApp lands on MainActivity as in
        // the first test.
        loginAsWorker();
        MainActivity main = (MainActivity) startApp();
        // The mine tab has to be shown before its fl_settings entry can be tapped.
        tap(main.findViewById(R.id.bottom_menu_mine));
        tap(main.findViewById(R.id.fl_settings));
        return follow(main);
    }

    /** A later password login, through the app's HTTP layer. */
    private static boolean passwordLogin(String mobile, String password) {
        LoginRequest request = new LoginRequest();
        request.setLoginName(mobile);
        request.setPwd(password);
        // blockingFirst waits for the first response, so the result is known when the method
        // returns; isSuccess reports whether the login was accepted.
        return HttpRequestManager.getInstance().loginPwd(request).blockingFirst().isSuccess();
    }
}
