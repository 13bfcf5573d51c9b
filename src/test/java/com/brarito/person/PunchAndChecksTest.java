/*
 * Drives the app's punch-in, punch-out, output and monitoring-check screens end to end under
 * Robolectric, against the backend state inherited from BackendTestBase. Each test edits rows of
 * that state (tasks, employees, schedulings, contracts, monitorChecks), logs in, sets a location
 * and starts the app. It then taps through the screens and asserts both on what they show and on
 * what the server stored. The helpers share one pattern: tap a view, wait until the current
 * activity has started another, then follow into it with next. inRow lays a list out so its rows
 * exist as children, and shows and rows serve as conditions for waitFor while lists reload.
 */
package com.brarito.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.belretra.esignsdk.h5.H5Activity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brarito.person.service.entity.LocalPriceUnit;
import com.brarito.person.service.entity.MonitorCheckListVO;
import com.brarito.person.service.entity.TalentCalenderBaseItem;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.entity.TalentCalenderReward;
import com.brarito.person.service.entity.WorkItemEntity;
import com.brarito.person.ui.activity.AttFaceCheckActivity;
import com.brarito.person.ui.activity.AttSuccessActivity;
import com.brarito.person.ui.activity.BaiduMapShowActivity;
import com.brarito.person.ui.activity.FlashPunchActivity;
import com.brarito.person.ui.activity.MainActivity;
import com.brarito.person.ui.activity.MonitorCheckActivity;
import com.brarito.person.ui.activity.MonitorCheckHistoryActivity;
import com.brarito.person.ui.activity.MonitorCheckResultActivity;
import com.brarito.person.ui.activity.PunchEndActivity;
import com.brarito.person.ui.activity.PunchFailedActivity;
import com.brarito.person.ui.activity.PunchStartActivity;
import com.brarito.person.ui.activity.SchedulingCalendarActivity;
import com.brarito.person.ui.activity.SchedulingDetailsActivity;
import com.brarito.person.ui.activity.TaskWorkNoteActivity;
import com.brarito.person.ui.activity.UpdateOutPutActivity;
import com.brarito.person.ui.fragment.SelectPriceUnitDialogFragment;
import com.brarito.person.ui.fragment.WorkFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.function.Predicate;

/**
 * Face checks in these tests run with the face detector and YuvImage shadows declared in
 * CertificationAndFaceTest.
 */
@Config(shadows = {CertificationAndFaceTest.ShadowFaceDetector.class, CertificationAndFaceTest.ShadowYuvImage.class})
public class PunchAndChecksTest extends BackendTestBase {

    // Minute precision, the form in which the refused-punch test writes startTimeSet and
    // endTimeSet, and in which the early-punch message quotes startTimeSet back.
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * The user allows what the screens ask for (location, phone state, camera and storage) and
     * stands here, as Android's location service reports.
     */
    /** Stands at the place with the camera and storage granted too, as the punch screens need. */
    private static void standWithCamera(double latitude, double longitude) {
        // The grants go on the application's shadow, so they cover every activity the test starts
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        standAt(latitude, longitude);
    }

    /** Taps a view whose screen drops taps that come within a second of the last one. */
    private static void tapLater(View view) throws InterruptedException {
        // 1100 ms is just over the one-second window in which taps are dropped; with a shorter
        // pause the tap after a previous one would be ignored.
        Thread.sleep(1100);
        click(view);
    }

