/*
 * Drives the app end to end under Robolectric against a test backend whose JSON state the tests
 * both seed and inspect. The flows covered are QR scans from the camera and the album, joining a
 * shift by a typed code, binding a customer through an e-signed or hand-signed contract, and the
 * work calendar. Helpers turn the backend's stored QR codes into Base64 payloads, then into
 * bitmaps or PNG files. Other helpers lay out lists to read their row texts, fake touches on the
 * signature pad and the month grid, and read day-number colours through an intercepting Canvas.
 * Each test walks screens in order by following the activity the previous one started. It then
 * checks toasts and texts on screen and the backend records for talent 20001.
 */
package com.brarito.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.belretra.esignsdk.h5.H5Activity;
import com.brarito.person.ui.activity.ApplyActivity;
import com.brarito.person.ui.activity.BindCustomerActivity;
import com.brarito.person.ui.activity.BindCustomerPdfActivity;
import com.brarito.person.ui.activity.CodeJoinSchedulingActivity;
import com.brarito.person.ui.activity.MainActivity;
import com.brarito.person.ui.activity.PunchFailedActivity;
import com.brarito.person.ui.activity.PunchStartActivity;
import com.brarito.person.ui.activity.QrCodeScanActivity;
import com.brarito.person.ui.activity.SchedulingCalendarActivity;
import com.brarito.person.ui.activity.SchedulingDetailsActivity;
import com.brarito.person.ui.activity.SelectSkillActivity;
import com.brarito.person.ui.activity.TalentSignActivity;
import com.brarito.person.ui.fragment.SendCodeVerifyDialogFragment;
import com.brarito.person.ui.fragment.WorkFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Relies on the base class for backend, loginAsWorker, startApp, click, follow, waitFor and
 * fragment. None of these are declared here.
 */
public class QrShiftsAndCalendarTest extends BackendTestBase {

