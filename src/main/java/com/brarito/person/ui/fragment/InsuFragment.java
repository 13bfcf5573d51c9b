/*
 * Shows a list of insurance policies with a scrolling notice and a date-range filter. initData
 * sets up the view and asks the presenter for the current time and a phone number, which come back
 * through time and insuPhone. time stores the base time, gives it to the adapter, starts a
 * one-minute ticker that moves the adapter's time forward and redraws the rows, and only then
 * loads the list. Choosing a range in the two-date popup passes it to the presenter and reloads.
 * Row buttons open PDF views, and a granted call permission dials the stored number.
 */
package com.brarito.person.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.control.InsuControl;
import com.brarito.person.service.entity.TalentInsuVO;
import com.brarito.person.service.persenter.InsuPresenter;
import com.brarito.person.ui.activity.PdfViewActivity;
import com.brarito.person.ui.adapter.InsuAdapter;
import com.brarito.person.ui.view.ScrollTextView;
import com.brarito.person.ui.view.SelectTwoDayPop;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class InsuFragment extends BaseListFragment<InsuAdapter, InsuPresenter> implements InsuControl.View {

    @BindView(R.id.tv_notice)
    ScrollTextView tvNotice;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;

    /**
     * Created on the first tap of the date row and then reused, so its listener is attached only
     * once.
     */
    private SelectTwoDayPop selectTwoDayPop;
    /**
     * Base time from the time callback, in milliseconds; the ticker adds whole elapsed minutes to
     * it.
     */
    private long time;
    /**
     * Set by the insuPhone callback and dialed once the call permission is granted.
     */
    private String insuPhone;
    /**
     * Ticker subscription, disposed in onDestroyView so ticks stop touching the adapter once the
     * view is gone.
     */
    Disposable disposable;

    /**
     * Ticks once a minute on the main thread, starting one minute after start. Emission n (from 0)
     * adds n + 1 minutes to the base time, e.g. n = 2 adds 180000 ms. The lambda's time is the tick
     * count, not the field.
     */
    private void startShutDown() {
        disposable = Observable.interval(1, 1, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((time) -> {
                    baseQuickAdapter.setTime((time + 1) * 60 * 1000 + this.time);
                    baseQuickAdapter.notifyDataSetChanged();
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stays null if the time callback never arrived before the view was destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void initData() {
        super.initData();
        initView();
        initClick();
    }

    private void initClick() {
        // A tap first marks the label as selected with the folded arrow, then opens or closes the
        // popup.
        RxViewUtils.click(llDate, (c) -> {
            checkView(tvDate, true, true);
            showTimeDialog();
        });
    }

    private void initView() {
        tvTitle.setText("我的保单");
        // Both answers arrive asynchronously; the first list load waits for the time callback.
        mPresenter.currentTime();
        mPresenter.getInsuPhone();
        tvNotice.setText(getString(R.string.tips_notice));
        tvNotice.setSpeed(-3);
    }

    private void showTimeDialog() {
        if (selectTwoDayPop == null) {
            selectTwoDayPop = new SelectTwoDayPop(mActivity, DateUtils.getNowyyyyMMddYear(-3), DateUtils.getNowyyyyMMddYear(0));
            selectTwoDayPop.setSelectedDay(new SelectTwoDayPop.SelectedDay() {
                @Override
                public boolean onDay(String date1, String date2) {
                    // The label stays highlighted, with the unfolded arrow, only while a start
                    // date is chosen.
                    checkView(tvDate, !TextUtils.isEmpty(date1), false);
                    if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
                        // Only checked when both dates are set; a start value above the end value
                        // returns false without touching the label or the presenter.
                        if ((DateUtils.getNumer2(date1) > DateUtils.getNumer2(date2))) {
                            ToastUtils.show("开始时间不能晚于结束时间");
                            return false;
                        }
                    }
                    // Both set gives "date1~date2", e.g. "2020-01-01~2020-02-01"; both empty
                    // restores the placeholder; with only one set the label keeps its old text,
                    // yet the presenter still gets the partial range.
                    if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
                        tvDate.setText(String.format("%s~%s", date1, date2));
                    } else {
                        if (TextUtils.isEmpty(date1) && TextUtils.isEmpty(date2)) {
                            tvDate.setText("时间范围");
                        }
                    }
                    mPresenter.setDate(date1, date2);
                    mPresenter.updateData();
                    return true;
                }

                @Override
                public void dismiss() {
                    // On close, the highlight follows the presenter's stored start date, so
                    // closing without a choice keeps the earlier state.
                    checkView(tvDate, !TextUtils.isEmpty(mPresenter.getStartDate()), false);
                }
            });
        }
        // A tap on the date row while the popup is open closes it.
        boolean isShow = selectTwoDayPop.isShowing();
        if (isShow) {
            selectTwoDayPop.dismiss();
        } else {
            selectTwoDayPop.setFocusable(true);
            selectTwoDayPop.showAsDropDown(llMenu);
        }
    }

    /**
     * Three looks: not checked gives colour c2 and the unfold icon; checked gives c6 with
     * unfold_orange; checked and folded gives c6 with fold_orange. The parameter shadows the field
     * of the same name.
     */
    private void checkView(TextView tvDate, boolean isCheck, boolean isFold) {
        int i = R.mipmap.unfold;
        if (isCheck) {
            i = R.mipmap.unfold_orange;
            tvDate.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
            if (isFold) {
                i = R.mipmap.fold_orange;
            }
        } else {
            tvDate.setTextColor(WCApplication.getInstance().getWColor(R.color.c2));
        }
        Drawable right = getResources().getDrawable(i);
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is set
        // first.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        tvDate.setCompoundDrawables(null, null, right, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The tapped row's item; both buttons open PdfViewActivity with a title and the item's
        // document URL.
        TalentInsuVO insuVO = (TalentInsuVO) adapter.getData().get(position);
        switch (view.getId()) {
            // The tv_call button opens the claim-flow document; it does not place a call.
            case R.id.tv_call:
                Bundle bundle = new Bundle();
                bundle.putString("name", "理赔流程");
                bundle.putString("url", insuVO.getFlow());
                ActivityUtils.switchTo(WCApplication.getInstance(), PdfViewActivity.class, bundle);
                break;
            case R.id.tv_show:
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", "保险细则");
                bundle2.putString("url", insuVO.getRules());
                ActivityUtils.switchTo(WCApplication.getInstance(), PdfViewActivity.class, bundle2);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Acts only when PermissionUtils reports every requested permission as granted.
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) return;
        switch (requestCode) {
            case PermissionUtils.REQUEST_CALL_PHONE:
                // ACTION_CALL dials at once, with no dialer screen in between.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + insuPhone)));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insu;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void time(long time) {
        // Stored before the ticker starts, because every tick adds its offset to this value.
        this.time = time;
        baseQuickAdapter.setTime(time);
        startShutDown();
        mPresenter.updateData();
    }

    @Override
    public void insuPhone(String phone) {
        this.insuPhone = phone;
    }
}
