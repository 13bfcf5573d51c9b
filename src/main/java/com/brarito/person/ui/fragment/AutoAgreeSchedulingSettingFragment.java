/*
 * Lets the user switch between two order-acceptance modes, held as the string "1" or another value
 * in the type field. initData reads the current mode and a minute count from the fragment
 * arguments, shows the check mark on the active row and wires each row's click to setType. setType
 * asks for confirmation in a TipDialog. Only the right button updates the field, swaps the check
 * marks and posts the new value on RxBus under "update_auto_agree_scheduling".
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.brarito.person.R;
import com.brarito.person.ui.view.TipDialog;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

public class AutoAgreeSchedulingSettingFragment extends BaseFragment {
    /**
     * Current mode: "1" selects the agree row, and any other value is shown as the reject row.
     */
    private String type;
    @BindView(R.id.rl_agree)
    RelativeLayout rlAgree;
    @BindView(R.id.rl_reject)
    RelativeLayout rlReject;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.iv_reject)
    ImageView ivReject;

    @Override
    public void initData() {
        tvTitle.setText("接单设置");
        Bundle bundle = getArguments();
        // Expects non-null arguments carrying "type" and "time".
        type = bundle.getString("type");
        String time = bundle.getString("time");
        if ("1".equals(type)) {
            ivAgree.setVisibility(View.VISIBLE);
        } else {
            ivReject.setVisibility(View.VISIBLE);
        }
        // The minute count is inserted as given, so a "time" of "15" shows 15 in the reject row's
        // text.
        tvReject.setText("可拒绝，" + time + "分钟后自动接单");

        RxViewUtils.click(rlAgree, o -> {
            setType("1");
        });
        RxViewUtils.click(rlReject, o -> {
            setType("0");
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auto_agree_scheduling_setting;
    }

    @Override
    public void initInject() {

    }

    /**
     * A click on the row that is already active returns here, so no dialog appears. For example,
     * with type "1" a click on rlAgree does nothing.
     */
    private void setType(String type) {
        if (type.equals(this.type)) {
            return;
        }
        TipDialog dialog = new TipDialog.Builder(getActivity()).title("确认切换任务接单设置？").leftText("取消").
                rightText("确认").
                listener(new TipDialog.OnDialogClickListener() {
                    @Override
                    public void onRightClick() {
                        // The field changes only on confirm, and onLeftClick leaves the state
                        // untouched.
                        AutoAgreeSchedulingSettingFragment.this.type = type;
                        ivAgree.setVisibility("1".equals(AutoAgreeSchedulingSettingFragment.this.type) ? View.VISIBLE : View.GONE);
                        ivReject.setVisibility("1".equals(AutoAgreeSchedulingSettingFragment.this.type) ? View.GONE : View.VISIBLE);

                        // This is posted after the field is updated, so subscribers receive the
                        // newly chosen value.
                        RxBus.get().post("update_auto_agree_scheduling", AutoAgreeSchedulingSettingFragment.this.type);
                        ToastUtils.show("设置成功");

                    }

                    @Override
                    public void onLeftClick() {

                    }
                }).build();
        dialog.show();
    }
}
