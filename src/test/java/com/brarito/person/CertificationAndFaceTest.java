/*
 * Runs real-name certification and the face checks end to end under Robolectric against the
 * backend of BackendTestBase, and asserts both what the screens show and what the backend stored.
 * ShadowYuvImage turns a camera frame into a grey JPEG of its luminance, and ShadowFaceDetector
 * always reports one face, so each test chooses the outcome of a check through the frame it feeds:
 * frame(true) gives sharp stripes, frame(false) one flat grey, and showFace keeps feeding that
 * frame until the test's condition holds. Screens with a camera are built through openCameraScreen
 * and kept in cameraScreens, and closeCameraScreens shuts them after each test. allowCamera grants
 * the permissions before each test.
 */
package com.brarito.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.location.Location;
import android.location.LocationManager;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brarito.person.http.TalentVerified;
import com.brarito.person.ui.activity.AttFaceCheckActivity;
import com.brarito.person.ui.activity.CertificationActivity;
import com.brarito.person.ui.activity.LoginForCodeActivity;
import com.brarito.person.ui.activity.MainActivity;
import com.brarito.person.ui.activity.MonitorCheckActivity;
import com.brarito.person.ui.activity.PerfectUserInfoActivity;
import com.brarito.person.ui.activity.TestActivity;
import com.brarito.person.ui.activity.VerifiedMobileSuccessActivity;
import com.brarito.person.ui.fragment.AttFaceCheckFragment;
import com.brarito.person.ui.fragment.Certification1Fragment;
import com.brarito.person.ui.fragment.Certification3Fragment;
import com.brarito.person.ui.fragment.LoginForCode2Fragment;
import com.brarito.person.ui.fragment.LoginForCodeFragment;
import com.brarito.person.ui.fragment.MineFragment;
import com.brarito.person.ui.fragment.NormalDialogFragment;
import com.brarito.person.ui.fragment.PerfectUserInfoFragment;
import com.brarito.person.ui.fragment.SelectPicDialogFragment;
import com.brarito.person.ui.fragment.SingleMessageDialogFragment;
import com.brarito.person.ui.fragment.WorkFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import io.fotoapparat.Fotoapparat;

/**
 * Real-name certification and the face checks. Pictures go to Qiniu's upload host, which the run's
 * proxy setting points at the replacement. The device's parts stand in here: ShadowFaceDetector
 * for the face detector, ShadowYuvImage for the platform's native JPEG encoder of camera frames.
 */
@Config(shadows = {CertificationAndFaceTest.ShadowFaceDetector.class, CertificationAndFaceTest.ShadowYuvImage.class})
public class CertificationAndFaceTest extends BackendTestBase {

    /** Stands in for the platform's JPEG encoder of camera frames (native, not run under Robolectric): the frame's luminance as a grey JPEG. */
    @Implements(YuvImage.class)
    public static class ShadowYuvImage {
        /**
         * Robolectric injects the shadowed YuvImage here, so compressToJpeg can read its data and
         * strides.
         */
        @RealObject
        YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
            // A TYPE_BYTE_GRAY raster takes one byte per pixel, the same as one Y sample of the
            // frame. The chroma bytes are never read, so the JPEG is always grey.
            BufferedImage grey = new BufferedImage(rectangle.width(), rectangle.height(), BufferedImage.TYPE_BYTE_GRAY);
            for (int y = 0; y < rectangle.height(); y++) {
                // Start of this row of the rectangle in the Y plane: the row index times the Y
                // stride (strides[0]), plus the left column. For a 320-wide frame with stride 320
                // and a rectangle at top 0, left 0, row 2 starts at byte 640.
                int from = (rectangle.top + y) * image.getStrides()[0] + rectangle.left;
                // Copies exactly width bytes of that row into row y of the raster. The rectangle
                // must lie inside the Y plane, or copyOfRange pads the row with zeros.
                grey.getRaster().setDataElements(0, y, rectangle.width(), 1, Arrays.copyOfRange(image.getYuvData(), from, from + rectangle.width()));
            }
            try {
                // The quality argument is ignored. ImageIO.write returns false when no JPEG writer
                // is found, and compressToJpeg passes that back to the caller as a failed encode.
                return ImageIO.write(grey, "jpg", stream);
            } catch (IOException e) {
                // The shadowed signature cannot declare IOException, so the checked exception is
                // wrapped.
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Stands in for the device's face detector (none found under Robolectric): one face mid-frame. */
    @Implements(FaceDetector.class)
    public static class ShadowFaceDetector {
        /**
         * The real detector is needed as the enclosing instance that the Face constructor takes.
         */
        @RealObject
        FaceDetector detector;

        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
            // Face is an inner class of FaceDetector, so its constructor is called reflectively
            // with the detector passed as the outer instance.
            FaceDetector.Face face = ReflectionHelpers.callConstructor(FaceDetector.Face.class,
                    ClassParameter.from(FaceDetector.class, detector));
            // Face has no setters, so each field is written reflectively. The values describe one
            // face centred across the bitmap and a little above its middle.
            ReflectionHelpers.setField(face, "mConfidence", 0.6f);
            // For a 320x240 bitmap this gives a midpoint of (160, 108) and eyes 64 pixels apart.
            ReflectionHelpers.setField(face, "mMidPointX", bitmap.getWidth() / 2f);
            ReflectionHelpers.setField(face, "mMidPointY", bitmap.getHeight() * 0.45f);
            ReflectionHelpers.setField(face, "mEyesDist", bitmap.getWidth() / 5f);
            // Only the first slot is filled, and the count is 1 whatever the array's length, so
            // the caller must pass an array with at least one element.
            faces[0] = face;
            return 1;
        }
    }