    /** The visible view of the given id (the row itself for NO_ID) in the first list row whose item passes the test. */
    @SuppressWarnings("unchecked")
    private static View inRow(RecyclerView list, int id, Predicate<Object> item) {
        // A list that is not measured and laid out has no children to search, so it is laid out at
        // 1080 by 20000 px; rows that would fall below that height are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The lists searched here are cast to BaseQuickAdapter so each child can be mapped back to
        // its item through its adapter position.
        BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) list.getAdapter();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View found = id == View.NO_ID ? row : row.findViewById(id);
            Object data = adapter.getItem(list.getChildAdapterPosition(row));
            // A row counts only if its view is present and visible and its item passes, so a row
            // whose button is hidden is passed over for a later one.
            if (found != null && found.getVisibility() == View.VISIBLE && data != null && item.test(data)) return found;
        }
        // Thrown as AssertionError so that shows can read "not there yet" as false while polling.
        throw new AssertionError("no such row");
    }

    /** Whether the list (after its reload) shows the text in that row's view. */
    private static boolean shows(RecyclerView list, int id, Predicate<Object> item, String text) {
        // False both when no row matches yet and when the row shows other text, so waitFor can
        // keep polling until a reload brings the expected value.
        try {
            return text.equals(((TextView) inRow(list, id, item)).getText().toString());
        } catch (AssertionError notYet) {
            return false;
        }
    }

    // Counts the adapter's data rather than laid-out children; 0 before an adapter is set.
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    // Matches calendar items by the name of their scheduling; items without a TalentCalenderDetail
    // never match.
    private static Predicate<Object> shift(String name) {
        return o -> ((TalentCalenderBaseItem) o).getTalentCalenderDetail() != null
                && name.equals(((TalentCalenderBaseItem) o).getTalentCalenderDetail().getSchedulingName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // T is inferred from the caller's variable, so landing on an unexpected screen fails as a
    // ClassCastException at the call site.
    private static <T extends Activity> T next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** Taps the punch of today's shop shift in the quick punch list and submits the page it opens, which it returns. */
    private static PunchStartActivity submitPunchStart(FlashPunchActivity flash) throws InterruptedException {
        // Returns the start page because every later screen of the punch-in (notice, face check,
        // success or failure) is started from it, so tests call next on it.
        tapLater(inRow(flash.findViewById(R.id.f_rv), R.id.tv_att, shift("门店理货-今日班")));
        PunchStartActivity start = next(flash);
        tapLater(start.findViewById(R.id.fl_submit));
        return start;
    }

    private static FlashPunchActivity openQuickPunch(MainActivity main) throws InterruptedException {
        tapLater(fragment(main, WorkFragment.class).getView().findViewById(R.id.img_flash));
        FlashPunchActivity flash = next(main);
        RecyclerView list = flash.findViewById(R.id.f_rv);
        // Waits for the list's data so callers can search its rows at once.
        waitFor(() -> rows(list) > 0);
        return flash;
    }

    /** An entry of the home screen's grid (kept to drive its lifecycle). */
    private static <T extends Activity> ActivityController<T> openHomeItem(MainActivity main, Class<T> screen) throws InterruptedException {
        // Finds the grid entry whose WorkItemEntity class is the wanted screen.
        RecyclerView items = fragment(main, WorkFragment.class).getView().findViewById(R.id.f_rv);
        tapLater(inRow(items, R.id.img_icon, o -> ((WorkItemEntity) o).getClazz() == screen));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Builds the screen from the started intent rather than following it, so the caller holds
        // its controller and can pause and resume it.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** 我的任务 on the home screen: the work calendar, on today. */
    private static ActivityController<SchedulingCalendarActivity> openCalendar(MainActivity main) throws InterruptedException {
        return openHomeItem(main, SchedulingCalendarActivity.class);
    }

    /** The worker is punched in, since a minute ago, on the shift of this employees row. */
    private JsonObject punchedIn(String employee) {
        // Appends an open punch (start a minute ago, empty end, not completed) to the employee row
        // and returns that same object, so tests can read what the server later writes into it and
        // remove it again.
        JsonObject open = new JsonObject();
        open.addProperty("punchId", 80010);
        // Seconds precision, the same yyyy-MM-dd HH:mm:ss pattern the server uses for its times.
        open.addProperty("workStartTime", LocalDateTime.now().minusMinutes(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        open.addProperty("workEndTime", "");
        open.addProperty("isAttendanceCompleted", "0");
        backend.find("employees", "id", employee).getAsJsonArray("punches").add(open);
        return open;
    }

    private static Predicate<Object> check(String id) {
        // Matches monitoring-check rows by checkEmpId.
        return o -> id.equals(((MonitorCheckListVO) o).getCheckEmpId());
    }

    @Test
    public void punchInReadsTheNoticeThenPassesTheChecksAndTheFaceCheck() throws Exception {
        // Task 40002 gets task 40003's work notice and face punching, and worker 70003 gets
        // 70001's rewards, so the list also shows a reward row.
        JsonObject task = backend.find("tasks", "id", "40002");
        task.add("workNote", backend.find("tasks", "id", "40003").get("workNote"));
        task.addProperty("isFacePunch", "1");
        backend.find("employees", "id", "70003").add("rewards", backend.find("employees", "id", "70001").get("rewards"));
        loginAsWorker();
        standWithCamera(30.2801, 120.1601);
        MainActivity main = (MainActivity) startApp();
        FlashPunchActivity flash = openQuickPunch(main);
        RecyclerView list = flash.findViewById(R.id.f_rv);

        // a detail request that fails leaves the rows tappable
        JsonObject worker = backend.find("users", "mobile", "13800000001");
        // With talentId gone the server's talent lookup refuses the detail request with its
        // real-name message, which the app shows as a toast; the id is put back before the next
        // tap.
        JsonElement talentId = worker.remove("talentId");
        tapLater(inRow(list, View.NO_ID, shift("门店理货-今日班")));
        waitFor(() -> "请先完成实名认证".equals(ShadowToast.getTextOfLatestToast()));
        worker.add("talentId", talentId);
        // the shift's row opens its details
        tapLater(inRow(list, View.NO_ID, shift("门店理货-今日班")));
        // A tap on the row itself, not on its punch button, opens the details with the
        // TalentCalenderDetail in the "scheduling" extra.
        SchedulingDetailsActivity details = next(flash);
        assertEquals("门店理货-今日班", ((TalentCalenderDetail) details.getIntent().getSerializableExtra("scheduling")).getSchedulingName());
        // and so does its reward row
        tapLater(inRow(list, View.NO_ID, o -> o instanceof TalentCalenderReward));
        assertEquals("门店理货-今日班", ((TalentCalenderDetail) next(flash).getIntent().getSerializableExtra("scheduling")).getSchedulingName());

        // Notice, face check and success follow in this order, all started from the start page.
        PunchStartActivity start = submitPunchStart(flash);
        TaskWorkNoteActivity note = next(start);
        // The submit button is polled until visible before it is tapped.
        waitFor(() -> note.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        click(note.findViewById(R.id.tv_submit));
        assertTrue(note.isFinishing());

        AttFaceCheckActivity face = next(start);
        assertEquals("人脸比对", text(face, R.id.tv_title));
        click(face.findViewById(R.id.tv_begin));
        CertificationAndFaceTest.recordThreeSeconds(face::isFinishing);

        AttSuccessActivity success = next(start);
        assertEquals("开始签到", text(success, R.id.tv_title));
        // The label is the shift name, a space, and today's date as yyyyMMdd.
        assertEquals("门店理货-今日班 " + LocalDate.now().toString().replace("-", ""), text(success, R.id.tv_scheduling));
        // The refused-punch test shows this employee starts with no punches, so index 0 is the one
        // just made.
        JsonObject punch = backend.find("employees", "id", "70003").getAsJsonArray("punches").get(0).getAsJsonObject();
        assertEquals(text(success, R.id.tv_time), punch.get("workStartTime").getAsString());
        // Reading the notice left exactly one noteReads row for the task.
        assertEquals(1, backend.where("noteReads", "taskId", "40002").size());
        // the quick punch list shows the punch-in
        String shown = punch.get("workStartTime").getAsString().substring(0, 16).replace("-", ".");
        waitFor(() -> shows(list, R.id.tv_start, shift("门店理货-今日班"), shown));
    }

    @Test
    public void aPunchInOutOfRangeOverlappingOrBeforeItsTimeIsRefusedWithTheReason() throws Exception {
        loginAsWorker();
        // About 0.02 degrees of latitude, roughly 2 km, north of the point the in-range tests use,
        // so the position check refuses it.
        standWithCamera(30.3000, 120.1600);
        MainActivity main = (MainActivity) startApp();
        FlashPunchActivity flash = openQuickPunch(main);
        PunchStartActivity start = submitPunchStart(flash);
        PunchFailedActivity failed = next(start);
        assertEquals("当前位置不在签到范围内", text(failed, R.id.tv_error_info));
        // The failure page for an out-of-range punch shows its map.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.mmap).getVisibility());

        // still punched in on the other shift of today
        JsonObject other = punchedIn("70002");
        // Back in range, so overlap with the other shift is the only reason left to refuse.
        standWithCamera(30.2801, 120.1601);
        PunchStartActivity overlapping = submitPunchStart(flash);
        PunchFailedActivity clash = next(overlapping);
        assertEquals("签到冲突，本次签到时段与另一任务签到时段重叠", text(clash, R.id.tv_error_info));
        assertEquals("仓库分拣-今日班 " + LocalDate.now().toString().replace("-", ""), text(clash, R.id.tv_scheduling));
        assertEquals(other.get("workStartTime").getAsString(), text(clash, R.id.tv_start));
        // The open punch is removed so the last case is not refused as a clash again.
        backend.find("employees", "id", "70002").getAsJsonArray("punches").remove(other);

        // the customer's punch window for this shift opens in an hour
        JsonObject shift = backend.find("schedulings", "id", "50003");
        // With the switch on and the window opening an hour from now, the punch comes too early,
        // and the message quotes startTimeSet as stored.
        shift.addProperty("punchTimeManageSwitch", "1");
        shift.addProperty("startTimeSet", LocalDateTime.now().plusHours(1).format(MINUTES));
        shift.addProperty("endTimeSet", LocalDateTime.now().plusHours(9).format(MINUTES));
        PunchStartActivity again = submitPunchStart(flash);
        PunchFailedActivity early = next(again);
        assertEquals("未到签到时间，最早签到时间为" + shift.get("startTimeSet").getAsString(), text(early, R.id.tv_error_info));
        // None of the three refused attempts stored a punch.
        assertEquals(0, backend.find("employees", "id", "70003").getAsJsonArray("punches").size());
    }

    @Test
    public void theSigningStepsOfAPunchInStopAtTheLicenceCheck() throws Exception {
        // the customer's contract is not signed yet
        backend.table("contracts").remove(backend.find("contracts", "id", "84001"));
        loginAsWorker();
        standWithCamera(30.2801, 120.1601);
        MainActivity main = (MainActivity) startApp();
        FlashPunchActivity flash = openQuickPunch(main);
        PunchStartActivity start = submitPunchStart(flash);
        // Without contract 84001 the submit opens the e-sign page of this server instead of
        // punching in.
        H5Activity contract = next(start);
        assertEquals(backend.url() + "files/esign-30001.html", contract.getIntent().getStringExtra("url"));
        // The test waits only until the page shows its error layout, then closes it.
        waitFor(() -> contract.findViewById(R.id.ll_exception).getVisibility() == View.VISIBLE);
        contract.finish();

        // the task's notice is read by signing it on an e-sign page
        JsonObject note = backend.find("tasks", "id", "40003").getAsJsonObject("workNote").deepCopy();
        // A path under files/, which the server turns into a full URL of itself in its answers, as
        // the contract page's url above shows.
        note.addProperty("signUrl", "files/esign-30001.html");
        backend.find("tasks", "id", "40002").add("workNote", note);
        PunchStartActivity again = submitPunchStart(flash);
        TaskWorkNoteActivity read = next(again);
        waitFor(() -> read.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        click(read.findViewById(R.id.tv_submit));
        H5Activity sign = next(read);
        waitFor(() -> sign.findViewById(R.id.ll_exception).getVisibility() == View.VISIBLE);
        // Signing never completed, so neither the notice read nor a punch was stored.
        assertEquals(0, backend.where("noteReads", "taskId", "40002").size());
        assertEquals(0, backend.find("employees", "id", "70003").getAsJsonArray("punches").size());
    }

    @Test
    public void aPunchOutWithPiecesIsStoredAndTheDayShowsIt() throws Exception {
        // An open punch on this shift makes the same punch button open the punch-out page instead
        // of the punch-in page.
        JsonObject open = punchedIn("70003");
        loginAsWorker();
        standWithCamera(30.2801, 120.1601);
        MainActivity main = (MainActivity) startApp();
        FlashPunchActivity flash = openQuickPunch(main);
        tapLater(inRow(flash.findViewById(R.id.f_rv), R.id.tv_att, shift("门店理货-今日班")));
        PunchEndActivity end = next(flash);

        // tv_add opens the unit picker; picking "单" and confirming adds one piece row to fill in.
        click(end.findViewById(R.id.tv_add));
        waitFor(() -> fragment(end, SelectPriceUnitDialogFragment.class) != null);
        Dialog units = fragment(end, SelectPriceUnitDialogFragment.class).getDialog();
        click(inRow(units.findViewById(R.id.f_rv), View.NO_ID, u -> "单".equals(((LocalPriceUnit) u).getDicName())));
        click(units.findViewById(R.id.tv_confirm));
        RecyclerView pieces = end.findViewById(R.id.f_v);
        ((EditText) inRow(pieces, R.id.edt_money, u -> true)).setText("12");
        tapLater(end.findViewById(R.id.fl_submit));

        AttSuccessActivity success = next(end);
        assertEquals("结束签到", text(success, R.id.tv_title));
        // Shown as the count followed by the unit name: "12" and "单" give "12单".
        assertEquals("12单", text(success, R.id.tv_piecesize));
        assertEquals(text(success, R.id.tv_time), open.get("workEndTime").getAsString());
        // pieceSize is stored as a JSON string, so its count is checked as text.
        assertTrue(open.get("pieceSize").getAsString().contains("\"count\":\"12\""));

        click(success.findViewById(R.id.tv_back));
        // The work calendar opened from the home screen shows the stored count on today's shop
        // shift.
        RecyclerView day = openCalendar(main).get().findViewById(R.id.f_rv);
        waitFor(() -> shows(day, R.id.tv_piecesize, shift("门店理货-今日班"), "12单"));
    }

    @Test
    public void outputNeedsACountThenIsStoredWithTheSignatureAndTheDayShowsIt() throws Exception {
        loginAsWorker();
        MainActivity main = (MainActivity) startApp();
        // The controller is kept so the calendar can be paused while the output page is in front
        // and resumed after.
        ActivityController<SchedulingCalendarActivity> controller = openCalendar(main);
        SchedulingCalendarActivity calendar = controller.get();
        RecyclerView day = calendar.findViewById(R.id.f_rv);
        waitFor(() -> rows(day) > 0);
        TextView outPut = (TextView) inRow(day, R.id.tv_out_put, shift("仓库分拣-今日班"));
        // A shift with no output yet offers the "填写产量" action.
        assertEquals("填写产量", outPut.getText().toString());
        tapLater(outPut);
        UpdateOutPutActivity update = next(calendar);
        controller.pause();

        // the task pays by the piece (件): its count may not be left empty
        tapLater(update.findViewById(R.id.fl_submit));
        // The task pays by 件, and an empty count is refused with a toast that names that unit.
        assertEquals("件不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) inRow(update.findViewById(R.id.f_v), R.id.edt_money, u -> true)).setText("30");
        tapLater(update.findViewById(R.id.fl_submit));
        waitFor(update::isFinishing);
        assertEquals("添加产量成功", ShadowToast.getTextOfLatestToast());
        controller.resume();

        // The output lands on employee 70002's first punch, and the start signature is stored as a
        // file URL of this server.
        JsonObject punch = backend.find("employees", "id", "70002").getAsJsonArray("punches").get(0).getAsJsonObject();
        assertTrue(punch.get("pieceSize").getAsString().contains("\"count\":\"30\""));
        assertEquals(backend.url() + "files/sign-20001.png", backend.find("employees", "id", "70002").get("startSign").getAsString());
        waitFor(() -> shows(day, R.id.tv_piecesize, shift("仓库分拣-今日班"), "30件"));
    }

    @Test
    public void aMonitoringCheckIsReportedAfterTheFaceCheckAndTheHistoryListsIt() throws Exception {
        // Face punching is turned on for check 88001 only.
        backend.find("monitorChecks", "checkEmpId", "88001").addProperty("isFacePunch", "1");
        loginAsWorker();
        standWithCamera(30.2742, 120.1552);
        MainActivity main = (MainActivity) startApp();
        MonitorCheckActivity monitor = openHomeItem(main, MonitorCheckActivity.class).get();
        RecyclerView checks = monitor.findViewById(R.id.f_rv);
        // Both checks are listed before either is tapped.
        waitFor(() -> rows(checks) == 2);
        // Check 88002 has not started and keeps that status throughout.
        assertEquals("未开始", ((TextView) inRow(checks, R.id.tv_check_status, check("88002"))).getText().toString());
        tapLater(inRow(checks, R.id.tv_check_status, check("88001")));

        AttFaceCheckActivity face = next(monitor);
        click(face.findViewById(R.id.tv_begin));
        CertificationAndFaceTest.recordThreeSeconds(face::isFinishing);
        MonitorCheckResultActivity result = next(monitor);
        assertEquals("签到成功", text(result, R.id.tv_tips_title));
        // After the face check the row's status is "2", and the check list closes itself.
        assertEquals("2", backend.find("monitorChecks", "checkEmpId", "88001").get("status").getAsString());
        assertTrue(monitor.isFinishing());
        click(result.findViewById(R.id.tv_back));

        MonitorCheckActivity again = openHomeItem(main, MonitorCheckActivity.class).get();
        // tv_right opens the history of checks.
        tapLater(again.findViewById(R.id.tv_right));
        MonitorCheckHistoryActivity history = next(again);
        RecyclerView past = history.findViewById(R.id.f_rv);
        waitFor(() -> rows(past) == 2);
        assertEquals(View.VISIBLE, inRow(past, R.id.iv_success, check("88001")).getVisibility());
    }

    @Test
    public void theMapShowsThePlaceAndNavigationOffersTheMapAppsInstalled() throws Exception {
        // Opened directly with a LatLng in the "position" extra.
        Intent show = new Intent(RuntimeEnvironment.getApplication(), BaiduMapShowActivity.class)
                .putExtra("position", new LatLng(30.2741, 120.1551));
        BaiduMapShowActivity map = Robolectric.buildActivity(BaiduMapShowActivity.class, show).setup().get();
        assertEquals("位置", text(map, R.id.tv_title));
        // Reads the marker through private fields: the map's mOverlays, its first overlay, that
        // overlay's options, then their position.
        Object marker = stateOf(stateOf(stateOf(((MapView) map.findViewById(R.id.mmap)).getMap(), "mOverlays"), "options"), "position");
        // A delta of 0: the marker keeps the exact latitude it was given.
        assertEquals(30.2741, ((LatLng) marker).latitude, 0);

        loginAsWorker();
        MainActivity main = (MainActivity) startApp();
        MonitorCheckActivity monitor = openHomeItem(main, MonitorCheckActivity.class).get();
        RecyclerView checks = monitor.findViewById(R.id.f_rv);
        waitFor(() -> rows(checks) == 2);
        click(inRow(checks, R.id.tv_address, check("88001")));
        // With no map app installed, tapping the address only shows a toast.
        assertEquals("本机没有地图应用，无法使用导航功能", ShadowToast.getTextOfLatestToast());

        // Installing a package of that name makes one map app present, so the dialog hides the
        // other two entries.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        click(inRow(checks, R.id.tv_address, check("88001")));
        Dialog navigate = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, navigate.findViewById(R.id.baidu).getVisibility());
        assertEquals(View.GONE, navigate.findViewById(R.id.tencent).getVisibility());
        click(navigate.findViewById(R.id.gaode));
        // The chosen app is started with a route URI of its own scheme whose dname is the check's
        // address.
        Uri route = shadowOf(monitor).getNextStartedActivity().getData();
        assertEquals("androidamap", route.getScheme());
        assertEquals("示例市示例区物流园1号", route.getQueryParameter("dname"));
    }

    /** The named field of a map stand-in's object (the first element of a list). */
    private static Object stateOf(Object of, String field) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones.
        Field f = of.getClass().getDeclaredField(field);
        f.setAccessible(true);
        Object value = f.get(of);
        // List values are reduced to their first element so a chain of calls can pass through
        // lists; an empty list throws.
        return value instanceof java.util.List ? ((java.util.List<?>) value).get(0) : value;
    }
}
