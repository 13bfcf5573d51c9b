/*
 * Shows the user's bank cards in a list, with a bottom button that adds a first card when the list
 * is empty and otherwise starts changing the bound card. Loading goes through the presenter's
 * updateData, whose results come back in showListData or errorMessage, and an RxBus event for an
 * added card or a refresh starts it again. The message and changeBindDay fields are shared by the
 * click handler and these callbacks: a stored error blocks the button, and a zero day count makes
 * the button fetch the waiting period first, whose callback then opens the confirmation dialog.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.control.MyBankCardControl;
import com.brarito.person.service.entity.AccountBank;
import com.brarito.person.service.persenter.MyBankCardPresenter;
import com.brarito.person.ui.activity.BankCardAddActivity;
import com.brarito.person.ui.activity.MyBankCardDetailActivity;
import com.brarito.person.ui.adapter.MyBankCardAdapter;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import java.util.List;

/**
 * 列表界面 展示服务器返回的列表数据
 */
public class MyBankCardFragment extends BaseListFragment<MyBankCardAdapter, MyBankCardPresenter> implements MyBankCardControl.View {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.ll_nocard)
    LinearLayout llNoCard;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Error text from the presenter; while it is non-empty the submit button only toasts it, and
     * showListData leaves the no-card panel as errorMessage set it.
     */
    private String message;

    /**
     * Waiting days reported by changeBindTime; 0 means not yet fetched, so a server value of 0
     * makes every click fetch it again.
     */
    private int changeBindDay;

    /**
     * Created once and reused, so its message keeps the day count it had when first built.
     */
    private NormalDialogFragment changeBindDialog;

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("我的银行卡");
        initClick();
        // Click handling is wired before the first load, so the button already reacts when the
        // list arrives.
        mPresenter.updateData();
    }

    /***
     * 按钮的点击事件处理
     */
    private void initClick() {
        RxViewUtils.click(tvSubmit, unused -> {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message);
                return;
            }
            // An empty list leads to adding a first card; the change flow below depends on at
            // least one card being in the adapter.
            if (baseQuickAdapter.getData().isEmpty()) {
                ActivityUtils.switchTo(WCApplication.getInstance() , BankCardAddActivity.class);
            } else {

                if (changeBindDay == 0) {
                    mPresenter.getChangeBindTime();
                } else {
                    showChangeBindDialog();
                }
            }
        });
    }

    /**
     * 列表点击实现
     * @param adapter 列表适配器对象
     * @param view 点击的view对象
     * @param position 点击的position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The position indexes the adapter's own data list, so the card passed on as "object" is
        // the one in the tapped row.
        AccountBank accountBank = baseQuickAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", accountBank);
        ActivityUtils.switchTo(WCApplication.getInstance() , MyBankCardDetailActivity.class, bundle);
    }

    /**
     * 功能：监听是否绑定银行卡
     * @param s 系统自动放入的参数
     */
    @Subscribe(tags = {@Tag("bank_card_add_success"), @Tag("refresh_data")}, thread = EventThread.MAIN_THREAD)
    public void facecheck(String s) {
        // The String payload is ignored; either tag only triggers a reload, delivered on the main
        // thread.
        mPresenter.updateData();
    }

    /**
     * 功能：展示列表数据
     * @param datas 展示的列表数据
     * @param isRefresh 是否加载
     */
    @Override
    public void showListData(List datas, boolean isRefresh) {
        super.showListData(datas, isRefresh);
        // Null is treated the same as an empty list; the no-card panel is filled only when no
        // error text is being shown.
        if (datas == null || datas.isEmpty()) {
            tvSubmit.setText("+ 添加银行卡");
            if(TextUtils.isEmpty(message)) {
                tvMessage.setText("为了保障账户安全，请添加一张您的银行卡，用于收入的发放，仅支持储蓄卡");
                llNoCard.setVisibility(View.VISIBLE);
            }
            srlLayout.setVisibility(View.GONE);
        } else {
            tvSubmit.setText("更换银行卡");
            if (TextUtils.isEmpty(message)) {
                llNoCard.setVisibility(View.GONE);
            }
            srlLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 功能：字面意义，无更多数据
     */
    @Override
    public void noMoreData() {
        baseQuickAdapter.loadMoreEnd(true);
        srlLayout.setRefreshing(false);
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void errorMessage(String message) {
        this.message = message;
        tvMessage.setText(message);
        llNoCard.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void changeBindTime(Integer day) {
        this.changeBindDay = day;
        showChangeBindDialog();
    }

    private void showChangeBindDialog() {
        if (changeBindDialog == null) {
            // Example: changeBindDay 3 gives the text "更换成功后，需4日后可再次更换", one day more than the
            // stored value; the left label is cancel and the right is confirm.
            changeBindDialog = NormalDialogFragment.newInstance("更换成功后，需" + (changeBindDay + 1) + "日后可再次更换", "取消", "确认");
            changeBindDialog.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    // Passes the first card's id, so the add screen is opened for that card rather
                    // than for a new one.
                    bundle.putString("id", baseQuickAdapter.getData().get(0).getId());
                    ActivityUtils.switchTo(WCApplication.getInstance() , BankCardAddActivity.class, bundle);
                }

                @Override
                public void onCancel() {
                }
            });
        }
        changeBindDialog.show(getFragmentManager(), "changBind");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_bankcard;
    }

    @Override
    protected boolean needEmpty() {
        return false;
    }
}
