/*
 * Drives the worker's income, pay-slip, reward and deduction, and payment-account screens under
 * Robolectric, against the rows of `backend`. Tests edit those rows before opening a screen and
 * read them afterwards to check what was written. Most tests enter through fromMine, which logs
 * in, starts the app, taps an item of the mine tab and follows into the screen it opens.
 * Assertions read a screen as its visible texts joined with "|", so neighbouring texts can be
 * matched as one string, and they poll with waitFor. tapMine reuses the MainActivity that fromMine
 * stored, so in any test it must come after fromMine.
 */
package com.brarito.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.OpenAuthTask;
import com.brarito.person.service.entity.TalentSalaryDetailVO;
import com.brarito.person.ui.activity.IncomeDetailRewardActivity;
import com.brarito.person.ui.activity.IncomeDetailSchedulingActivity;
import com.brarito.person.ui.activity.IncomeDetailSystemActivity;
import com.brarito.person.ui.activity.IncomeDetailTaxActivity;
import com.brarito.person.ui.activity.IncomeDetailHandlingFeeActivity;
import com.brarito.person.ui.activity.MainActivity;
import com.brarito.person.ui.activity.RewardPunishmentsActivity;
import com.brarito.person.ui.activity.TalentIncomeActivity;
import com.brarito.person.ui.fragment.IncomeFragment;
import com.brarito.person.ui.fragment.IncomeRecordFragment;
import com.brarito.person.ui.fragment.ListDialogFragment;
import com.brarito.person.ui.fragment.NormalDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class IncomeAndMoneyTest extends BackendTestBase {

    @Test
    public void incomeDetailsByDayWithMonthPicker() {
        Activity group = fromMine(R.id.fl_income_detail);
        View page = fragment((FragmentActivity) group, IncomeFragment.class).getView();
        LocalDate day3 = LocalDate.now().minusDays(3);
        LocalDate day10 = LocalDate.now().minusDays(10);
        // The first group header belongs to day3's month, and its total includes day10's 170 only
        // when both days fall in one month. If today is the 20th, both days share a month and the
        // header reads "合计：370.00". If today is the 5th, day10 falls in the previous month and the
        // header shows 200.00.
        String header = day3.toString().substring(0, 7) + "|合计：" + money(200 + (sameMonth(day3, day10) ? 170 : 0)) + "元";
        waitFor(() -> shown(page).contains(header));
        String all = shown(page);
        // Each day row shows its date next to its amount, so a single contains call checks both
        // texts and that they are adjacent.
        assertTrue(all, all.contains(day(day3) + "|200.00元") && all.contains(day(day10) + "|170.00元"));

        // a day opens into its records
        click(row(group, day(day3)));
        // Tapping a day row expands it in place, and its records appear on the same page.
        waitFor(() -> shown(page).contains("奖励——全勤奖"));
        assertTrue(shown(page), shown(page).contains("考勤收入|已发放|180.00元"));

        // the month picker keeps the days of the month picked; clearing shows every month again
        TextView month = page.findViewById(R.id.tv_date);
        click(month);
        pick(day10);
        waitFor(() -> !shown(page).contains("奖励——全勤奖"));
        // The picker label shows the month as "yyyy.MM", while LocalDate gives "yyyy-MM", so the
        // dashes are swapped before comparing.
        assertEquals(day10.toString().substring(0, 7).replace("-", "."), month.getText().toString());
        all = shown(page);
        assertTrue(all, all.contains(day(day10) + "|170.00元"));
        // After picking day10's month, day3 stays listed only when it falls in that same month, so
        // the expected visibility follows sameMonth.
        assertEquals(all, sameMonth(day3, day10), all.contains(day(day3)));

        click(month);
        // The month dialog's "清空" button clears the filter, and the label returns to its
        // placeholder text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清空");
        waitFor(() -> shown(page).contains(day(day3)) && shown(page).contains(day(day10)));
        assertEquals("月份", month.getText().toString());

        // the other tab shows the paid records
        click(group.findViewById(R.id.tv_income_record));
        // This asserts only that the pager is at page 0 and that the record tab is marked selected
        // after the tap.
        assertEquals(0, ((ViewPager) group.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(group.findViewById(R.id.tv_income_record).isSelected());
    }

    @Test
    public void incomeDetailScreensShowTheRecordTheyAreGiven() {
        loginAsWorker();
        // The activity reads its record from the "object" extra. open takes a Serializable, so
        // TalentSalaryDetailVO must implement it for this call to compile.
        Activity scheduling = open(IncomeDetailSchedulingActivity.class, "object", detail("81001"));
        String s = shown(scheduling);
        // The scheduling screen shows the shift date as digits only (year, month, day), directly
        // after the shift name.
        String date3 = LocalDate.now().minusDays(3).toString().replace("-", "");
        assertTrue(s, s.contains("任务收入详情") && s.contains("180.00元") && s.contains("考勤收入")
                && s.contains("仓库分拣-白班" + date3) && s.contains("SO202400002"));

        s = shown(open(IncomeDetailRewardActivity.class, "object", detail("81002")));
        assertTrue(s, s.contains("奖惩详情") && s.contains("20.00元") && s.contains("奖励-全勤奖"));

        s = shown(open(IncomeDetailSystemActivity.class, "object", detail("81003")));
        String date10 = LocalDate.now().minusDays(10).toString();
        // The same record 81003 is opened by three detail screens, and each one is checked for the
        // fields it prints.
        assertTrue(s, s.contains("-10.00元") && s.contains("示例物流") && s.contains(date10) && s.contains("SO202400001"));

        s = shown(open(IncomeDetailTaxActivity.class, "object", detail("81003")));
        assertTrue(s, s.contains("收入详情") && s.contains("-10.00元") && s.contains("SO202400001"));
        s = shown(open(IncomeDetailHandlingFeeActivity.class, "object", detail("81003")));
        assertTrue(s, s.contains("收入详情") && s.contains("-10.00元") && s.contains(date10 + " 18:00:00"));

        // Passing type 1 in the extras opens TalentIncomeActivity in the mode that offers updating
        // the login phone number.
        Bundle face = new Bundle();
        face.putInt("type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TalentIncomeActivity.class).putExtras(face);
        s = shown(Robolectric.buildActivity(TalentIncomeActivity.class, intent).setup().get());
        assertTrue(s, s.contains("更新登录手机号"));
    }

    @Test
    public void incomeRecordsOpenTheSlipAndItsParts() {
        Activity group = fromMine(R.id.fl_income_record);
        // This is last month as "yyyy-MM", the month in which the seeded slip was paid.
        String month = LocalDate.now().minusMonths(1).toString().substring(0, 7);
        // The slip row is matched as one joined string: month header, total, customer, amount and
        // channel, in that order.
        waitForText(group, month + "|合计：400.00元|示例物流|410.00元|线上发放");

        // the month picker: nothing was paid this month
        View page = fragment((FragmentActivity) group, IncomeRecordFragment.class).getView();
        click(page.findViewById(R.id.tv_date));
        // Picking the current month shows no slip. Picking last month afterwards brings it back.
        pick(LocalDate.now());
        waitFor(() -> !shown(page).contains("示例物流"));
        // Without this pause, the second tap on the date view would fall inside the throttle
        // window and be ignored.
        sleepPastThrottle();
        click(page.findViewById(R.id.tv_date));
        pick(LocalDate.parse(month + "-01"));
        waitFor(() -> shown(page).contains("示例物流"));
        assertEquals(month.replace("-", "."), ((TextView) page.findViewById(R.id.tv_date)).getText().toString());

        click(row(group, "示例物流"));
        Activity slip = follow(group);
        String s = shown(slip);
        assertTrue(s, s.contains("发放详情") && s.contains("SO202400001") && s.contains("任务收入|400.00元")
                && s.contains("奖惩|50.00元") && s.contains("扣费|10.00元"));

        click(slip.findViewById(R.id.fl_scheduling));
        Activity tasks = follow(slip);
        // The task list of the slip starts with two sign-ins totalling 360.00. Narrowing the date
        // to the 12th leaves one record of 180.00, so each sign-in carries 180.00.
        waitForText(tasks, "合计：2条签到记录，收入360.00元");
        click(tasks.findViewById(R.id.tv_date));
        pick(LocalDate.parse(month + "-12"));
        waitForText(tasks, "合计：1条签到记录，收入180.00元");
        assertTrue(shown(tasks), shown(tasks).contains("门店理货-白班") && !shown(tasks).contains("仓库分拣-白班"));
    }

    @Test
    public void aPaySlipMessageOpensTheSlipById() {
        Activity messages = fromMine(R.id.fl_message);
        waitForText(messages, "您的工资单已发放，请查收");
        // Only the message's option view opens the slip. The row itself is not clicked.
        click(row(messages, "您的工资单已发放，请查收").findViewById(R.id.tv_option));
        Activity slip = follow(messages);
        waitForText(slip, "SO202400001");
        String s = shown(slip);
        assertTrue(s, s.contains("410.00元") && s.contains("示例物流") && s.contains("任务收入|400.00元"));
    }

    @Test
    public void rewardAndDeductionRecordsOfASlipFilterByType() {
        // Slip 90001 already holds one reward and one deduction. The penalty and the deduction
        // added here are in place before any screen loads the slip.
        JsonObject slip = backend.find("salaryOrders", "mainId", "90001");
        String month = LocalDate.now().minusMonths(1).toString().substring(0, 7);
        slip.getAsJsonArray("rewards").add(obj("rewardAndPublishId", "2", "salary", "-20.00", "commitName", "李经理",
                "typeName", "着装处罚", "note", "未穿工服", "schedulingName", "门店理货-白班", "industryName", "物流仓储",
                "settlementTypeName", "日结", "commitTime", month + "-12 18:00:00", "customerName", "示例物流", "schedulingDate", month + "-12"));
        slip.getAsJsonArray("deductions").add(obj("deductionId", "2", "talentName", "张三", "typeName", "餐费扣款",
                "schedulingName", "门店理货-白班", "industryName", "物流仓储", "salary", "15.00", "salaryTotal", "15.00",
                "noteType", "1", "note", "午餐", "schedulingDate", month + "-12", "feeDate", month + "-12", "createdAt", month + "-12 18:00:00"));
        Activity group = fromMine(R.id.fl_income_record);
        waitForText(group, "示例物流");
        click(row(group, "示例物流"));
        Activity detail = follow(group);

        click(detail.findViewById(R.id.fl_reward));
        Activity rewards = follow(detail);
        // The total 30.00 is the seeded 50.00 reward plus the added -20.00 penalty.
        waitForText(rewards, "合计：2条奖惩记录，共30.00元");
        popupPick(rewards.findViewById(R.id.ll_type), "着装处罚");
        waitForText(rewards, "合计：1条奖惩记录，共-20.00元");
        assertFalse(shown(rewards).contains("全勤奖"));
        click(rewards.findViewById(R.id.tv_date));
        pick(LocalDate.parse(month + "-28"));
        // The type filter stays on the dress-code penalty. Picking the 28th, where no record
        // falls, leaves zero records and 0.00.
        waitForText(rewards, "合计：0条奖惩记录，共0.00元");

        click(detail.findViewById(R.id.fl_deduction));
        Activity deductions = follow(detail);
        // The total 25.00 is the seeded 10.00 deduction plus the added 15.00 one. Filtering by the
        // lateness type leaves the 10.00 record alone.
        waitForText(deductions, "合计：2条扣费记录，共25.00元");
        popupPick(deductions.findViewById(R.id.ll_type), "迟到扣款");
        waitForText(deductions, "合计：1条扣费记录，共10.00元");
        assertFalse(shown(deductions).contains("餐费扣款"));
    }

    @Test
    public void rewardsAndPenaltiesFilterByTypeAndOpenTheirDetail() {
        loginAsWorker();
        Activity list = Robolectric.buildActivity(RewardPunishmentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RewardPunishmentsActivity.class)).setup().get();
        waitForText(list, "处罚");
        // The reward and the penalty show as signed amounts next to their type labels. Picking the
        // penalty type hides the reward row.
        assertTrue(shown(list), shown(list).contains("奖励|20.00元") && shown(list).contains("处罚|-10.00元"));
        popupPick(list.findViewById(R.id.ll_type), "处罚");
        waitFor(() -> !shown(list).contains("奖励|20.00元"));
        // The row is found by its amount text, which must equal one TextView exactly.
        click(row(list, "-10.00元"));
        Activity detail = follow(list);
        String s = shown(detail);
        // This detail screen separates the shift name from its digit-only date with a space,
        // unlike the scheduling detail screen.
        assertTrue(s, s.contains("奖惩详情") && s.contains("-10.00元") && s.contains("李经理") && s.contains("迟到30分钟")
                && s.contains("仓库分拣-白班 " + LocalDate.now().minusDays(10).toString().replace("-", "")));
    }

    @Test
    public void bankCardShowsItsDetailAndUnbindsOnceNoIncomeIsPending() throws Exception {
        JsonObject pending = backend.find("salaryDetails", "id", "81001");
        // Status "1" on income record 81001 counts as pending income, which blocks unbinding.
        // Status "2" lifts the block.
        pending.addProperty("status", "1");
        Activity account = fromMine(R.id.fl_pay_account);
        waitForText(account, "银行卡|已绑定");
        click(account.findViewById(R.id.fl_bank));
        Activity cards = follow(account);
        waitForText(cards, "中国工商银行");
        assertTrue(shown(cards), shown(cards).contains("更换银行卡"));
        click(row(cards, "中国工商银行"));
        Activity detail = follow(cards);
        // The card detail screen shows the card's last four digits.
        assertTrue(shown(detail), shown(detail).contains("3445"));

        click(detail.findViewById(R.id.tv_right));
        waitForToast("您还有待发放收入，暂不能解绑，请待收入发放完成后再解绑");
        pending.addProperty("status", "2");
        // This waits longer than sleepPastThrottle before the unbind button is tapped a second
        // time.
        Thread.sleep(1100);
        click(detail.findViewById(R.id.tv_right));
        waitFor(() -> dialogFragment(detail) != null);
        click(dialogFragment(detail).getDialog().findViewById(R.id.tv_confirm));
        waitForToast("解绑成功");
        // A successful unbind closes the detail screen and removes the type "1" account row. The
        // card list then offers to add a card.
        assertTrue(detail.isFinishing());
        assertEquals(0, backend.where("accounts", "type", "1").size());
        waitForText(cards, "+ 添加银行卡");
        assertFalse(shown(cards).contains("中国工商银行"));
    }

    @Test
    public void addingABankCardChecksItsFieldsAndBindsIt() throws Exception {
        // Removing account 85001 leaves the worker with no bound card, so the account screen shows
        // the card as unbound.
        backend.table("accounts").remove(backend.find("accounts", "id", "85001"));
        Activity account = fromMine(R.id.fl_pay_account);
        waitForText(account, "银行卡|未绑定");
        click(account.findViewById(R.id.fl_bank));
        Activity cards = follow(account);
        waitForText(cards, "+ 添加银行卡");
        click(cards.findViewById(R.id.tv_submit));
        Activity add = follow(cards);
        assertTrue(shown(add), shown(add).contains("添加银行卡") && shown(add).contains("张三"));

        click(add.findViewById(R.id.tv_add));
        // The empty-bank check runs without a request, so the toast can be read immediately
        // without waiting.
        assertEquals("银行不能为空", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.ll_bank));
        Activity banks = follow(add);
        waitForText(banks, "中国建设银行");
        ((EditText) banks.findViewById(R.id.edt_name)).setText("建设");
        waitFor(() -> !shown(banks).contains("中国工商银行"));
        click(row(banks, "中国建设银行"));
        // Choosing a bank closes the list and writes its name back into the add screen.
        assertTrue(banks.isFinishing());
        assertEquals("中国建设银行", ((TextView) add.findViewById(R.id.tv_bank)).getText().toString());

        ((EditText) add.findViewById(R.id.edt_bank)).setText("6217 0000");
        sleepPastThrottle();
        click(add.findViewById(R.id.tv_add));
        waitForToast("银行卡号格式不正确");

        // a photo of the card from the album: uploaded to Qiniu's host (answered here) and its number read
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add.findViewById(R.id.img_camera));
        // The camera button opens a list dialog with two ways to get a photo. The album row is
        // chosen here.
        RecyclerView ways = fragment((FragmentActivity) add, ListDialogFragment.class).getDialog().findViewById(R.id.rv_types);
        waitFor(() -> rowIn(ways, "相册上传") != null);
        click(rowIn(ways, "相册上传"));
        Intent album = shadowOf(add).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        // A blank 320 by 200 JPEG is enough: the card number comes from the upload and recognition
        // responses, not from the image content.
        ImageIO.write(new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waiting for the number to appear in the field means the upload and recognition round
        // trip has finished.
        waitFor(() -> "6222020200998877665".equals(((EditText) add.findViewById(R.id.edt_bank)).getText().toString()));
        sleepPastThrottle();
        click(add.findViewById(R.id.tv_add));
        waitForToast("绑定成功");
        // The bound card is the only type "1" row. Its bank code comes from the bank chosen in the
        // list.
        JsonObject card = backend.where("accounts", "type", "1").get(0).getAsJsonObject();
        assertEquals("6222020200998877665", card.get("cardNumber").getAsString());
        assertEquals("CCB", card.get("bankCode").getAsString());
        waitForText(cards, "中国建设银行");
    }

    @Test
    public void changingTheBankCardReplacesTheBoundOne() {
        Activity account = fromMine(R.id.fl_pay_account);
        click(account.findViewById(R.id.fl_bank));
        Activity cards = follow(account);
        waitForText(cards, "更换银行卡");
        click(cards.findViewById(R.id.tv_submit));
        waitFor(() -> dialogFragment(cards) != null);
        String s = texts(dialogFragment(cards).getDialog().getWindow().getDecorView()).toString();
        // Before changing cards, a confirmation dialog warns about the waiting period before the
        // next change.
        assertTrue(s, s.contains("更换成功后，需31日后可再次更换"));
        click(dialogFragment(cards).getDialog().findViewById(R.id.tv_confirm));
        Activity change = follow(cards);
        assertTrue(shown(change), shown(change).contains("更换银行卡"));
        click(change.findViewById(R.id.ll_bank));
        Activity banks = follow(change);
        waitForText(banks, "招商银行");
        click(row(banks, "招商银行"));
        ((EditText) change.findViewById(R.id.edt_bank)).setText("6225880011223344");
        click(change.findViewById(R.id.tv_add));
        waitForToast("绑定成功");
        // Changing the card rewrites the existing row 85001 in place, so exactly one type "1"
        // account remains.
        JsonObject card = backend.find("accounts", "id", "85001");
        assertEquals("6225880011223344", card.get("cardNumber").getAsString());
        assertEquals("招商银行", card.get("bankName").getAsString());
        assertEquals(1, backend.where("accounts", "type", "1").size());
        waitForText(cards, "招商银行");
    }

    @Test
    public void bindingAlipayNeedsTheAlipayAppThenBindsChangesAndUnbinds() {
        Activity account = fromMine(R.id.fl_pay_account);
        waitForText(account, "支付宝|未绑定");
        click(account.findViewById(R.id.fl_alipay));
        Activity bind = follow(account);
        // The Alipay bind screen is pre-filled with the worker's name and ID number.
        assertTrue(shown(bind), shown(bind).contains("张三") && shown(bind).contains("110101199003071233"));
        EditText edit = bind.findViewById(R.id.edt_alipay_account);

        edit.setText("zhangsan@");
        click(bind.findViewById(R.id.tv_add));
        // An incomplete email address is rejected locally, so the toast is checked without
        // waiting.
        assertEquals("请输入正确的支付宝账号", ShadowToast.getTextOfLatestToast());

        edit.setText("13800000001");
        sleepPastThrottle();
        click(bind.findViewById(R.id.tv_add));
        // With no auth code queued on OpenAuthTask, binding reports that the Alipay app is missing
        // and writes no type "2" row.
        waitForToast("手机未安装支付宝");
        assertEquals(0, backend.where("accounts", "type", "2").size());

        // Queuing an auth code lets the next bind go through. Each bind in this test queues its
        // own code.
        OpenAuthTask.setNextAuthCode("auth-1");
        sleepPastThrottle();
        click(bind.findViewById(R.id.tv_add));
        waitForToast("支付宝绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals("13800000001", backend.where("accounts", "type", "2").get(0).getAsJsonObject().get("cardNumber").getAsString());

        // back on the account screen the masked account shows and opens the bound account
        Activity again = tapMine(R.id.fl_pay_account);
        // The account screen masks the bound account. A phone number keeps its first three and
        // last four digits, and an email keeps its first three and last four characters.
        waitForText(again, "138****0001");
        click(again.findViewById(R.id.fl_alipay));
        Activity change = follow(again);
        EditText changed = change.findViewById(R.id.edt_alipay_account);
        assertEquals("13800000001", changed.getText().toString());
        changed.setText("zhang.san@example.com");
        OpenAuthTask.setNextAuthCode("auth-2");
        click(change.findViewById(R.id.tv_add));
        waitForToast("支付宝绑定成功");
        // Binding a new account replaces the old one, so a single type "2" row remains and holds
        // the new account.
        assertEquals(1, backend.where("accounts", "type", "2").size());
        assertEquals("zhang.san@example.com", backend.where("accounts", "type", "2").get(0).getAsJsonObject().get("cardNumber").getAsString());

        Activity third = tapMine(R.id.fl_pay_account);
        waitForText(third, "zha****.com");
        click(third.findViewById(R.id.fl_alipay));
        Activity unbind = follow(third);
        click(unbind.findViewById(R.id.tv_unbind));
        // The unbind confirmation is the latest dialog, and its confirm button is found by its
        // exact text.
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        waitForToast("支付宝解绑成功");
        assertEquals(0, backend.where("accounts", "type", "2").size());
    }

    @Test
    public void payAccountRepaysClosesTheContractAndUnbindsWeChat() {
        Activity account = fromMine(R.id.fl_pay_account);
        // Each text is waited for on its own, so the order of these arguments does not matter.
        waitForText(account, "银行卡|已绑定", "微信零钱|已绑定", "银行卡免密支付|已开通", "金额：20.00",
                "失败原因：银行账户状态异常|重新发放");

        // Tapping the failed payment's row starts the payment again. Its row then shows it as in
        // progress, and record 86002 is stored with status "0".
        click(account.findViewById(R.id.ll_fast_pay_record));
        waitForText(account, "付款中");
        assertEquals("0", backend.find("fastPayRecords", "id", "86002").get("status").getAsString());

        click(account.findViewById(R.id.fl_pay_bank));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        waitForToast("关闭免密支付成功");
        waitForText(account, "去开通");

        // Unbinding WeChat clears hasBindingWechat on account 10001, and the screen shows WeChat
        // change as unbound.
        click(account.findViewById(R.id.fl_wx));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        waitForToast("微信解绑成功");
        waitForText(account, "微信零钱|未绑定");
        assertFalse(backend.account("10001").get("hasBindingWechat").getAsBoolean());

        // binding goes through the WeChat mini program, which is not installed here
        sleepPastThrottle();
        click(account.findViewById(R.id.fl_wx));
        Dialog bindDialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(bindDialog.getWindow().getDecorView()).contains("确认绑定微信零钱收款？"));
        click(viewWithText(bindDialog.getWindow().getDecorView(), "确认"));
        // The binding request is rejected inside the WeChat SDK, as its log under this tag shows.
        // The account stays unbound.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertFalse(backend.account("10001").get("hasBindingWechat").getAsBoolean());
    }

    @Test
    public void fastPayRecordsLoadPageByPage() {
        // This seeds 24 successful records with ids "86100" to "861023". amountFen 1000+i shows as
        // 10.00 to 10.23 yuan, so i = 23 gives "金额：10.23".
        for (int i = 0; i < 24; i++) {
            backend.table("fastPayRecords").add(obj("id", "8610" + i, "talentId", "20001", "createdAt",
                    LocalDate.now().minusDays(1) + " 12:00:00", "contractType", "1", "agrNo", "AGR1000001",
                    "amountFen", String.valueOf(1000 + i), "status", "1", "failReason", ""));
        }
        Activity account = fromMine(R.id.fl_pay_account);
        click(account.findViewById(R.id.tv_fast_pay_more));
        Activity records = follow(account);
        waitForText(records, "免密支付记录");
        RecyclerView list = records.findViewById(R.id.f_rv);
        // The first load brings at least 20 rows. Scrolling to the last row loads the next page,
        // which lifts the count to 25 or more once the seeded rows come in.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 20);
        assertTrue(shown(records), shown(records).contains("金额：10.23|付款成功"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() >= 25);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A second scroll reaches the 180.00 record, which sits beyond the 24 seeded rows.
        waitForText(records, "金额：180.00");
        assertFalse(shown(records).contains("付款失败"));
    }

    // ---- helpers ----

    private MainActivity main;

    /** Logs in, starts the app, opens the "mine" tab and taps one of its items. */
    private Activity fromMine(int item) {
        loginAsWorker();
        main = (MainActivity) startApp();
        click(main.findViewById(R.id.bottom_menu_mine));
        click(main.findViewById(item));
        return follow(main);
    }

    /** Taps an item of the "mine" tab (again) and shows the screen it opens. */
    private Activity tapMine(int item) {
        sleepPastThrottle();
        click(main.findViewById(item));
        return follow(main);
    }

    /**
     * Builds the activity with one extra and takes it through setup. It then idles the main
     * looper, so work posted during creation has run before its texts are read.
     */
    private static Activity open(Class<? extends Activity> type, String key, java.io.Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    private TalentSalaryDetailVO detail(String id) {
        // Converts the backend row to the VO that the detail screens take as their "object" extra.
        return new Gson().fromJson(backend.find("salaryDetails", "id", id), TalentSalaryDetailVO.class);
    }

    /**
     * Reads the arguments as alternating keys and values, all stored as strings. An odd count
     * throws on the last key.
     */
    private static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    private static String day(LocalDate d) {
        // Gives a two-digit month and day, so the 5th of March becomes "03月05日", matching the day
        // rows.
        return d.format(DateTimeFormatter.ofPattern("MM月dd日"));
    }

    private static String money(double v) {
        // This formats with two decimals, so 370 becomes "370.00", as in the list totals.
        return String.format("%.2f", v);
    }

    private static boolean sameMonth(LocalDate a, LocalDate b) {
        // The year is compared as well, so the same month in two different years does not count as
        // one month.
        return a.getYear() == b.getYear() && a.getMonthValue() == b.getMonthValue();
    }

    /** RxViewUtils lets one tap through in each 500 ms. */
    private static void sleepPastThrottle() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static DialogFragment dialogFragment(Activity activity) {
        return fragment((FragmentActivity) activity, NormalDialogFragment.class);
    }

    /** Scrolls the wheels of the date picker that shows last to the date and confirms. */
    private static void pick(LocalDate date) {
        // Reads the picker's wheels from the latest dialog in layout order and expects year, month
        // and day as the first three.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, NumberPicker.class, wheels);
        int[] values = {date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            // NumberPicker.setValue does not notify its listener, so the listener is called by
            // hand to let the dialog record the new value.
            wheel.setValue(values[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        clickText(root, "确定");
    }

    /**
     * Opens the filter pop-up and taps the row with the given name. The opener's clicks do nothing
     * until the type list has built the pop-up, so it is clicked until a new pop-up shows.
     */
    private static void popupPick(View opener, String name) {
        // Remembering the popup that was shown before keeps an older popup from passing the check
        // below.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickUntil(opener, () -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop != before && pop.isShowing();
        });
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = pop.getContentView().findViewById(R.id.rv_view);
        waitFor(() -> rowIn(rv, name) != null);
        click(rowIn(rv, name));
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // Walks the tree depth first, adding a parent before its children, so the result follows
        // layout order.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree. Empty TextViews add nothing.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** What a screen shows, its texts joined with "|". */
    private static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    private static String shown(View v) {
        // Joining with "|" lets one contains call check that several texts sit next to each other
        // in layout order.
        return String.join("|", texts(v));
    }

    private static void waitForText(Activity a, String... texts) {
        for (String text : texts) {
            try {
                waitFor(() -> shown(a).contains(text));
            } catch (AssertionError e) {
                // On timeout, the error shows the screen's whole text so the missing part can be
                // seen.
                throw new AssertionError("\"" + text + "\" not shown in " + shown(a));
            }
        }
    }

    /** Waits for the toast and forgets it, so that a later wait needs a new one. */
    private static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; last: " + ShadowToast.getTextOfLatestToast());
        }
        // Resetting the toast lets a later wait for the same text succeed only after a new toast
        // appears.
        ShadowToast.reset();
    }

    private static View viewWithText(View root, String text) {
        // Matches the whole text exactly and returns the first match in depth-first order, or null
        // if nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void clickText(View root, String text) {
        // If no view has the text, null is passed on to click.
        click(viewWithText(root, text));
    }

    /** The row of the screen's list that shows the text. */
    private static View row(Activity a, String text) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(a.getWindow().getDecorView(), RecyclerView.class, lists);
        for (RecyclerView rv : lists) {
            // Only lists with id f_rv are searched, and only their attached children, so a row
            // scrolled out of view is not found.
            if (rv.getId() == R.id.f_rv && rowIn(rv, text) != null) return rowIn(rv, text);
        }
        throw new AssertionError("no row with \"" + text + "\" in " + shown(a));
    }

    private static View rowIn(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            // List.contains compares whole strings, so the text must equal one TextView of the
            // row, not just part of it.
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        return null;
    }
}
