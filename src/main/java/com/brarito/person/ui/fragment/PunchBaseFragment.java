/*
 * Runs one attendance punch, either the start or the end of a scheduled shift, from the submit
 * button to a result screen. The submit click starts a chain of checks. Each check ends in a
 * presenter callback that moves the chain on: a mock-location scan, the work-note reading state, a
 * punch time, location permission, a timed location fix compared with the allowed range, a
 * device-abnormality check, the server punch check, pending e-sign agreements for start punches,
 * and then face check or the punch request. Subclasses choose start or end through isStart().
 * Every failure or success path opens another activity and finishes the host.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.belretra.esignsdk.EsignSdk;
import com.belretra.esignsdk.data.AuthEvent;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.http.CustomerBindingEmp;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.PunchControl;
import com.brarito.person.service.entity.AttClash;
import com.brarito.person.service.entity.ESignBean;
import com.brarito.person.service.entity.LocalPriceUnit;
import com.brarito.person.service.entity.Punch;
import com.brarito.person.service.entity.ReadWorkNoteState;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.entity.TaskWorkNoteDTO;
import com.brarito.person.service.persenter.PunchPresenter;
import com.brarito.person.ui.activity.AttFaceCheckActivity;
import com.brarito.person.ui.activity.AttSuccessActivity;
import com.brarito.person.ui.activity.PunchFailedActivity;
import com.brarito.person.ui.activity.TaskWorkNoteActivity;
import com.brarito.person.ui.view.TipDialog;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.AppUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EnvUtils;
import com.brarito.person.util.FictitiousLocationUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * Abstract base for the punch screens. A subclass must answer isStart(), and endPunch() does
 * nothing unless it is overridden.
 */