    /** The screens with a camera that a test opened; closed after it, which stops their cameras. */
    private final List<ActivityController<?>> cameraScreens = new ArrayList<>();

    @After
    public void closeCameraScreens() {
        // Each screen is taken through pause, stop and destroy in that order. This includes the
        // TestActivity that the last test adds by hand.
        for (ActivityController<?> screen : cameraScreens) screen.pause().stop().destroy();
    }

    @Before
    public void allowCamera() {
        // The permissions are granted on the application's shadow, so the app's runtime checks
        // pass and no permission dialog is shown. Location is used by the monitoring test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void certificationAfterACodeLoginEndsVerifiedOnTheMainScreen() throws Exception {
        // The mobile has no account yet, so codeLogin returns the screen that the login opens,
        // inferred here as CertificationActivity. The user record exists but has no talentId until
        // the certification ends.
        CertificationActivity certification = codeLogin("13900000077");
        assertNull(backend.find("users", "mobile", "13900000077").get("talentId"));
        Certification1Fragment step1 = fragment(certification, Certification1Fragment.class);

        // both sides of the ID card from the album: uploaded to Qiniu's host (answered here), the front read into the fields
        pickIdCard(certification, step1.getView().findViewById(R.id.ll_face));
        // The album photo is uploaded and read by the backend's OCR state, and the fields fill in
        // asynchronously, so the test polls for the name before it checks the number.
        waitFor(() -> "张三".equals(text(step1, R.id.edt_name)));
        assertEquals("110101199003071233", text(step1, R.id.edt_idcard));
        pickIdCard(certification, step1.getView().findViewById(R.id.ll_nat));
        // The back of the card yields no fields, so the change of its label is the only sign that
        // its upload finished.
        waitFor(() -> "重新上传".equals(text(step1, R.id.tv_nat)));

        // that card is another account's: the name and number typed over it, a malformed number first
        type(step1, R.id.edt_name, "王小明");
        // This number has 17 digits where 18 are needed, so the app refuses it before making any
        // request.
        type(step1, R.id.edt_idcard, "11010519850612031");
        click(step1.getView().findViewById(R.id.tv_submit));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        Thread.sleep(550); // the button's click throttle
        type(step1, R.id.edt_idcard, "110105198506120317");
        click(step1.getView().findViewById(R.id.tv_submit));
        // Step 3 appears only after the backend accepts the submitted name and number.
        waitFor(() -> fragment(certification, Certification3Fragment.class) != null);

        // the face capture: the frame is uploaded to the replacement, scored there, and the identity verified
        click(fragment(certification, Certification3Fragment.class).getView().findViewById(R.id.tv_begin));
        // Sharp frames are fed until the certification screen is finishing, which happens only
        // after the upload, the scoring and the verification succeed.
        showFace(frame(true), certification::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(certification).getNextStartedActivity().getComponent().getClassName());
        // The talent is reached through the talentId that the certification has now set on the
        // user.
        JsonObject talent = backend.find("talents", "id", backend.find("users", "mobile", "13900000077").get("talentId").getAsString());
        assertEquals("王小明", talent.get("realName").getAsString());
        assertEquals("110105198506120317", talent.get("idCard").getAsString());
        // The stored picture keys map to paths in backend.files, which shows that both sides of
        // the card were kept.
        assertTrue(backend.files.containsKey(backend.filePath(talent.get("idCardFront").getAsString())));
        assertTrue(backend.files.containsKey(backend.filePath(talent.get("idCardBack").getAsString())));
    }

