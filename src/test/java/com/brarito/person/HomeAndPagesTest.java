/*
 * Drives the home and mine tabs and the pages reachable from them against the backend of
 * BackendTestBase. Each test edits the backend's tables before the app starts and then asserts on
 * both the views and the stored records. The rows helper lays out a RecyclerView at a fixed size
 * so that its rows exist, since Robolectric does not lay out views by itself. advance and
 * advanceUntil move main-looper time, and advanceUntil returns how much passed, which the advert
 * test uses to check its countdown. Pages opened from intents are built by open, which idles the
 * looper after setup.
 */
package com.brarito.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.person.service.JWcSevice;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.entity.AdvertisementEntity;
import com.brarito.person.ui.activity.AdvertisementActivity;
import com.brarito.person.ui.activity.EasyDialogActivity;
import com.brarito.person.ui.activity.MainActivity;
import com.brarito.person.ui.activity.WebViewActivity;
import com.brarito.person.ui.fragment.ListDialogFragment;
import com.brarito.person.ui.fragment.MineFragment;
import com.brarito.person.ui.fragment.RedmineTipDialogFragment;
import com.brarito.person.ui.fragment.SelectCompanyDialogFragment;
import com.brarito.person.ui.fragment.WorkFragment;
import com.brarito.person.wxapi.WXEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.BackendServer;

/**
 * Issue 10: the home and mine tabs, the avatar, settings, messages, signed contracts, insurance
 * and the pages opened from their own intents.
 */
public class HomeAndPagesTest extends BackendTestBase {

