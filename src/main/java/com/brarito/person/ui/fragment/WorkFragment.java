/*
 * Shows the work home screen, with an advertisement banner, a 2x2 grid of shortcut tiles and a
 * flash-punch button, and handles presenter results through WorkControl.View. initData sets up the
 * dialogs, grid and click handlers, requests banner data and asks for location and phone
 * permissions. Each resume, and each time the fragment is unhidden, pageCheck asks for user
 * details and the monitor count. userDetail then runs a chain of reminders: customer binding,
 * certification, profile, then income and bank card. Each step is gated by a one-shot flag in
 * LoginUserManager that the code clears when the step runs. The flash button leads, through
 * currentTime and qrCodeCheck, to a punch start, punch end or failure screen.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.WorkControl;
import com.brarito.person.service.entity.Advertisement;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.entity.User;
import com.brarito.person.service.entity.UserReportDto;
import com.brarito.person.service.entity.WorkItemEntity;
import com.brarito.person.service.persenter.WorkPresenter;
import com.brarito.person.ui.activity.BaseActivity;
import com.brarito.person.ui.activity.CertificationActivity;
import com.brarito.person.ui.activity.FlashPunchActivity;
import com.brarito.person.ui.activity.IncomeGroupActivity;
import com.brarito.person.ui.activity.InsuActivity;
import com.brarito.person.ui.activity.MonitorCheckActivity;
import com.brarito.person.ui.activity.MyBankCardActivity;
import com.brarito.person.ui.activity.PunchEndActivity;
import com.brarito.person.ui.activity.PunchFailedActivity;
import com.brarito.person.ui.activity.PunchStartActivity;
import com.brarito.person.ui.activity.SchedulingCalendarActivity;
import com.brarito.person.ui.activity.WebViewActivity;
import com.brarito.person.ui.adapter.MainBannerAdapter;
import com.brarito.person.ui.adapter.WorkItemAdapter;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.AppUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：工作
 **/
public class WorkFragment extends BaseFragment<WorkPresenter> implements WorkControl.View {