    @Test
    public void perfectUserInfoAsksForBothSidesOfTheIdCard() throws Exception {
        // With isValidInfo set to "0" the mine tab shows the identity-info entry that the next
        // steps tap.
        backend.find("talents", "id", "20001").addProperty("isValidInfo", "0");
        loginAsWorker();
        MainActivity main = (MainActivity) startApp();
        click(main.findViewById(R.id.bottom_menu_mine));
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.fl_identity_info));
        PerfectUserInfoActivity perfect = follow(main);
        PerfectUserInfoFragment page = fragment(perfect, PerfectUserInfoFragment.class);
        assertEquals(View.GONE, page.getView().findViewById(R.id.ll_idcard_info).getVisibility());

        // Submitting before any card side is uploaded must raise the toast for the missing face
        // side.
        click(page.getView().findViewById(R.id.tv_submit));
        assertEquals("身份证人像面不能为空", ShadowToast.getTextOfLatestToast());

        // the face side of another person's card is refused and does not count
        JsonObject read = backend.state.getAsJsonObject("ocr").getAsJsonObject("idCard");
        // The backend's OCR is made to read a number that differs from the talent's stored one, so
        // the app refuses the card.
        read.addProperty("id", "110101199003071250");
        pickIdCard(perfect, page.getView().findViewById(R.id.ll_face));
        waitFor(() -> "该身份证非本人，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(550); // the button's click throttle
        click(page.getView().findViewById(R.id.tv_submit));
        // The refused upload leaves the face side empty, so the same toast appears again.
        assertEquals("身份证人像面不能为空", ShadowToast.getTextOfLatestToast());

        // The OCR is now made to read the talent's own stored number, so this upload is accepted.
        read.addProperty("id", backend.find("talents", "id", "20001").get("idCard").getAsString());
        pickIdCard(perfect, page.getView().findViewById(R.id.ll_face));
        waitFor(() -> "重新上传".equals(text(page, R.id.tv_face)));
        pickIdCard(perfect, page.getView().findViewById(R.id.ll_nat));
        waitFor(() -> "重新上传".equals(text(page, R.id.tv_nat)));
        Thread.sleep(550); // the button's click throttle
        click(page.getView().findViewById(R.id.tv_submit));
        waitFor(perfect::isFinishing);
        assertEquals("身份信息完善成功", ShadowToast.getTextOfLatestToast());
        JsonObject talent = backend.find("talents", "id", "20001");
        // The backend flips isValidInfo to "1" once both sides are saved.
        assertEquals("1", talent.get("isValidInfo").getAsString());
        assertTrue(backend.files.containsKey(backend.filePath(talent.get("idCardBack").getAsString())));
    }