    /** The rows of a list laid out on a screen of the given height. */
    private static List<View> rows(RecyclerView list, int height) {
        // Width is 1080 and height is exact. Only the rows that fit become children, so the height
        // limits the count: the default 20000 fits all rows, while 1920 holds a screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        // A snapshot of the current children in layout order, taken before any later layout can
        // change them.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<View> rows(RecyclerView list) {
        return rows(list, 20000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int color(int res) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), res);
    }

    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when nothing was started. Reading from the application's shadow counts
        // starts made from any context.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Lets time pass on the main looper in small steps until the condition holds; returns the time it took. */
    private static long advanceUntil(BooleanSupplier condition) {
        // Robolectric moves SystemClock.uptimeMillis along with the paused main looper, so this
        // measures looper time, not wall time.
        long start = SystemClock.uptimeMillis();
        while (!condition.getAsBoolean()) {
            // The limit is 10000 ms of looper time.
            if (SystemClock.uptimeMillis() - start > 10000) throw new AssertionError("condition not met in time");
            // Steps of 10 ms, so the returned time is a multiple of 10 and may overshoot the
            // moment the condition became true by up to one step.
            advance(10);
        }
        return SystemClock.uptimeMillis() - start;
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void homeTabLoadsItsPartsSwitchesTabsAndOpensTheScanner() {
        // Clears any user cached by an earlier test before the login.
        LoginUserManager.getInstance().clean();
        loginAsWorker();
        standAt(30.2741, 120.1551);
        // an earlier logout turned the start checks on; the worker has an income this month but no bank card
        for (Iterator<JsonElement> i = backend.table("accounts").iterator(); i.hasNext(); ) {
            if ("10001".equals(BackendServer.str(i.next().getAsJsonObject(), "userId"))) i.remove();
        }
        // A salary dated today gives the worker an income in the current month.
        backend.table("salaryDetails").add(BackendServer.obj("id", "81009", "talentId", "20001", "recordDate", BackendServer.today(),
                "type", "2", "status", "1", "salary", "20.00"));
        MainActivity main = (MainActivity) startApp();
        WorkFragment work = fragment(main, WorkFragment.class);
        Banner<?, ?> banner = work.getView().findViewById(R.id.banner);
        // The backend serves two banner items.
        waitFor(() -> banner.getRealCount() == 2);
        assertEquals(View.VISIBLE, banner.getVisibility());
        waitFor(() -> backend.account("10001").has("lastLocation"));
        // The latitude is compared with a tolerance of 1e-6.
        assertEquals(30.2741, backend.account("10001").getAsJsonObject("lastLocation").get("latitude").getAsDouble(), 1e-6);
        RecyclerView grid = work.getView().findViewById(R.id.f_rv);
        // The fourth cell of the grid shows a count badge once its data loads.
        waitFor(() -> rows(grid).get(3).findViewById(R.id.tv_count).getVisibility() == View.VISIBLE);
        assertEquals("1", text(rows(grid).get(3), R.id.tv_count));
        // With no bank card bound, the home tab raises this tip dialog.
        waitFor(() -> fragment(main, RedmineTipDialogFragment.class) != null);
        Dialog cardTip = fragment(main, RedmineTipDialogFragment.class).getDialog();
        assertEquals("银行卡未绑定", ((TextView) cardTip.findViewById(R.id.tv_title)).getText().toString());
        click(cardTip.findViewById(R.id.tv_cancel));

        TextView home = main.findViewById(R.id.bottom_menu_home_txt);
        TextView mine = main.findViewById(R.id.bottom_menu_mine_txt);
        click(main.findViewById(R.id.bottom_menu_mine));
        assertTrue(fragment(main, MineFragment.class).isVisible());
        assertTrue(work.isHidden());
        // The selected tab's label uses colour c6 and the other uses c7.
        assertEquals(color(R.color.c6), mine.getCurrentTextColor());
        assertEquals(color(R.color.c7), home.getCurrentTextColor());
        click(main.findViewById(R.id.bottom_menu_home));
        assertTrue(work.isVisible());
        assertTrue(fragment(main, MineFragment.class).isHidden());
        assertEquals(color(R.color.c6), home.getCurrentTextColor());
        assertEquals(color(R.color.c7), mine.getCurrentTextColor());

        // Clears earlier starts so that nextStarted returns the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main.findViewById(R.id.tv_qrcode));
        assertEquals("com.brarito.person.ui.activity.QrCodeScanActivity", nextStarted());

        // with no shift to punch today the quick punch says so
        backend.table("employees").forEach(e -> e.getAsJsonObject().addProperty("talentId", "nobody"));
        click(work.getView().findViewById(R.id.img_flash));
        waitFor(() -> "您没有任务需要签到".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mineTabShowsTheWorkerAndOpensEachEntry() {
        loginAsWorker();
        MainActivity main = (MainActivity) startApp();
        click(main.findViewById(R.id.bottom_menu_mine));
        View v = fragment(main, MineFragment.class).getView();
        // Waits until the account data has loaded.
        waitFor(() -> text(v, R.id.tv_phone_person_company_name).equals("示例物流"));
        waitFor(() -> v.findViewById(R.id.tv_count).getVisibility() == View.VISIBLE);
        double income = 0;
        // The first seven characters of an ISO date are its year and month, which are matched as a
        // prefix of recordDate.
        String month = LocalDate.now().toString().substring(0, 7);
        for (JsonElement e : backend.where("salaryDetails", "talentId", "20001")) {
            JsonObject row = e.getAsJsonObject();
            // Sums the salaries recorded in the current month for talent 20001.
            if (BackendServer.str(row, "recordDate").startsWith(month)) income += row.get("salary").getAsDouble();
        }
        // Two decimals, so sums of 20.0 and 15.5 give "35.50".
        String money = String.format("%.2f", income);
        waitFor(() -> text(v, R.id.tv_money).equals(money));
        assertEquals("张三", text(v, R.id.tv_name));
        assertEquals("已认证", text(v, R.id.tv_auth));
        assertEquals("138****0001", text(v, R.id.tv_phone_company));
        assertEquals("2", text(v, R.id.tv_count));
        assertEquals(View.GONE, v.findViewById(R.id.fl_identity_info).getVisibility());
        // Clears earlier starts so that each tap is matched with its own screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // entries and screens are parallel arrays paired by index. Three entries lead to the same
        // screen.
        int[] entries = {R.id.fl_message, R.id.fl_contract, R.id.fl_money, R.id.fl_income_detail, R.id.fl_income_record,
            R.id.fl_pay_account, R.id.fl_settings};
        String[] screens = {"MessageActivity", "SignContractRecordActivity", "IncomeGroupActivity", "IncomeGroupActivity",
            "IncomeGroupActivity", "PayAccountActivity", "SettingActivity"};
        for (int i = 0; i < entries.length; i++) {
            click(v.findViewById(entries[i]));
            assertEquals("com.brarito.person.ui.activity." + screens[i], nextStarted());
        }
        // the customer line lists the bound customers to switch between
        click(v.findViewById(R.id.ll_role));
        waitFor(() -> fragment(main, SelectCompanyDialogFragment.class) != null);
        RecyclerView customers = fragment(main, SelectCompanyDialogFragment.class).getDialog().findViewById(R.id.rv);
        // The dialog's list is laid out 1000 high, and exactly one customer row must appear.
        List<View> rows = rows(customers, 1000);
        assertEquals(1, rows.size());
        assertTrue(texts(rows.get(0)).contains("示例物流"));
    }

    /** The texts of the TextViews in a view tree. */
    private static List<String> texts(View view) {
        // Depth-first, with a view's own text before its children's.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void avatarFromTheAlbumIsCroppedAndSaved() throws Exception {
        loginAsWorker();
        // Storage permissions are needed for the album and the cropped file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = (MainActivity) startApp();
        click(main.findViewById(R.id.bottom_menu_mine));
        MineFragment mine = fragment(main, MineFragment.class);
        click(mine.getView().findViewById(R.id.img_avatar));
        ListDialogFragment choose = fragment(main, ListDialogFragment.class);
        RecyclerView types = choose.getDialog().findViewById(R.id.rv_types);
        // The first row of the chooser starts the album, as the PICK action asserted below shows.
        click(rows(types, 1000).get(0));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the album hands back a picture
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
        // the system crop screen writes its result where it was asked to
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The app names the crop output path. The test writes the file there, as the crop screen
        // would.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        // The result carries no data, so the app must read the cropped picture from the path it
        // chose.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);
        // the picture goes to Qiniu's upload host (answered by the replacement) under the key it
        // handed out, and the avatar address made from that key is saved
        waitFor(() -> BackendServer.str(backend.account("10001"), "avatar").startsWith("https://img.avatar-host.example/person/10001/"));
        String avatar = BackendServer.str(backend.account("10001"), "avatar");
        // The address maps back to a file that the backend stored.
        assertTrue(backend.files.containsKey(backend.filePath(avatar)));
        waitFor(() -> avatar.equals(LoginUserManager.getInstance().getLoginUser().getAvatar()));
        View img = mine.getView().findViewById(R.id.img_avatar);
        // Glide's tag on the view holds its request, whose model is the local cropped file.
        waitFor(() -> String.valueOf(img.getTag(R.id.glide_custom_view_target_tag)).contains("model=" + cropped.getPath()));
    }

    @Test
    public void settingsShowParametersOpenAgreementsAndToggleAutoAgree() {
        loginAsWorker();
        MainActivity main = (MainActivity) startApp();
        click(main.findViewById(R.id.bottom_menu_mine));
        View mine = fragment(main, MineFragment.class).getView();
        click(mine.findViewById(R.id.fl_settings));
        Activity setting = follow(main);
        View sv = setting.getWindow().getDecorView();
        // Waits until the settings have loaded from the backend.
        waitFor(() -> text(sv, R.id.tv_time).equals("09:00~18:00"));
        assertEquals("可拒绝，30分钟后自动接单", text(sv, R.id.tv_auto_agree_scheduling));
        assertEquals("13800000001", text(sv, R.id.tv_mobile));

        click(sv.findViewById(R.id.tv_xieyi1));
        WebViewActivity agreement = follow(setting);
        assertEquals("个人用户注册协议", text(agreement.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("https://test.api.company.example/wgw/index.html#/agreement1",
                shadowOf((WebView) agreement.findViewById(R.id.wv_webview)).getLastLoadedUrl());

        click(sv.findViewById(R.id.fl_auto_agree_scheduling));
        Activity auto = follow(setting);
        View av = auto.getWindow().getDecorView();
        assertEquals("可拒绝，30分钟后自动接单", text(av, R.id.tv_reject));
        assertEquals(View.VISIBLE, av.findViewById(R.id.iv_reject).getVisibility());
        assertEquals(View.GONE, av.findViewById(R.id.iv_agree).getVisibility());
        click(av.findViewById(R.id.rl_agree));
        // The right button of the confirm dialog applies the change.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_text));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, av.findViewById(R.id.iv_agree).getVisibility());
        // The settings screen underneath updates its own label without being reopened.
        assertEquals("默认接单", text(sv, R.id.tv_auto_agree_scheduling));
        waitFor(() -> "1".equals(BackendServer.str(backend.find("talents", "id", "20001"), "isAutoAgreeScheduling")));

        // back on the home tab the account is read again, and the settings opened anew show the stored state
        click(main.findViewById(R.id.bottom_menu_home));
        waitFor(() -> "1".equals(LoginUserManager.getInstance().getLoginUser().getTalent().getIsAutoAgreeScheduling()));
        click(main.findViewById(R.id.bottom_menu_mine));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The tap is repeated until a start is recorded, since a single tap may not start the
        // screen.
        clickUntil(mine.findViewById(R.id.fl_settings), () -> shadowOf(main).peekNextStartedActivity() != null);
        View again = follow(main).getWindow().getDecorView();
        waitFor(() -> text(again, R.id.tv_time).equals("09:00~18:00"));
        assertEquals("默认接单", text(again, R.id.tv_auto_agree_scheduling));
    }

    @Test
    public void messagesArePagedAndAllReadOnOpening() {
        loginAsWorker();
        JsonArray older = new JsonArray();
        // Adds 22 read notices dated 20 days back, with ids 87110 to 87131.
        for (int i = 0; i < 22; i++) {
            older.add(BackendServer.obj("id", "871" + (10 + i), "userId", "10001", "createdAt", LocalDate.now().minusDays(20) + " 09:00:00",
                    "msgType", "1", "readStatus", "1", "content", "通知" + i, "redirectType", "1", "redirectUrl", "", "redirectParams", "{}"));
        }
        // The seeded messages follow the older ones, and the whole table is replaced.
        older.addAll(backend.table("messages"));
        backend.state.add("messages", older);
        MainActivity main = (MainActivity) startApp();
        click(main.findViewById(R.id.bottom_menu_mine));
        View mine = fragment(main, MineFragment.class).getView();
        waitFor(() -> "2".equals(text(mine, R.id.tv_count)) && mine.findViewById(R.id.tv_count).getVisibility() == View.VISIBLE);
        click(mine.findViewById(R.id.fl_message));
        Activity messages = follow(main);
        RecyclerView list = messages.findViewById(R.id.f_rv);
        // The first page has arrived once the list holds more than 20 items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 20);
        View first = rows(list, 1920).get(0);
        assertEquals("【营销活动】", text(first, R.id.tv_type));
        assertEquals("您有新的任务安排：餐厅帮厨-明日班，请及时确认", text(first, R.id.tv_content));
        // Unread content is coloured c2. After the messages are read it is c3, as the last assert
        // checks.
        assertEquals(color(R.color.c2), ((TextView) first.findViewById(R.id.tv_content)).getCurrentTextColor());
        // the second page comes when the end of the list is reached
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Laying out at the end of the list triggers the load of the next page.
        rows(list, 1920);
        // 25 is the 22 added notices plus the 3 messages the table already held.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 25);

        // a second after opening, all are marked read; the list opened again shows them so
        advance(1000);
        // Searches the whole table's JSON text for any readStatus of "0".
        waitFor(() -> !backend.table("messages").toString().contains("\"readStatus\":\"0\""));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        clickUntil(mine.findViewById(R.id.fl_message), () -> shadowOf(main).peekNextStartedActivity() != null);
        RecyclerView again = follow(main).findViewById(R.id.f_rv);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() > 20);
        assertEquals(color(R.color.c3), ((TextView) rows(again, 1920).get(0).findViewById(R.id.tv_content)).getCurrentTextColor());
    }

    @Test
    public void signedContractOpensTheServedPdf() throws Exception {
        loginAsWorker();
        MainActivity main = (MainActivity) startApp();
        click(main.findViewById(R.id.bottom_menu_mine));
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.fl_contract));
        Activity records = follow(main);
        RecyclerView list = records.findViewById(R.id.f_rv);
        // the list's empty view shows until the records arrive
        waitFor(() -> list.getAdapter() != null && rows(list).size() > 0 && rows(list).get(0).findViewById(R.id.tv_title) != null);
        View row = rows(list).get(0);
        assertEquals("灵活用工服务协议", text(row, R.id.tv_title));
        assertEquals("示例物流有限公司", text(row, R.id.tv_company));
        // The date is shown with dots in place of dashes and the time appended, for example the
        // ISO date 30 days back plus " 09:30".
        assertEquals(LocalDate.now().minusDays(30).toString().replace('-', '.') + " 09:30", text(row, R.id.tv_date));
        click(row);
        Activity pdf = follow(records);
        assertEquals("电子签约详情", text(pdf.getWindow().getDecorView(), R.id.tv_title));
        assertServedPdf(shadowOf((WebView) pdf.findViewById(R.id.wv)).getLastLoadedUrl(), "files/contract-84001.pdf");
    }

    /** The PDF page was opened on a file that the replacement serves as a PDF. */
    private void assertServedPdf(String loaded, String file) throws Exception {
        // The page is opened in the asset PDF viewer, with the backend's file URL passed as
        // pdfpath.
        assertEquals("file:///android_asset/mypdf.html?pdfpath=" + backend.url() + file, loaded);
        try (InputStream in = new URL(backend.url() + file).openStream()) {
            // ISO-8859-1 maps each byte to one character, so the first four bytes can be compared
            // with the PDF magic text.
            assertEquals("%PDF", new String(in.readNBytes(4), StandardCharsets.ISO_8859_1));
        }
    }

    /** Turns a wheel of the date picker by one step, as a swipe would, and lets it settle. */
    private static void turn(NumberPicker wheel, boolean forward) {
        // Performs the scroll action on the wheel itself (View.NO_ID targets the host view), as a
        // swipe would.
        wheel.getAccessibilityNodeProvider().performAction(View.NO_ID,
                forward ? AccessibilityNodeInfo.ACTION_SCROLL_FORWARD : AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null);
        // 500 ms of looper time lets the scroll animation run.
        advance(500);
        // Robolectric draws no frames: run the one in which the wheel's scroll ends
        wheel.computeScroll();
    }

    @Test
    public void insuranceDateRangeAndItsPdf() throws Exception {
        loginAsWorker();
        MainActivity main = (MainActivity) startApp();
        RecyclerView grid = fragment(main, WorkFragment.class).getView().findViewById(R.id.f_rv);
        // The third cell of the grid opens the insurance list.
        click(rows(grid).get(2).findViewById(R.id.img_icon));
        Activity insu = follow(main);
        RecyclerView list = insu.findViewById(R.id.f_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && rows(list).size() >= 2);
        // The newer policy is listed first.
        assertEquals("保单号：PL2024000002", text(rows(list).get(0), R.id.tv_no));
        assertEquals("保单号：PL2024000001", text(rows(list).get(1), R.id.tv_no));
        assertEquals("已生效", text(rows(list).get(1), R.id.tv_status));

        // from: three years back (the earliest) turned on to this year; to: today
        click(insu.findViewById(R.id.ll_date));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker year = (NumberPicker) ((ViewGroup) pop.findViewById(R.id.cdp_view)).getChildAt(0);
        assertEquals(LocalDate.now().minusYears(3).toString(), text(pop, R.id.tv_start));
        // Three forward turns move the year from the earliest allowed year to the current one.
        for (int i = 0; i < 3; i++) turn(year, true);
        // On a leap day, three years back clamps to the 28th, and three years forward keeps it, so
        // this can differ from today just as the picker can.
        String from = LocalDate.now().minusYears(3).plusYears(3).toString();
        String to = LocalDate.now().toString();
        assertEquals(from, text(pop, R.id.tv_start));
        click(pop.findViewById(R.id.tv_confirm));
        assertEquals(from + "~" + to, text(insu.getWindow().getDecorView(), R.id.tv_date));
        waitFor(() -> list.getAdapter().getItemCount() == 2 && rows(list).size() == 2);
        View row = rows(list).get(0);
        assertEquals("保单号：PL2024000001", text(row, R.id.tv_no));
        click(row.findViewById(R.id.tv_call));
        Activity pdf = follow(insu);
        assertEquals("理赔流程", text(pdf.getWindow().getDecorView(), R.id.tv_title));
        assertServedPdf(shadowOf((WebView) pdf.findViewById(R.id.wv)).getLastLoadedUrl(), "files/insu-flow-89001.pdf");

        // an end before the start is refused and the picker stays open
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickUntil(insu.findViewById(R.id.ll_date), picker::isShowing);
        click(pop.findViewById(R.id.tv_end));
        // One backward turn moves the end year to one year ago, before the start year.
        turn(year, false);
        assertEquals(LocalDate.now().minusYears(1).toString(), text(pop, R.id.tv_end));
        clickUntil(pop.findViewById(R.id.tv_confirm), () -> "开始时间不能晚于结束时间".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(picker.isShowing());
        // The refused range leaves the date label as it was.
        assertEquals(from + "~" + to, text(insu.getWindow().getDecorView(), R.id.tv_date));
    }

    /** A start-up advert as the replacement describes it (advertisementPage/active). */
    private AdvertisementEntity advert(String jumpWay, String jumpUrl) {
        // Built as the same JSON the backend answers with, then mapped by Gson so the field names
        // match.
        JsonObject ad = BackendServer.obj("image", backend.url() + "files/start-ad.png", "jumpWay", jumpWay, "jumpUrl", jumpUrl);
        return new Gson().fromJson(ad, AdvertisementEntity.class);
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        // setClass makes the intent target the given screen. setup runs create, start and resume,
        // and the idle runs posted work.
        Activity activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pagesOpenedFromTheirIntents() {
        loginAsWorker();
        String page = backend.url() + "files/esign-30001.html";
        WebViewActivity web = (WebViewActivity) open(WebViewActivity.class, new Intent().putExtra("title", "电子协议").putExtra("url", page));
        assertEquals("电子协议", text(web.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.wv_webview)).getLastLoadedUrl());

        // the advert counts down from five and then goes on to the home screen of the logged-in worker
        Activity ad = open(AdvertisementActivity.class, new Intent().putExtra("object", advert("0", "")));
        // The countdown starts at 5.
        assertEquals("5跳过", text(ad.getWindow().getDecorView(), R.id.tvTime));
        advance(1000);
        TextView countdown = ad.findViewById(R.id.tvTime);
        assertEquals("4跳过", countdown.getText().toString());
        // From 4 down to 0 takes four more seconds, measured as at least 4000 ms and under 4400
        // ms.
        long zero = advanceUntil(() -> countdown.getText().toString().equals("0跳过"));
        assertTrue(zero >= 4000 && zero < 4400);
        assertTrue(!ad.isFinishing());
        // a frame drawn after the label changes moves the test clock on by up to 25 ms, so the skip is seen a little early
        long skip = advanceUntil(ad::isFinishing);
        assertTrue(skip >= 900 && skip < 1200);
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());

        // a tap on an advert with a link opens it; leaving that page goes on to the home screen
        Activity linked = open(AdvertisementActivity.class, new Intent().putExtra("object", advert("2", page)));
        click(linked.findViewById(R.id.image));
        // The tap finishes the advert at once and starts the linked page.
        assertTrue(linked.isFinishing());
        WebViewActivity target = follow(linked);
        assertEquals(page, shadowOf((WebView) target.findViewById(R.id.wv_webview)).getLastLoadedUrl());
        // Leaving the linked page goes on to the main screen.
        target.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(target).getNextStartedActivity().getComponent().getClassName());

        Activity easy = open(EasyDialogActivity.class, new Intent().putExtra("title", "温馨提示").putExtra("content", "今日班次已取消"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("今日班次已取消", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The dialog's right button closes it and finishes the screen.
        click(dialog.findViewById(R.id.right_text));
        assertTrue(easy.isFinishing());
    }

    @Test
    public void weChatEntryAndPushServiceAreDeclaredAndStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Reads the entry's manifest declaration and requires it to be exported.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0).exported);
        Activity entry = open(WXEntryActivity.class, new Intent());
        assertTrue(((ViewGroup) entry.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout);
        // getServiceInfo throws when the service is not declared, so this call alone checks the
        // declaration.
        app.getPackageManager().getServiceInfo(new ComponentName(app, JWcSevice.class), 0);
        JWcSevice service = Robolectric.buildService(JWcSevice.class).create().get();
        // The service does not support binding and returns null.
        assertEquals(null, service.onBind(new Intent()));
    }
}