    @BindView(R.id.f_rv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.img_flash)
    ImageView imgFlash;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_gradient)
    ImageView imgGradient;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Grid adapter. monitorCheckCount reads its item at index 3, so it relies on the order set in
     * createData.
     */
    private WorkItemAdapter workItemAdapter;
    /**
     * Built only by createData. Its order fixes each tile's index.
     */
    private List<WorkItemEntity> workItemEntityList;
    /**
     * Built once in initData and shown by checkDialogFlag to uncertified users. Cancelling it
     * records today's date.
     */
    private NormalDialogFragment authDialog;
    /**
     * Built once in initData and shown by bindCard when the card status is 0.
     */
    private RedmineTipDialogFragment bankCardDialog;
    /**
     * Replaced on every bannerList call.
     */
    private MainBannerAdapter bannerAdapter;

    @Override
    public void initInject() {
        // Must run before any mPresenter call; the injector assigns mPresenter.
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        // Configures the banner indicator before banner data is requested. The data arrives in
        // bannerList.
        initView();
        mPresenter.getBanner();
        authDialog = NormalDialogFragment.newInstance("实名认证提醒", "您还未实名认证，无法使用添加任务、签到、添加银行卡等功能，请尽快进行实名认证", "暂不需要", "去实名认证");
        authDialog.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
            @Override
            public void onConfirm() {
                ActivityUtils.switchTo(WCApplication.getInstance(), CertificationActivity.class);
            }

            @Override
            public void onCancel() {
                // Cancelling stores today's date through saveMainDateTip. No method in this file
                // reads that date.
                LoginUserManager.getInstance().saveMainDateTip(DateUtils.getNowyyyyMMdd());
            }
        });
        bankCardDialog = RedmineTipDialogFragment.newInstance("银行卡未绑定", "您还未绑定银行卡，请添加一张您的银行卡，以免耽误收入及时发放", "暂不需要", "去绑卡");
        bankCardDialog.setOnNormalDialogClicked(new RedmineTipDialogFragment.OnNormalDialogClicked() {
            @Override
            public void onConfirm() {
                ActivityUtils.switchTo(WCApplication.getInstance(), MyBankCardActivity.class);
            }

            @Override
            public void onCancel() {
                LoginUserManager.getInstance().saveMainDateTip(DateUtils.getNowyyyyMMdd());
            }

            @Override
            public void onRedmineCheck(boolean isChecked) {
                // Checking the box stores the current time, so checkDialogFlag skips the card
                // check for seven days. Unchecking stores 0, which checkDialogFlag treats as never
                // reminded.
                if (isChecked) {
                    LoginUserManager.getInstance().saveBindCardTipDate(System.currentTimeMillis());
                } else {
                    LoginUserManager.getInstance().saveBindCardTipDate(0);
                }
            }
        });
        workItemAdapter = new WorkItemAdapter();
        // Two spans per row, so the four tiles from createData form two rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(workItemAdapter);
        // Only certified users open the activity class held by the tapped WorkItemEntity. Others
        // get a new certification dialog whose cancel does nothing, unlike authDialog.
        workItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (LoginUserManager.getInstance().isCertification()) {
                ActivityUtils.switchTo(WCApplication.getInstance(), ((WorkItemEntity) adapter.getItem(position)).getClazz());
            } else {
                NormalDialogFragment cerDialog = NormalDialogFragment.newInstance("实名认证提醒", "您还未实名认证，无法使用添加任务、签到、添加银行卡等功能，请尽快进行实名认证", "暂不需要", "去实名认证");
                cerDialog.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
                    @Override
                    public void onConfirm() {
                        ActivityUtils.switchTo(WCApplication.getInstance(), CertificationActivity.class);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                cerDialog.show(getFragmentManager(), "tocer");
            }
        });

        // Same certification gate as the tiles. The waiting dialog goes up before checkFlashPunch
        // is sent.
        RxViewUtils.click(imgFlash, view -> {
            if (LoginUserManager.getInstance().isCertification()) { //已实名认证,查询打卡任务
                showWaiteDialog();
                mPresenter.checkFlashPunch();
            } else {
                NormalDialogFragment cerDialog = NormalDialogFragment.newInstance("实名认证提醒", "您还未实名认证，无法使用添加任务、签到、添加银行卡等功能，请尽快进行实名认证", "暂不需要", "去实名认证");
                cerDialog.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
                    @Override
                    public void onConfirm() {
                        ActivityUtils.switchTo(WCApplication.getInstance(), CertificationActivity.class);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                cerDialog.show(getFragmentManager(), "tocer");
            }
        });
        // Must come after the adapter is created above, because createData calls setNewData on it.
        createData();
        // Location is not started here. It starts only from onPermissionsGranted.
        PermissionUtils.request(this, PermissionUtils.REQUEST_COARSE_LOCATION);
        PermissionUtils.request(this, PermissionUtils.REQUEST_PHONE_SETTING);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Location tracking starts only when checkAllGranted passes for this request code.
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
            return;
        }
        initLocationOption();
    }

    @Override
    protected void locationInfo(BDLocation bdLocation) {
        // Each location fix passed in by the base class is wrapped in UserReportDto and reported
        // through the presenter.
        mPresenter.reportLocation(new UserReportDto(bdLocation));
    }

    private void initView() {
        banner.addBannerLifecycleObserver(this) // 添加生命周期观察者
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorSelectedColorRes(R.color.c6)
                .setIndicatorNormalColorRes(R.color.white)
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicatorSpace((int) BannerUtils.dp2px(20))
                .setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)))
                .setIndicatorWidth(20, 20);
    }

    /**
     * Sends two requests. userDetail starts the reminder chain and monitorCheckCount updates the
     * monitoring tile's count.
     */
    private void pageCheck() {
        mPresenter.getUserDetail();
        mPresenter.getMonitorCheckCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flash button is enabled only while the fragment is visible. Becoming visible also
        // refreshes the data through pageCheck.
        if (!hidden) {
            pageCheck();
            imgFlash.setEnabled(true);
        } else {
            imgFlash.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from another activity also runs pageCheck, so the certification state and the
        // count are reloaded.
        pageCheck();
    }


    @Override
    public void userDetail(User user) {
        // The customer-binding check runs only while its flag is set, and the flag is cleared
        // before the request. bindCustomer continues the chain only for a nonzero status. Users
        // without a talent id go straight to checkDialogFlag.
        if (LoginUserManager.getInstance().getCheckCustomerBindFlag() && !TextUtils.isEmpty(LoginUserManager.getInstance().getLoginUser().getTalentId())) {
            LoginUserManager.getInstance().setCheckCustomerBindFlag(false);
            mPresenter.checkBindCustomer();
        } else {
            checkDialogFlag();
        }
    }

    /**
     * Works through the reminders in order: certification, then profile, then the income and bank
     * card check. An early return ends the chain for this pass.
     */
    private void checkDialogFlag() {
        // The certification reminder is one-shot because its flag is cleared first. Uncertified
        // users see authDialog, shown only when the host BaseActivity reports isStateEnable, and
        // the chain stops there. Certified users fall through.
        if (LoginUserManager.getInstance().getCheckInfoDialogFlag()) {
            LoginUserManager.getInstance().setCheckInfoDialogFlag(false);
            if (!LoginUserManager.getInstance().isCertification()) {
                hide(authDialog);
                if (((BaseActivity) getActivity()).isStateEnable()) {
                    authDialog.show(getFragmentManager(), "tocer");
                }
                return;
            }
        }
        // Without a talent id, the profile and card checks are both skipped.
        if (TextUtils.isEmpty(LoginUserManager.getInstance().getLoginUser().getTalentId())) {
            return;
        }
        long userInfoTipDate = LoginUserManager.getInstance().getUserInfoTipDate();
        // Seven days is 7*24*60*60*1000 = 604,800,000 ms, which fits in an int. For example, a tip
        // stored eight days earlier gives 691,200,000 > 604,800,000, so it is due. A stored 0
        // counts as never shown.
        boolean needUserInfoTipDialog = userInfoTipDate == 0 || System.currentTimeMillis() - userInfoTipDate > 7 * 24 * 60 * 60 * 1000; //提示过期 ，或者从未提示过
        if (needUserInfoTipDialog) {
            if (LoginUserManager.getInstance().getCheckPerfectUserFlag()) {
                // getTalent() must be non-null here. An isValidInfo of "0" clears the flag and
                // returns, so the card check is skipped on this pass.
                if ("0".equals(LoginUserManager.getInstance().getLoginUser().getTalent().getIsValidInfo())) {
                    LoginUserManager.getInstance().setCheckPerfectUserFlag(false);
                    return;
                }
            }
        }
        long bindCardTipDate = LoginUserManager.getInstance().getBindCardTipDate();
        boolean needBindCardDialog = bindCardTipDate == 0 || System.currentTimeMillis() - bindCardTipDate > 7 * 24 * 60 * 60 * 1000; //提示过期 ，或者从未提示过
        // The card reminder takes three calls. checkMoney leads to moneyIncome, a positive amount
        // leads to checkBindCard, and bindCard with status 0 shows the dialog.
        if (needBindCardDialog) {
            if (LoginUserManager.getInstance().getCheckBindCardFlag()) {
                mPresenter.checkMoney(); //查询是否有收入
            }
        }
    }

    @Override
    public void bindCard(int status) {
        // Clearing the flag before showing means the card dialog appears once per flag setting. It
        // is shown only when the activity reports isStateEnable.
        if (status == 0) { //未绑定
            LoginUserManager.getInstance().setCheckBindCardFlag(false);
            hide(bankCardDialog);
            if (((BaseActivity) getActivity()).isStateEnable()) {
                bankCardDialog.show(getFragmentManager(), "bankcard");
            }
        }
    }

    @Override
    public void bindCustomer(int status) {
        // Status 0 ends the reminder chain. Any other value continues to checkDialogFlag.
        if (status != 0) {
            checkDialogFlag();
        }
    }

    @Override
    public void qrCodeCheckSuccess(TalentCalenderDetail bean) {
        // size is 0 when punches is null or empty. isEnd is true when the last punch has no
        // workEndTime, which is an open punch. For example, with punches [ended, open], size is 2,
        // the last has an empty end, and PunchEndActivity opens.
        int size = bean.getPunches() == null || bean.getPunches().isEmpty() ? 0 : bean.getPunches().size();
        boolean isEnd = size != 0 && TextUtils.isEmpty(bean.getPunches().get(size - 1).getWorkEndTime());
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", bean);
        bundle.putInt("att_type", 2);
        bundle.putString("customer_id", bean.getCustomerId());
        bundle.putString("punch_type", bean.getPunchType());
        ActivityUtils.switchTo(WCApplication.getInstance(), isEnd ? PunchEndActivity.class : PunchStartActivity.class, bundle);
    }

    @Override
    public void currentTime(long time, TalentCalenderDetail obj) {
        // Same open-punch test as qrCodeCheckSuccess, applied before the QR check is sent.
        int size = obj.getPunches() == null || obj.getPunches().isEmpty() ? 0 : obj.getPunches().size();
        boolean isEnd = size != 0 && TextUtils.isEmpty(obj.getPunches().get(size - 1).getWorkEndTime());
        if (!isEnd) {
            // With no open punch and no start-time setting, the end of the shift is the deadline.
            // An EndWorkType of "1" uses the scheduling date itself; any other value uses the next
            // day.
            if (TextUtils.isEmpty(obj.getStartTimeSet())) {
                //任务超过签到时间范围
                long end;
                boolean isToday = TextUtils.equals(String.valueOf(1), obj.getEndWorkType());
                if (isToday) { //当日
                    DateUtils.getNumer(obj.getSchedulingDate() + " " + obj.getWorkStartTime());
                } else { //隔日
                    DateUtils.getNumer(DateUtils.getOffsetDay(obj.getSchedulingDate(), 1) + " " + obj.getWorkStartTime());
                }
                end = isToday ? DateUtils.getNumer(obj.getSchedulingDate() + " " + obj.getWorkEndTime()) :
                        DateUtils.getNumer(DateUtils.getOffsetDay(obj.getSchedulingDate(), 1) + " " + obj.getWorkEndTime());
                // Sign-in is refused only when the time is past the end and there are no punches
                // at all. Otherwise control reaches getQrCodeCheck.
                if (time > end && obj.getPunches() == null) {
                    //提示不能签到
                    Bundle bundle = new Bundle();
                    bundle.putString("att_type", String.valueOf(2));
                    bundle.putInt("type", 0);
                    bundle.putString("message", "此任务此标签岗位已超过结束签到时间，暂不能签到");
                    ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, bundle);
                    return;
                }
            }
        } else { //未签退
            // With an open punch, the end-time setting is the deadline. If it is empty, the shift
            // end is used. If it fails to parse, the deadline is 0, so any positive time is past
            // it.
            String startTime = obj.getEndTimeSet();
            long start;
            //任务超过签到时间范围
            boolean isToday = TextUtils.equals(String.valueOf(1), obj.getEndWorkType());
            long end = isToday ? DateUtils.getNumer(obj.getSchedulingDate() + " " + obj.getWorkEndTime()) :
                    DateUtils.getNumer(DateUtils.getOffsetDay(obj.getSchedulingDate(), 1) + " " + obj.getWorkEndTime());
            if (TextUtils.isEmpty(startTime)) {
                start = end;
            } else {
                try {
                    start = DateUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm");
                } catch (ParseException e) {
                    e.printStackTrace();
                    start = 0;
                }
            }
            if (time > start && obj.getPunches() == null) {
                Bundle bundle = new Bundle();
                bundle.putString("att_type", String.valueOf(2));
                bundle.putInt("type", 0);
                bundle.putString("message", "此任务此标签岗位已超过结束签到时间，暂不能签到");
                ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, bundle);
                return;
            }
        }
        // Reached only when neither refusal branch returned.
        getQrCodeCheck(obj);
    }

    private void getQrCodeCheck(TalentCalenderDetail obj) {
        // The waiting dialog is shown first. obj is passed along with its scheduling id and
        // industry.
        showWaiteDialog();
        mPresenter.qrCodeCheck(obj.getSchedulingId(), obj.getIndustry(), obj);
    }

    @Override
    public void attCheckfailed(String message) {
        // The failure screen gets type 0 and the given message, with no att_type extra.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("message", message);
        ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, bundle);
    }

    @Override
    public void goFlash() {
        // When AppUtils.onClick returns true, the call is dropped and FlashPunchActivity is not
        // opened.
        if (AppUtils.onClick()) {
            return;
        }
        ActivityUtils.switchTo(WCApplication.getInstance(), FlashPunchActivity.class);
    }

    @Override
    public void moneyIncome(Double aDouble) {
        // Only a positive amount leads on to the bank card check. A null value would throw when
        // unboxed.
        if (aDouble > 0) { //有收入
            mPresenter.checkBindCard();
        }
    }

    @Override
    public void bannerList(List<Advertisement> bannerList) {
        // A null or empty list hides the banner, but the adapter is still created and the banner
        // started with that list.
        boolean isShowBanner = bannerList != null && !bannerList.isEmpty();
        if (isShowBanner) {
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
        bannerAdapter = new MainBannerAdapter(bannerList);
        banner.setAdapter(bannerAdapter);
        banner.setBannerRound(8).start();
        bannerAdapter.setOnBannerListener((data, position) -> {
            Advertisement banner = (Advertisement) data;
            // jumpWay must be numeric, otherwise parseInt throws. 0 and 1 do nothing, and 2 opens
            // WebViewActivity with the item's name as title and jumpUrl as url. Any other value is
            // ignored.
            int status = Integer.parseInt(banner.getJumpWay());
            switch (status) {
                case 0: //不跳转
                    break;
                case 1: //平台内跳转(暂未)

                    break;
                case 2:
                    Bundle bundle = new Bundle();
                    bundle.putString("title", banner.getName());
                    bundle.putString("url", banner.getJumpUrl());
                    ActivityUtils.switchTo(WCApplication.getInstance(), WebViewActivity.class, bundle);
                    break;
            }
        });
    }

    @Override
    public void monitorCheckCount(int size) {
        // Index 3 is the monitoring tile because createData adds it fourth. The whole grid is
        // redrawn.
        workItemAdapter.getData().get(3).setUnProcessCount(size);
        workItemAdapter.notifyDataSetChanged();
    }

    /**
     * The tiles keep ids 1, 2, 3 and 5 in that order. Any change in order moves the index that
     * monitorCheckCount updates.
     */
    private void createData() {
        workItemEntityList = new ArrayList<>();
        workItemEntityList.add(new WorkItemEntity(1, "我的任务", R.mipmap.schedule, SchedulingCalendarActivity.class));
        workItemEntityList.add(new WorkItemEntity(2, "我的收入", R.mipmap.income, IncomeGroupActivity.class));
        workItemEntityList.add(new WorkItemEntity(3, "我的保单", R.mipmap.policy, InsuActivity.class));
        workItemEntityList.add(new WorkItemEntity(5, "在岗监测", R.mipmap.monitor, MonitorCheckActivity.class));
        workItemAdapter.setNewData(workItemEntityList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Subscribe(tags = {@Tag("new_customerinfo")}, thread = EventThread.MAIN_THREAD)
    public void customerInfo(String content) {
    }
}