    @Test
    public void anIdCardOfAnotherAccountMovesHereAfterTheFaceCheck() throws Exception {
        // A fresh mobile types the identity already held by talent 20001, whose user is
        // 13800000001, as the last two asserts show.
        CertificationActivity certification = codeLogin("13900000078");
        Certification1Fragment step1 = fragment(certification, Certification1Fragment.class);
        type(step1, R.id.edt_name, "张三");
        type(step1, R.id.edt_idcard, "110101199003071233");
        click(step1.getView().findViewById(R.id.tv_submit));
        // No pictures are uploaded in this path. The backend answers that the identity is already
        // registered, and the dialog masks the other mobile's middle digits.
        SingleMessageDialogFragment registered = waitForDialog(certification, SingleMessageDialogFragment.class);
        assertEquals("身份信息已注册", text(registered, R.id.tv_title));
        assertEquals("该身份证已在手机号138****0001注册", text(registered, R.id.tv_message));

        // tv_confirm2 chooses to move the identity to the mobile that is logging in. This opens
        // the face check with a camera.
        click(registered.getDialog().findViewById(R.id.tv_confirm2)); // 更新登录手机号
        AttFaceCheckActivity check = openCameraScreen(certification);
        AttFaceCheckFragment face = fragment(check, AttFaceCheckFragment.class);
        assertEquals("更新登录手机号", ((TextView) face.getView().findViewById(R.id.tv_title)).getText().toString());
        click(face.getView().findViewById(R.id.tv_begin));
        // The preview becomes visible once the scan has started.
        waitFor(() -> face.getView().findViewById(R.id.v_pre).getVisibility() == View.VISIBLE);
        recordThreeSeconds(check::isFinishing);
        // The success screen is started through the application context, so its intent is read
        // from the application's shadow and not from the check screen's.
        assertEquals(VerifiedMobileSuccessActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The talent is unlinked from the old mobile and linked to the new one.
        assertNull(backend.find("users", "mobile", "13800000001").get("talentId"));
        assertEquals("20001", backend.find("users", "mobile", "13900000078").get("talentId").getAsString());
    }

    @Test
    public void monitoringOpensTheFaceComparisonThatCanBeRetried() throws Exception {
        // A last known GPS position is set so that the monitoring screen has a location when it
        // starts a check.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2742);
        here.setLongitude(120.1552);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // isFacePunch "1" sends the check of this employee into the face comparison.
        backend.find("monitorChecks", "checkEmpId", "88001").addProperty("isFacePunch", "1");
        loginAsWorker();
        MainActivity main = (MainActivity) startApp();
        RecyclerView items = fragment(main, WorkFragment.class).getView().findViewById(R.id.f_rv);
        // Index 3 is used below, so the grid must hold at least four items.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 3);
        // Robolectric does not lay out views on its own. Without this call findViewByPosition
        // returns null.
        layout(items);
        click(items.getLayoutManager().findViewByPosition(3).findViewById(R.id.img_icon)); // 在岗监测
        MonitorCheckActivity monitor = follow(main);
        RecyclerView checks = monitor.findViewById(R.id.f_rv);
        waitFor(() -> checks.getAdapter() != null && checks.getAdapter().getItemCount() > 0);
        click(row(checks, "仓库分拣-今日班").findViewById(R.id.tv_check_status));
        waitFor(() -> shadowOf(monitor).peekNextStartedActivity() != null);

        AttFaceCheckActivity check = openCameraScreen(monitor);
        AttFaceCheckFragment face = fragment(check, AttFaceCheckFragment.class);
        assertEquals("人脸比对", ((TextView) face.getView().findViewById(R.id.tv_title)).getText().toString());
        click(face.getView().findViewById(R.id.tv_begin));
        // a picture without detail shows no face: the reason, and another try
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // A flat frame is fed until the failure dialog fragment exists.
        showFace(frame(false), () -> fragment(check, SingleMessageDialogFragment.class) != null);
        SingleMessageDialogFragment failed = waitForDialog(check, SingleMessageDialogFragment.class);
        assertEquals("失败原因:未检测到人脸，请重试", text(failed, R.id.tv_message));
        click(failed.getDialog().findViewById(R.id.tv_confirm));
        assertEquals(View.VISIBLE, face.getView().findViewById(R.id.tv_begin).getVisibility());
        assertEquals("请将面部置于框内，点击开始识别", ((TextView) face.getView().findViewById(R.id.tv_tip)).getText().toString());
        // The failed comparison leaves the stored check at status "1".
        assertEquals("1", backend.find("monitorChecks", "checkEmpId", "88001").get("status").getAsString());
    }

    @Test
    public void testActivityShowsTheFaceStepThatCountsTheAttemptsOfTheDay() {
        // Sets the day's limit of face comparisons to 1.
        backend.state.getAsJsonObject("sysparams").addProperty("talent_verified_face_compare_count", "1");
        loginAsWorker();
        TalentVerified talent = new TalentVerified();
        talent.setRealName("张三");
        talent.setIdCard("110101199003071233");
        Bundle extras = new Bundle();
        extras.putSerializable("object", talent);
        // TYPE_COMPLETE puts step 3 in the mode that completes an identity, which counts the
        // attempts.
        extras.putInt("type", Certification3Fragment.TYPE_COMPLETE);
        // The screen is built directly from its extras instead of being reached by navigation.
        // setup runs create, start and resume, and the controller is kept so that it is closed
        // after the test.
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtras(extras)).setup();
        cameraScreens.add(screen);
        TestActivity test = screen.get();
        Certification3Fragment step3 = fragment(test, Certification3Fragment.class);
        assertEquals(View.VISIBLE, step3.getView().findViewById(R.id.tv_begin).getVisibility());

        // completing the identity counts the face attempts of the day before the scan starts
        click(step3.getView().findViewById(R.id.tv_begin));
        waitFor(() -> step3.getView().findViewById(R.id.v_pre).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, step3.getView().findViewById(R.id.tv_begin).getVisibility());
        // Only the first entry of useCounts is read, so this assumes that the backend holds a
        // single counter.
        Map.Entry<String, JsonElement> count = backend.state.getAsJsonObject("useCounts").entrySet().iterator().next();
        // The key starts with the parameter name and the mobile, and a further part follows the
        // last colon.
        assertTrue(count.getKey().startsWith("talent_verified_face_compare_count:13800000001:"));
        assertEquals(1, count.getValue().getAsInt());

        // a blurred picture scores too low; trying again is refused past the day's attempts
        showFace(frame(false), () -> fragment(test, NormalDialogFragment.class) != null);
        NormalDialogFragment failed = waitForDialog(test, NormalDialogFragment.class);
        assertEquals("拍摄的人像模糊", text(failed, R.id.tv_title));
        assertEquals("人脸认证失败，请调整后重试", text(failed, R.id.tv_message));
        // Retrying is refused because the count already equals the limit of 1. The screen shows
        // the toast, finishes and starts the main screen.
        click(failed.getDialog().findViewById(R.id.tv_confirm)); // 重新认证
        waitFor(test::isFinishing);
        assertEquals("今日次数已用完，请明日再试", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFastRegisteredIdCardBecomesTheAccountsAfterTheFaceCheck() throws Exception {
        // The typed identity belongs to talent 20002 in the backend's data. The submit goes
        // straight to step 3, with no dialog and no card upload.
        CertificationActivity certification = codeLogin("13900000079");
        Certification1Fragment step1 = fragment(certification, Certification1Fragment.class);
        type(step1, R.id.edt_name, "王芳");
        type(step1, R.id.edt_idcard, "330106199204150723");
        click(step1.getView().findViewById(R.id.tv_submit));
        waitFor(() -> fragment(certification, Certification3Fragment.class) != null);

        click(fragment(certification, Certification3Fragment.class).getView().findViewById(R.id.tv_begin));
        showFace(frame(true), certification::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(certification).getNextStartedActivity().getComponent().getClassName());
        assertEquals("20002", backend.find("users", "mobile", "13900000079").get("talentId").getAsString());
    }

    // ---- helpers ----

    /** Logs in with an SMS code on the code-login screens; returns the screen the login opens. */
    private <T extends Activity> T codeLogin(String mobile) {
        // startApp returns the code-login screen only when no one is logged in. Otherwise the cast
        // fails.
        LoginForCodeActivity login = (LoginForCodeActivity) startApp();
        pointAppAtBackend();
        LoginForCodeFragment first = fragment(login, LoginForCodeFragment.class);
        type(first, R.id.edt_phone, mobile);
        click(first.getView().findViewById(R.id.img_check));
        click(first.getView().findViewById(R.id.tv_login));
        // Waits for both the second page and the backend's record of the code sent to this mobile,
        // since the code is read from the backend.
        waitFor(() -> fragment(login, LoginForCode2Fragment.class) != null && backend.smsCodes.containsKey(mobile));
        ViewGroup boxes = fragment(login, LoginForCode2Fragment.class).getView().findViewById(R.id.verify_code_view);
        // Every EditText among the boxes gets the whole code, and other children are skipped.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) ((EditText) boxes.getChildAt(i)).setText(backend.smsCodes.get(mobile));
        }
        // Entering the code is enough for the login to go ahead, so the test only waits for the
        // next screen to be started.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // openCameraScreen is used because the screen opened after login may hold a camera, so its
        // controller must be kept and closed later.
        return openCameraScreen(login);
    }

    /** As follow(), keeping the screen's controller to close it (and stop its camera) after the test. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T openCameraScreen(Activity from) {
        // Consumes the next started intent. If none was started, this is null and the next line
        // fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The class is loaded from the intent's component name. The cast is unchecked, so the
            // caller's T must match the screen that was actually started.
            ActivityController<T> screen = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
            // Runs the work that the screen posted during setup before the test touches it.
            shadowOf(Looper.getMainLooper()).idle();
            cameraScreens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test instead of being declared as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static void type(androidx.fragment.app.Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    /** Taps a side of the ID card and takes a photo from the album for it. */
    private static void pickIdCard(FragmentActivity activity, View side) throws Exception {
        click(side);
        // The picture dialog must already be showing after the tap. Its album row starts the pick
        // intent that pickPhoto answers.
        click(fragment(activity, SelectPicDialogFragment.class).getDialog().findViewById(R.id.dialog_selectpic_album));
        pickPhoto(activity);
    }

    private static String text(androidx.fragment.app.Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Answers the album that the screen opened with a photo of an ID card. */
    private static void pickPhoto(FragmentActivity activity) throws Exception {
        // The album intent must be both the next one started for a result and the next one
        // started, so asserting equality also checks that nothing else was started first.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(album, shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The same cache file is written on every call, so each pick overwrites the last photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.jpg");
        BufferedImage photo = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        // A checkerboard of 16-pixel squares. For x and y in 0 to 15 the sum is 0 and the square
        // is blue, x = 16 gives 1 and light grey, and the colours keep alternating from there.
        for (int y = 0; y < 400; y++) for (int x = 0; x < 640; x++) photo.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? 0x3060c0 : 0xe0e0e0);
        assertTrue(ImageIO.write(photo, "jpg", file));
        // The result carries a file URI to the photo, as an album app would return.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Runs the screen's handling of the result so that its upload starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 320x240 camera frame (NV21): sharp grey stripes, or one flat grey when blurred. */
    static byte[] frame(boolean sharp) {
        // NV21 holds width times height Y bytes followed by half as many interleaved VU bytes:
        // 76800 plus 38400 gives 115200.
        byte[] nv21 = new byte[320 * 240 * 3 / 2];
        // For a sharp frame, column i % 320 divided by 16 chooses the band: columns 0 to 15 get
        // 70, columns 16 to 31 get 190, and so on, which makes vertical stripes. A blurred frame
        // is 128 throughout. The cast makes 190 the signed byte -66, but the encoder reads it as
        // unsigned 190.
        for (int i = 0; i < 320 * 240; i++) nv21[i] = (byte) (!sharp ? 128 : (i % 320) / 16 % 2 == 0 ? 70 : 190);
        // A chroma value of 128 is neutral, so the frame has no colour.
        Arrays.fill(nv21, 320 * 240, nv21.length, (byte) 128);
        return nv21;
    }

    /** Holds the frame before the camera, which keeps sending it (the frame processor takes one per 600 ms), until done. */
    static void showFace(byte[] frame, BooleanSupplier done) {
        // Each poll feeds one more frame, so the camera keeps delivering until done holds or
        // waitFor gives up.
        waitFor(() -> {
            Fotoapparat.feedFrame(frame, 320, 240);
            return done.getAsBoolean();
        });
    }

    /** AttFaceCheck keeps a picture once its 3-second recording sweep repeats. */
    static void recordThreeSeconds(BooleanSupplier done) {
        // Moves main-looper time 3.1 seconds forward, past the 3-second sweep, before the frames
        // that are kept are fed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        showFace(frame(true), done);
    }

    private static <T extends DialogFragment> T waitForDialog(FragmentActivity activity, Class<T> type) {
        // The fragment can exist before its dialog is created or shown, so all three conditions
        // are checked.
        waitFor(() -> fragment(activity, type) != null && fragment(activity, type).getDialog() != null
                && fragment(activity, type).getDialog().isShowing());
        return fragment(activity, type);
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    /** The row of the list that shows the given text, once the list has it. */
    private static View row(RecyclerView list, String text) {
        // A one-element array lets the lambda store the match, since a local variable it captures
        // must be effectively final.
        View[] found = new View[1];
        waitFor(() -> {
            // The list is laid out again on each poll so that rows bound since the last poll
            // become children.
            layout(list);
            // The loop stops at the first row that matches.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (shows(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean shows(View view, String text) {
        // contains is used, not equals, so a label with more text around the wanted words still
        // matches.
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void layout(RecyclerView list) {
        // An exact height of 20000 is enough for every row to be laid out at once, so each row is
        // a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }
}