public abstract class PunchBaseFragment extends BaseFragment<PunchPresenter> implements PunchControl.View {
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_title_bottom)
    TextView tvTitleBottom;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.fl_submit)
    FrameLayout flSubmit;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.sv)
    NestedScrollView sv;
    /**
     * Created on the thread that builds the fragment. It is used only to schedule the location
     * retry timeout.
     */
    Handler handler = new Handler();
    /**
     * Set from the "time" argument or by systemTime(), then copied into every Punch request. It
     * stays null until one of those sets it.
     */
    String selectedTime;
    int attType;
    String customerId;
    String punchType;
    TalentCalenderDetail talentCalenderDetail;
    /**
     * Null until the server answers isNeedReadWorkNote. submitClick() treats null as a sign that
     * it still has to ask.
     */
    ReadWorkNoteState readWorkNoteState;
    private KProgressHUD locationLoading;
    private TaskWorkNoteDTO taskWorkNote;
    /**
     * Holds the result of punchCheckSuccess. startPunch() reads its schedulingEmployeeIdReceive,
     * so a start punch can only follow a successful check.
     */
    Punch punch;
    /**
     * Index into signBeans of the next agreement to sign. processResult advances it, and once it
     * equals the list size every agreement has been signed.
     */
    private int curSignIndex = 0;
    /**
     * Null means the agreements have not been fetched yet. An empty list means they were fetched
     * and there are none.
     */
    private List<ESignBean> signBeans = null;
    /**
     * Set by punchSuccess so that a later punchCheckFailed does not replace the success screen
     * with a failure screen.
     */
    private boolean isPunchSuccess = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_punch_start;
    }

    @Override
    public void initInject() {
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        // args is read directly, so it must not be null and must carry the "object" schedule,
        // which initData() needs.
        super.setArguments(args);
        talentCalenderDetail = (TalentCalenderDetail) args.getSerializable("object");
        attType = args.getInt("att_type");
        customerId = args.getString("customer_id");
        punchType = args.getString("punch_type");
        // "time" is read only when present, so selectedTime stays null otherwise and initData()
        // then asks for the server time.
        if (args.containsKey("time")) {
            selectedTime = args.getString("time");
        }
    }

    @Override
    public void initData() {
        // Hyphens are stripped from the schedule date, so a yyyy-MM-dd value shows as yyyyMMdd.
        tvTitleTop.setText(talentCalenderDetail.getSchedulingName() + " " + talentCalenderDetail.getSchedulingDate().replaceAll("-", ""));
        tvTitleBottom.setText(talentCalenderDetail.getSchedulingName() + "\n" + talentCalenderDetail.getSchedulingDate().replaceAll("-", ""));
        RxViewUtils.click(imgBack, o -> getActivity().onBackPressed());
        locationLoading = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在定位")
                .setCancellable(true);
        tvTag.setText(talentCalenderDetail.getIndustryName());
        // The click is dropped in three cases: AppUtils.onClick() returns true, a mock-location
        // app is found, or the punch device list lacks "1", which shows a toast instead.
        flSubmit.setOnClickListener(view -> {
            if (AppUtils.onClick()) return;
            if (checkHaveFictitiousLocationApp()) return;
            if (!talentCalenderDetail.getPunchDevice().contains("1")) {
                ToastUtils.show("当前任务不支持手机签到");
                return;
            }
            submitClick();
        });
        // Start punches prefetch the work note and the user detail, so submitClick() can open the
        // note later without waiting for it.
        if (isStart()) {
            mPresenter.getTaskWorkNote(talentCalenderDetail.getTaskId(), talentCalenderDetail.getSchedulingName(), talentCalenderDetail.getIndustry());
            mPresenter.getUserDetail();
        }

        // A passed-in time is shown as is only for a start punch whose attType is not 2 and whose
        // punchType is not "3". Every other case asks the server time, and systemTime() then
        // derives selectedTime.
        if (TextUtils.isEmpty(selectedTime) || attType == 2 || "3".equals(punchType) || !isStart()) {
            mPresenter.getSystemTime();
        } else {
            tvDate.setText(selectedTime);
        }

        sv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The top title shows only after the view has scrolled more than 70dp.
                tvTitleTop.setVisibility(scrollY > UIUtil.dip2px(getActivity(), 70) ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * 签到前先检查模拟位置应用是否开启
     */
    protected boolean checkHaveFictitiousLocationApp() {
        // The wait dialog covers only the synchronous scan. A non-empty result becomes the dialog
        // title and returning true stops the submit. Both dialog listeners are empty.
        showWaiteDialog();
        String title = FictitiousLocationUtils.haveFictitiousLocationApp(getActivity());
        closeWaiteDialog();
        if (!TextUtils.isEmpty(title)) {
            new TipDialog.Builder(getActivity())
                    .singleTip(true)
                    .title(title)
                    .rightText("确定")
                    .listener(new TipDialog.OnDialogClickListener() {
                        @Override
                        public void onRightClick() {

                        }

                        @Override
                        public void onLeftClick() {

                        }
                    }).build().show();
            return true;
        }
        return false;
    }

    /**
     * Re-entered each time a prerequisite answers, from needReadWorkNote and
     * readTaskWorkNoteSuccess. On the first call for a start punch with no reading state, it asks
     * the server and returns.
     */
    protected void submitClick() {
        if (readWorkNoteState == null && isStart()) {
            showWaiteDialog();
            mPresenter.isNeedReadWorkNote(LoginUserManager.getInstance().getLoginUser().getTalentId(),
                    talentCalenderDetail.getTaskId(), talentCalenderDetail.getSchedulingName(), talentCalenderDetail.getIndustry(), talentCalenderDetail.getServerCustomerId());
            return;
        } else {
            // When reading is required, the cached note and its url open the note screen. The
            // method returns silently if the note has not loaded yet, and readTaskWorkNoteSuccess
            // later sets the state to "0" so the next pass gets through.
            if (isStart() && "1".equals(readWorkNoteState.getIsNeedRead()) || "2".equals(readWorkNoteState.getIsNeedRead())) {
                if (taskWorkNote == null) return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("object", taskWorkNote);
                bundle.putString("url", readWorkNoteState.getUrl());
                ActivityUtils.switchTo(getActivity(), TaskWorkNoteActivity.class, bundle);
                return;
            }
        }

        // End punches with attType 2 need a time first. systemTime() fills it but does not call
        // back here, so the user must press submit again.
        if (attType == 2 && selectedTime == null) {
            mPresenter.getSystemTime();
            return;
        }

        // Location permission is requested here, and the flow continues in onPermissionsGranted.
        PermissionUtils.request(this, PermissionUtils.REQUEST_COARSE_LOCATION);
    }

    @Override
    public void needReadWorkNote(ReadWorkNoteState bean) {  //返回是否需要阅读
        this.readWorkNoteState = bean;
        submitClick();
    }

    @Override
    public void taskWorkNote(TaskWorkNoteDTO bean) {    //任务阅读内容
        this.taskWorkNote = bean;
    }

    @Override
    public boolean customerError(int code, String msg, Object data) {
        // Only code 3022 is handled here, and msg is parsed as JSON into an AttClash. Any other
        // code returns false.
        if (code == 3022) {
            // 签到时间存在重叠
            AttClash attClash = new Gson().fromJson(msg, AttClash.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("object", attClash);
            // att_type is "1" for a start punch and "2" for an end punch, on every failure screen.
            bundle.putString("att_type", String.valueOf(isStart() ? 1 : 2));
            bundle.putInt("type", 1);
            bundle.putString("message", "签到冲突，本次签到时段与另一任务签到时段重叠");
            // The failure screen is started from the application context, and the host activity is
            // then finished.
            ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, bundle);
            getActivity().finish();
            return true;
        }
        return false;
    }

    @Override
    protected void locationInfo(BDLocation bdLocation) {
        // A fix has arrived, so the retry timer is cancelled and the loading HUD is dismissed.
        handler.removeCallbacks(locationRunnable);
        locationLoading.dismiss();

        // A punch is in range only when both target coordinates are non-empty, both fix
        // coordinates are positive, and the AppUtils.getDistance result is no more than punchRange
        // for a start or endPunchRange for an end. Range strings must be numeric, because
        // parseDouble throws otherwise. For example, with a range of "300", a distance of 250
        // passes and 350 fails.
        if (!TextUtils.isEmpty(talentCalenderDetail.getLatitude())
                && !TextUtils.isEmpty(talentCalenderDetail.getLongitude())
                && bdLocation.getLatitude() > 0
                && bdLocation.getLongitude() > 0
                && Double.parseDouble(isStart() ? talentCalenderDetail.getPunchRange() : talentCalenderDetail.getEndPunchRange())
                >= AppUtils.getDistance(
                Double.parseDouble(talentCalenderDetail.getLatitude()),
                Double.parseDouble(talentCalenderDetail.getLongitude()),
                bdLocation.getLatitude(),
                bdLocation.getLongitude())) {
            mPresenter.checkPunchAbnormal(EnvUtils.getPhoneSign(), LoginUserManager.getInstance().getLoginUser().getTalentId());
        } else {
            // Out of range, or a missing or non-positive coordinate, opens failure type 2 with the
            // fix and the schedule attached.
            Bundle bundle = new Bundle();
            bundle.putString("att_type", String.valueOf(isStart() ? 1 : 2));
            bundle.putString("message", "当前位置不在签到范围内");
            bundle.putInt("type", 2);
            bundle.putParcelable("location", bdLocation);
            bundle.putSerializable("scheduling", talentCalenderDetail);
            ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, bundle);
            getActivity().finish();
        }


    }

    @Override
    public void punchAbnormal(Boolean abnormal) {
        // Null counts as normal. When the device is abnormal, "continue" proceeds to the check and
        // "cancel" ends the flow, because its listener is empty.
        if (abnormal != null && abnormal) {
            new TipDialog.Builder(getActivity())
                    .title("签到设备异常")
                    .content("当前签到设备异常，请使用您常用设备签到。如继续签到，此情况将被记录并反馈给企业。")
                    .leftText("取消")
                    .rightText("继续签到")
                    .listener(new TipDialog.OnDialogClickListener() {
                        @Override
                        public void onRightClick() {
                            punchCheck();
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    }).build().show();
        } else {
            punchCheck();
        }
    }

    private void punchCheck() {
        // Builds the check request with type "1" for start or "2" for end and selectedTime. The
        // server answers through punchCheckSuccess or punchCheckFailed.
        showWaiteDialog();
        Punch punch = new Punch();
        punch.setSchedulingId(talentCalenderDetail.getSchedulingId());
        punch.setType(isStart() ? "1" : "2");
        punch.setTime(selectedTime);
        punch.setIndustry(talentCalenderDetail.getIndustry());
        punch.setIndustryName(talentCalenderDetail.getIndustryName());
        punch.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
        punch.setDeviceNo(EnvUtils.getPhoneSign());
        mPresenter.punchCheck(punch);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Continues only when every requested permission was granted.
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) return;
        switch (requestCode) {
            case PermissionUtils.REQUEST_COARSE_LOCATION:
                locationLoading.show();
                initLocationOption();
                // Removing any pending timeout first keeps a single retry scheduled, which fires
                // 5000 ms later unless locationInfo cancels it.
                handler.removeCallbacks(locationRunnable);
                handler.postDelayed(locationRunnable, 5000);
                break;
        }
    }

    /**
     * Restarts location every 5 seconds until locationInfo removes it. Once the fragment is no
     * longer added, it stops rescheduling and the loop ends.
     */
    private Runnable locationRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                ToastUtils.show("定位失败，即将重试");
                initLocationOption();
                handler.removeCallbacks(locationRunnable);
                handler.postDelayed(locationRunnable, 5000);
            }
        }
    };

    protected void faceCheckSuccess() {
        // Sends the flow to startPunch or endPunch according to isStart().
        if (isStart()) {
            startPunch();
        } else {
            endPunch();
        }
    }

    /**
     * Decides the punch type, which range field applies, how the time is chosen, and whether
     * agreements and work notes are checked.
     */
    protected abstract boolean isStart();

    /**
     * Empty here, so the end branch of toPunch and faceCheckSuccess does nothing unless a subclass
     * overrides it.
     */
    public void endPunch() {

    }


    @Override
    public void pieceUnits(ArrayList<LocalPriceUnit> bean) {

    }

    public void startPunch() {
        // Same request as punchCheck plus schedulingEmployeeIdReceive from this.punch. this.punch
        // must already be set by punchCheckSuccess.
        showWaiteDialog();
        Punch punch = new Punch();
        punch.setSchedulingId(talentCalenderDetail.getSchedulingId());
        punch.setType(isStart() ? "1" : "2");
        punch.setTime(selectedTime);
        punch.setIndustry(talentCalenderDetail.getIndustry());
        punch.setIndustryName(talentCalenderDetail.getIndustryName());
        punch.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
        punch.setDeviceNo(EnvUtils.getPhoneSign());
        punch.setSchedulingEmployeeIdReceive(this.punch.getSchedulingEmployeeIdReceive());
        mPresenter.punch(punch);
    }

    @Override
    public void punchFailed(String message) {
        Log.e("ssss", "punchFailed");
        // Failure type 0 carries the server message unchanged.
        Bundle bundle = new Bundle();
        bundle.putString("att_type", String.valueOf(isStart() ? 1 : 2));
        bundle.putInt("type", 0);
        bundle.putString("message", message);
        ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, bundle);
        getActivity().finish();
    }

    @Override
    public void punchCheckFailed(String message) {
        Log.e("ssss", "punchCheckFailed");
        // Ignored once punchSuccess has run, so a late check failure cannot override a completed
        // punch.
        if (!isPunchSuccess) {
            Bundle bundle = new Bundle();
            bundle.putString("att_type", String.valueOf(isStart() ? 1 : 2));
            bundle.putInt("type", 0);
            bundle.putString("message", message);
            ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, bundle);
            getActivity().finish();
        }
    }

    @Override
    public void punchSuccess(Punch punch, String time) {
        // Set first so that a punchCheckFailed arriving later is ignored.
        isPunchSuccess = true;
        // For punchType "3", the last three characters are cut, so "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy-MM-dd HH:mm". The length check guards short values.
        if ("3".equals(punchType) && !TextUtils.isEmpty(time) && time.length() > 5) {
            punch.setTime(time.substring(0, time.length() - 3));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", punch);
        bundle.putString("name", talentCalenderDetail.getSchedulingName() + " " + talentCalenderDetail.getSchedulingDate().replaceAll("-", ""));
        ActivityUtils.switchTo(WCApplication.getInstance(), AttSuccessActivity.class, bundle);
        getActivity().finish();
    }

    @Override
    public void systemTime(long systemTime) {
        // Bounds are formatted to the minute with ":00" appended. If parsing fails, all three
        // strings stay empty and are only logged.
        String startTimeSet = "";
        String endTimeSet = "";
        String systime = "";
        try {
            startTimeSet = DateUtils.longToString(getStartTime(talentCalenderDetail), "yyyy-MM-dd HH:mm") + ":00";
            endTimeSet = DateUtils.longToString(getEndTime(talentCalenderDetail), "yyyy-MM-dd HH:mm") + ":00";
            systime = DateUtils.longToString(systemTime, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("ssssssystemTime", "startTimeSet==" + startTimeSet + "   endTimeSet==" + endTimeSet + "  systime==" + systime + "  PreHalfNow" + DateUtils.getPreHalfNow(systemTime) + ":00");
        // punchType "3" uses the server time itself and shows a fixed label instead of the time.
        if ("3".equals(punchType)) {
            selectedTime = systime;
            tvDate.setText("实时签到时间");
        } else {
            if (isStart()) {
                // A start punch before the start bound snaps to that bound. For example, with a
                // bound of 09:00 and a server time of 08:40, selectedTime ends in "09:00:00".
                // Otherwise it uses getPreHalfNow plus ":00".
                if (systemTime < getStartTime(talentCalenderDetail)) {
                    selectedTime = startTimeSet;
                } else {
                    selectedTime = DateUtils.getPreHalfNow(systemTime) + ":00";
                }
            } else {
                // An end punch after the end bound snaps to that bound. Otherwise it uses
                // getAfterHalfNow plus ":00".
                if (systemTime > getEndTime(talentCalenderDetail)) {
                    selectedTime = endTimeSet;
                } else {
                    selectedTime = DateUtils.getAfterHalfNow(systemTime) + ":00";
                }
            }
            tvDate.setText(selectedTime);
        }
    }

    private long getStartTime(TalentCalenderDetail item) {
        // Switch "0" uses the schedule date plus workStartTime. Switch "1" prefers a non-empty
        // startTimeSet. Any other switch, or a parse failure, returns 0. A 0 bound is never
        // greater than the server time, so systemTime() then takes the getPreHalfNow branch.
        String startTimeSet = item.getStartTimeSet();
        long startTimeSetLong = DateUtils.getNumer(item.getSchedulingDate() + " " + item.getWorkStartTime());
        if ("0".equals(item.getPunchTimeManageSwitch())) {
            return startTimeSetLong;
        } else if ("1".equals(item.getPunchTimeManageSwitch())) {
            if (TextUtils.isEmpty(startTimeSet)) {
                return startTimeSetLong;
            }
            long startTime = 0L;
            try {
                startTime = DateUtils.stringToLong(startTimeSet, "yyyy-MM-dd HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return startTime;
        } else {
            return 0L;
        }
    }

    private long getEndTime(TalentCalenderDetail item) {
        // A non-empty endWorkTimeSet overrides everything else. Otherwise endWorkType "1" ends on
        // the schedule date, and any other value ends on the next day.
        if (!TextUtils.isEmpty(item.getEndWorkTimeSet())) {
            return DateUtils.getNumer(item.getEndWorkTimeSet());
        }
        String endTimeSet = item.getEndTimeSet();
        long endTimeSetLong = TextUtils.equals(String.valueOf(1), item.getEndWorkType())
                ? DateUtils.getNumer(item.getSchedulingDate() + " " + item.getWorkEndTime())
                : DateUtils.getNumer(DateUtils.getOffsetDay(item.getSchedulingDate(), 1) + " " + item.getWorkEndTime());
        // Same switch rules as getStartTime. A 0 result makes every server time later than the
        // bound, so systemTime() then uses the 0-based endTimeSet string.
        if ("0".equals(item.getPunchTimeManageSwitch())) {
            return endTimeSetLong;
        } else if ("1".equals(item.getPunchTimeManageSwitch())) {
            if (TextUtils.isEmpty(endTimeSet)) {
                return endTimeSetLong;
            }
            long endTime = 0L;
            try {
                endTime = DateUtils.stringToLong(endTimeSet, "yyyy-MM-dd HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return endTime;
        } else {
            return 0L;
        }
    }

    @Override
    public void punchCheckSuccess(Punch punch) {
        // Stored for startPunch. Start punches fetch the agreements once and then check them,
        // while end punches go straight to toPunch.
        this.punch = punch;
        if (isStart()) {
            if (signBeans == null) {
                //绑定员工电子协议
                CustomerBindingEmp param = new CustomerBindingEmp();
                param.setCustomerId(talentCalenderDetail.getServerCustomerId());
                param.setAttributeId(talentCalenderDetail.getAttributeId());
                param.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
                showWaiteDialog();
                mPresenter.getBindCustomerSign(param);
            } else {
                checkSign();
            }
        } else {
            toPunch();
        }
    }

    private void toPunch() {
        // isFacePunch "1" opens face check with alive=true, and otherwise the punch request is
        // sent directly.
        if (isStart()) {
            if ("1".equals(talentCalenderDetail.getIsFacePunch())) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("alive",true);
                ActivityUtils.switchTo(WCApplication.getInstance(), AttFaceCheckActivity.class, bundle);
            } else {
                startPunch();
            }
        } else {
            if ("1".equals(talentCalenderDetail.getIsFacePunch())) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("alive",true);
                ActivityUtils.switchTo(WCApplication.getInstance(), AttFaceCheckActivity.class, bundle);
            } else {
                endPunch();
            }
        }
    }

    @Override
    public void bindCustomerSign(List<ESignBean> bean) {
        // Null is normalized to an empty list, so signBeans becomes non-null and later checks skip
        // the fetch.
        if (bean != null)
            signBeans = bean;
        else
            signBeans = new ArrayList<>();
        checkSign();
    }

    private void checkSign() {
        // Opens the agreement at curSignIndex. With two agreements, index 0 opens, a sign event
        // moves it to 1, which opens, and the next event moves it to 2, which equals the size and
        // goes to toPunch.
        if (signBeans == null || signBeans.isEmpty()) {
            toPunch();
        } else {
            if (curSignIndex == signBeans.size()) {
                toPunch();
            } else {
                EsignSdk.getInstance().startH5Activity(getActivity(), signBeans.get(curSignIndex).getSignUrl());
            }
        }
    }

    @Subscribe
    public void processResult(AuthEvent bean) {
        // Acts only while the reading state is "0" and the result contains both "success" and
        // "sign". readWorkNoteState must be non-null here.
        if ("0".equals(readWorkNoteState.getIsNeedRead())) {
            if (!TextUtils.isEmpty(bean.result) && bean.result.contains("success") && bean.result.contains("sign")) {
                Log.e("TAG", "punch processResult sign success");
                EsignSdk.getInstance().finishH5Activity();
                curSignIndex++;
                checkSign();
            }
        }
    }

    @Override
    public void readTaskWorkNoteSuccess() {
        // Marks the note as read and resumes submitClick(), which now passes the reading branch.
        readWorkNoteState.setIsNeedRead("0");
        submitClick();
    }
}