    /** The data file's QR payload of that name, made at the given time, as the code carries it (Base64 JSON). */
    private String payload(String name, long madeAt) {
        // The stored code is deep-copied, so stamping a time on it never changes the state that
        // later lookups in the same test read.
        JsonObject code = backend.state.getAsJsonObject("qrCodes").getAsJsonObject(name).deepCopy();
        // Only codes whose state already has a "c" entry get the time, written as a decimal
        // string. Other codes ignore madeAt, which is why callers pass 0 for them.
        if (code.getAsJsonObject("state").has("c")) code.getAsJsonObject("state").addProperty("c", String.valueOf(madeAt));
        // The JSON text is encoded as UTF-8 before Base64, so any non-ASCII values in the code
        // survive the round trip.
        return Base64.getEncoder().encodeToString(code.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A picture of the QR code of the text, as the camera would see it. */
    private static Bitmap picture(String text) throws Exception {
        // The writer makes a 360 by 360 module matrix, so each module maps to exactly one pixel of
        // the bitmap below.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
        Bitmap bitmap = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 360; y++) {
            // Set modules become black and unset ones white, one setPixel call per pixel, 129,600
            // calls in all.
            for (int x = 0; x < 360; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return bitmap;
    }

    /** Writes the QR code of the text as a PNG file, as a picture in the album. */
    private static void savePicture(String text, File file) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
        // An AWT image is used here so that ImageIO can write a real PNG file onto the JVM's file
        // system.
        BufferedImage image = new BufferedImage(360, 360, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 360; y++) {
            for (int x = 0; x < 360; x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ImageIO.write(image, "png", file);
    }

    /** Logs in and starts the app on the home screen, with the camera, phone state and storage allowed. */
    private static MainActivity home() {
        // The permissions are granted before login and start, so the scanner and album flows find
        // them already held and no grant request appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAsWorker();
        // The cast holds only if startApp lands on the home screen.
        return (MainActivity) startApp();
    }

    /** Taps the home screen's QR button and returns the scanner it opens. */
    private static QrCodeScanActivity openScanner(MainActivity main) throws Exception {
        // Lets 600 ms of wall-clock time pass before the tap. The tests put the same pause before
        // every repeated tap on a button.
        Thread.sleep(600);
        click(main.findViewById(R.id.tv_qrcode));
        // The scanner comes from the activity the home screen started on the tap, and its type is
        // fixed by the return type.
        return follow(main);
    }

    /** Shows the picture of the payload to the scanner's camera. */
    private void scan(QrCodeScanActivity scanner, String text) throws Exception {
        ZBarView camera = scanner.findViewById(R.id.zbarview);
        // A null result means the picture could not be decoded, so a bad rendering fails here and
        // not at a later wait.
        assertNotNull(camera.scanPicture(picture(text)));
        // Runs the handling the scan posted to the main looper before the caller checks toasts or
        // started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the rows of a list, laid out as on a phone. */
    private static List<String> rows(RecyclerView list) {
        // A 20000 px tall exact size makes the RecyclerView bind and attach every row at once. At
        // phone height, rows past the screen would not exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        // Rows are read in child order, which is the order they appear on screen. Each row
        // contributes all its texts.
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view drops its whole subtree, so labels inside a hidden container never
        // show up in the result.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass counts, so the texts of buttons and edit fields are collected as
        // well.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps the row of the list that shows the text. */
    private static void clickRow(RecyclerView list, String text) {
        // Called only for its layout side effect, so that every row is attached before the search.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            // Matches a row only on an exact, whole text, and the first matching row from the top
            // wins.
            if (texts.contains(text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        // Fails the test instead of silently tapping nothing when no laid-out row carries the
        // text.
        throw new AssertionError("no row shows " + text);
    }

    /** Signs on the pad with one stroke of the finger. */
    private static void draw(View pad) {
        // All three events share down time t and are 50 ms apart. They trace a stroke from (40,40)
        // through (120,90) to (200,60) in pad pixels.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 60, 0));
    }

    /** The colour each day number of the month grid is drawn in. */
    private static Map<String, Integer> dayColors(View month) {
        Map<String, Integer> colors = new HashMap<>();
        // The bitmap is at least 1 by 1 because createBitmap rejects zero sizes. Only this
        // drawText overload is recorded, and a later draw of the same string replaces the colour
        // stored earlier.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, month.getWidth()), Math.max(1, month.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                colors.put(text, paint.getColor());
            }
        };
        // The draw runs synchronously, so the map is complete once it returns.
        month.draw(canvas);
        return colors;
    }

    /** Taps the day in the month grid (rows of seven from Sunday, 56dp high). */
    private static void tapDay(View month, LocalDate day) {
        // Shifts Monday-first values 1 to 7 so that Sunday becomes 0. A month starting on a
        // Wednesday gets an offset of 3.
        int offset = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        // With offset 3, day 10 lands in cell 12, which is row 1, column 5.
        int cell = offset + day.getDayOfMonth() - 1;
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7;
        // Cell 12 is aimed at its centre, 1.5 × 56 dp down, which is 168 px at density 2. Across,
        // it sits at 5.5 sevenths of the grid width.
        float y = (cell / 7 + 0.5f) * 56 * month.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handling queued by the gesture before the caller checks what it changed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The talent's row on a shift in the replacement, or null. */
    private JsonObject employee(String schedulingId) {
        // Returns the first employee record on the shift whose talent is 20001. A shift the talent
        // never joined yields null.
        for (JsonElement e : backend.where("employees", "schedulingId", schedulingId)) {
            if ("20001".equals(e.getAsJsonObject().get("talentId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * True when any binding of talent 20001 names the customer, whatever else the binding holds.
     */
    private boolean bound(String customerId) {
        for (JsonElement e : backend.where("bindings", "talentId", "20001")) {
            if (customerId.equals(e.getAsJsonObject().get("customerId").getAsString())) return true;
        }
        return false;
    }

    // ---- 1. scanning QR codes ----

    @Test
    public void scanningAShiftCodeJoinsItAndGoesOnToPunching() throws Exception {
        // The join code is stamped with the current time, so it is fresh when scanned.
        QrCodeScanActivity scanner = openScanner(home());
        scan(scanner, payload("join", System.currentTimeMillis()));
        // Joining and starting the next screen happen asynchronously, so the test waits until the
        // scanner has started something.
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        assertEquals("你已成功加入该任务", ShadowToast.getTextOfLatestToast());
        // Status "1" on the employee record of shift 50004 is what this join is expected to leave
        // behind.
        assertEquals("1", employee("50004").get("status").getAsString());
        PunchStartActivity punch = follow(scanner);
        // The title ends with today's date in basic ISO form, eight digits with no separators,
        // after a single space.
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        assertEquals("餐厅帮厨-今日班 " + day, ((TextView) punch.findViewById(R.id.tv_title_top)).getText().toString());
    }

    @Test
    public void anExpiredCodeFromTheAlbumShowsTheCodesMessage() throws Exception {
        QrCodeScanActivity scanner = openScanner(home());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        // The code is stamped 31 minutes in the past, that is 1,860,000 ms, and the test expects
        // it to be refused as expired.
        savePicture(payload("punch", System.currentTimeMillis() - 31 * 60 * 1000), file);
        click(scanner.findViewById(R.id.img_album));
        // Reading the next started activity consumes it. That matters because the later wait looks
        // for a newer one.
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands the PNG back as if the user had picked it from the album, which sends it through
        // the scanner's image decoding.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        PunchFailedActivity failed = follow(scanner);
        assertEquals("验证码已过期，请重新生成", ((TextView) failed.findViewById(R.id.tv_error_info)).getText().toString());
    }

    @Test
    public void customerAndDeviceCodesBindTheCustomerAndRegisterTheDevices() throws Exception {
        MainActivity main = home();
        QrCodeScanActivity scanner = openScanner(main);
        // Text that is not an app payload only raises a toast and leaves the scanner open, so the
        // same scanner is used for the next scan.
        scan(scanner, "not a code of the app");
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());

        scan(scanner, payload("bindCustomer", 0));
        waitFor(scanner::isFinishing);
        assertEquals("绑定商家成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bound("30002"));

        // A fresh scanner is needed each time because every successful code finishes the scanner
        // that read it.
        QrCodeScanActivity second = openScanner(main);
        scan(second, payload("device", 0));
        waitFor(second::isFinishing);
        assertEquals("加入设备成功", ShadowToast.getTextOfLatestToast());
        // Reads the first device membership of talent 20001, so the test expects this to be its
        // only one.
        assertEquals("DEV-0001", backend.where("deviceMembers", "talentId", "20001").get(0).getAsJsonObject().get("deviceNo").getAsString());

        QrCodeScanActivity third = openScanner(main);
        scan(third, payload("deviceReport", 0));
        waitFor(third::isFinishing);
        assertEquals("场地设备注册成功", ShadowToast.getTextOfLatestToast());
        // The longitude is checked as stored text, six decimal places included.
        assertEquals("120.155100", backend.where("deviceReports", "idCard", "110101199003071233").get(0).getAsJsonObject().get("longitude").getAsString());
    }

    @Test
    public void aShiftCodeThatNeedsAContractOpensTheSigningPageWhichStopsAtItsLicenceCheck() throws Exception {
        QrCodeScanActivity scanner = openScanner(home());
        scan(scanner, payload("signJoin", System.currentTimeMillis()));
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        H5Activity sign = follow(scanner);
        // The signing page address is the backend's base URL plus a per-customer file path for
        // customer 30002.
        assertEquals(backend.url() + "files/esign-30002.html", sign.getIntent().getStringExtra("url"));
        // The page's error panel becoming visible is the point where signing stops. No contract
        // completes.
        waitFor(() -> sign.findViewById(R.id.ll_exception).getVisibility() == View.VISIBLE);
        // Because signing never finished, the talent must have no employee record on the shift.
        assertNull(employee("50004"));
    }

    // ---- 2. joining by code, and the applications ----

    @Test
    public void joiningByItsCodeAppliesAndTheApplicationIsListed() throws Exception {
        loginAsWorker();
        CodeJoinSchedulingActivity join = Robolectric.buildActivity(CodeJoinSchedulingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The entry field is taken as the code view's second child. A change to that layout breaks
        // this lookup.
        EditText code = (EditText) ((ViewGroup) join.findViewById(R.id.verify_code_view)).getChildAt(1);
        code.setText("6688");
        click(join.findViewById(R.id.tv_submit));
        // A four-digit code is refused with a toast and the screen stays open. The six-digit code
        // below is accepted.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

        code.setText("668899");
        Thread.sleep(600);
        click(join.findViewById(R.id.tv_submit));
        waitFor(join::isFinishing);
        assertEquals("申请成功，请等待商家通过", ShadowToast.getTextOfLatestToast());

        // A second instance is built directly so that its requests button can open the
        // applications list.
        CodeJoinSchedulingActivity again = Robolectric.buildActivity(CodeJoinSchedulingActivity.class).setup().get();
        click(again.findViewById(R.id.tv_request));
        ApplyActivity applies = follow(again);
        RecyclerView list = applies.findViewById(R.id.f_rv);
        // The list loads asynchronously, so the test waits for at least the two applications it
        // checks.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        String after2 = LocalDate.now().plusDays(2).format(DateTimeFormatter.BASIC_ISO_DATE);
        String before3 = LocalDate.now().minusDays(3).format(DateTimeFormatter.BASIC_ISO_DATE);
        // Here the shift name and date run together with no space, unlike the punch title. The
        // application for two days ahead is listed before the one from three days ago.
        assertEquals(List.of("门店理货-后日班" + after2, "申请中", "仓库分拣-白班" + before3, "已同意"), rows(list).subList(0, 4));
    }

    // ---- 3. binding a customer ----

    @Test
    public void bindingACustomerWhoseContractIsESignedStopsAtTheLicenceCheck() throws Exception {
        QrCodeScanActivity scanner = openScanner(home());
        scan(scanner, payload("bindCustomerForm", 0));
        // No wait is needed because scan already idled the looper that started this screen.
        BindCustomerActivity bind = follow(scanner);
        assertEquals("示例餐饮", ((TextView) bind.findViewById(R.id.tv_customer)).getText().toString());
        RecyclerView skills = bind.findViewById(R.id.f_rv_had);
        // Exactly one skill is preloaded. Its text joins category and skill with a middle dot.
        waitFor(() -> skills.getAdapter().getItemCount() == 1);
        assertEquals("物流仓储·临时", rows(skills).get(0));

        click(bind.findViewById(R.id.tv_submit));
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        H5Activity sign = follow(bind);
        assertEquals(backend.url() + "files/esign-30002.html", sign.getIntent().getStringExtra("url"));
        waitFor(() -> sign.findViewById(R.id.ll_exception).getVisibility() == View.VISIBLE);
        // Stopping at the signing page must leave customer 30002 unbound.
        assertFalse(bound("30002"));
    }

    // ---- 4. hand-signing with an SMS code ----

    @Test
    public void bindingACustomerWithAHandSignedAgreementAsksForAnSmsCode() throws Exception {
        QrCodeScanActivity scanner = openScanner(home());
        scan(scanner, payload("bindCustomerSign", 0));
        BindCustomerActivity bind = follow(scanner);
        RecyclerView had = bind.findViewById(R.id.f_rv_had);
        waitFor(() -> had.getAdapter().getItemCount() == 1);
        click(bind.findViewById(R.id.fl_skill));
        SelectSkillActivity select = follow(bind);
        RecyclerView tags = select.findViewById(R.id.f_rv);
        waitFor(() -> tags.getAdapter().getItemCount() == 2);
        // Tapping a category loads its child tags into the same list, which grows from 2 to 4
        // rows.
        clickRow(tags, "餐饮服务");
        waitFor(() -> tags.getAdapter().getItemCount() == 4);
        clickRow(tags, "帮厨");
        click(select.findViewById(R.id.tv_submit));
        // The whole list is compared, so the picked skill must be appended after the existing one
        // and nothing else added.
        assertEquals(List.of("物流仓储·临时", "餐饮服务·帮厨"), rows(had));

        Thread.sleep(600);
        click(bind.findViewById(R.id.tv_submit));
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        BindCustomerPdfActivity pdf = follow(bind);
        click(pdf.findViewById(R.id.tv_sign));
        TalentSignActivity hand = follow(pdf);
        click(hand.findViewById(R.id.img_save));
        // Saving before any stroke is refused with a toast and stays on the pad.
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        draw(hand.findViewById(R.id.sv_sign));
        Thread.sleep(600);
        click(hand.findViewById(R.id.img_save));

        // The SMS step shows as a dialog fragment. The test waits until it is attached to the
        // signing screen.
        waitFor(() -> fragment(hand, SendCodeVerifyDialogFragment.class) != null);
        Dialog codeDialog = fragment(hand, SendCodeVerifyDialogFragment.class).getDialog();
        assertEquals("已发送至  13800000001", ((TextView) codeDialog.findViewById(R.id.tv_phone)).getText().toString());
        // The code the backend recorded for that phone is typed in. No submit tap follows.
        String code = backend.smsCodes.get("13800000001");
        ((EditText) ((ViewGroup) codeDialog.findViewById(R.id.verify_code_view)).getChildAt(1)).setText(code);
        // Advances the main looper's clock by one second, so tasks posted with up to that delay
        // after the code is entered get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The whole chain has to unwind back to the bind screen and close it.
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bound("30003"));
        // The bind must also have created a contract for customer 30003 with this agreement name.
        assertEquals("自由职业者服务合作协议", backend.find("contracts", "sourceCusId", "30003").get("contractName").getAsString());
        // The talent's stored signature URL points under the upload path, showing the drawn
        // signature was uploaded.
        assertTrue(backend.find("talents", "id", "20001").get("signUrl").getAsString().contains("files/upload/"));
    }

    // ---- 5. the work calendar ----

    @Test
    public void theCalendarMarksShiftDaysAndARefusedShiftLeavesIt() throws Exception {
        // The stored task is changed before the app starts, so every screen loads it without
        // settlement and with this wage text.
        JsonObject task = backend.find("tasks", "id", "40003");
        task.addProperty("isNeedSettle", "0");
        task.addProperty("salaryStr", "10元/小时");
        MainActivity main = home();
        RecyclerView items = fragment(main, WorkFragment.class).getView().findViewById(R.id.f_rv);
        // Lays the list out so that the first row exists as a child before its icon is tapped.
        rows(items);
        click(items.getChildAt(0).findViewById(R.id.img_icon));
        // A controller is kept, not just the activity, so that the test can stop and later restart
        // the calendar.
        ActivityController<SchedulingCalendarActivity> screen = Robolectric.buildActivity(SchedulingCalendarActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        SchedulingCalendarActivity calendar = screen.get();
        // The month grid is taken as the calendar view's second child.
        View month = ((ViewGroup) calendar.findViewById(R.id.calendarView)).getChildAt(1);
        LocalDate today = LocalDate.now();
        // a day with a shift and one without, in the month shown first
        LocalDate marked = today.minusDays(3).getMonth() == today.getMonth() ? today.minusDays(3) : today.plusDays(1);
        LocalDate unmarked = today.minusDays(1).getMonth() == today.getMonth() ? today.minusDays(1) : today.plusDays(2);
        int c2 = calendar.getColor(R.color.c2);
        // The marks arrive asynchronously, so the test waits for the marked colour before checking
        // the unmarked day.
        waitFor(() -> dayColors(month).get(String.valueOf(marked.getDayOfMonth())) == c2);
        assertEquals(calendar.getColor(R.color.c7), (int) dayColors(month).get(String.valueOf(unmarked.getDayOfMonth())));
        RecyclerView list = calendar.findViewById(R.id.f_rv);
        // today's shifts, asked for on opening, are in before another day is picked
        waitFor(() -> rows(list).contains("门店理货-今日班"));

        LocalDate tomorrow = today.plusDays(1);
        // Tomorrow lies in the next month only on the last day of a month. Then the grid must page
        // forward first.
        if (tomorrow.getMonth() != today.getMonth()) {
            click(calendar.findViewById(R.id.tv_next));
            // paging selects the 1st (tomorrow); another day is picked so that its mark shows
            tapDay(month, tomorrow.plusDays(1));
        }
        // After paging, the marks for the new month also load asynchronously.
        waitFor(() -> dayColors(month).get(String.valueOf(tomorrow.getDayOfMonth())) == c2);
        tapDay(month, tomorrow);
        waitFor(() -> rows(list).contains("餐厅帮厨-明日班"));
        clickRow(list, "餐厅帮厨-明日班");
        // Pausing and stopping the calendar puts it in the background, as it would be behind the
        // details screen.
        screen.pause().stop();
        SchedulingDetailsActivity details = follow(calendar);
        // a wage is shown even where settlement is off; only a zero wage reads "无"
        assertEquals("10元/小时", ((TextView) details.findViewById(R.id.tv_scheduling_price)).getText().toString());
        TextView countDown = details.findViewById(R.id.count_down);
        waitFor(() -> countDown.getText().length() > 0);
        // Accepts a countdown reading 24 or 25 followed by two digits, since the shift is
        // tomorrow's.
        assertTrue(countDown.getText().toString().matches("2[45]:\\d\\d"));
        // The accept and reject options must be offered on this shift.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_option).getVisibility());
        click(details.findViewById(R.id.tv_reject));
        // Confirms the rejection in the dialog it raises.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_text));
        waitFor(details::isFinishing);
        // Status "2" on the employee record of shift 50005 marks the refusal.
        assertEquals("2", employee("50005").get("status").getAsString());

        // Bringing the calendar back to the front makes it load its shifts again for the selected
        // day.
        screen.restart().start().resume();
        waitFor(() -> rows(list).contains("暂无任务信息"));
        // The refused shift must be gone after the reload, not merely hidden behind the
        // empty-state text.
        assertFalse(rows(list).contains("餐厅帮厨-明日班"));
    }
}
