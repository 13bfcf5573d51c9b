/*
 * Lets the user join a task by entering a code. The code view's listener toggles isComplete, and
 * the submit button sends the entered text to the presenter only when isComplete is true;
 * otherwise it shows a toast. A separate button opens ApplyActivity, and joinSuccess shows a toast
 * and closes the host activity.
 */
package com.brarito.person.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.control.CodeJoinSchedulingControl;
import com.brarito.person.service.persenter.CodeJoinSchedulingPresenter;
import com.brarito.person.ui.activity.ApplyActivity;
import com.brarito.person.ui.view.VerifyCodeView;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class CodeJoinSchedulingFragment extends BaseFragment<CodeJoinSchedulingPresenter> implements CodeJoinSchedulingControl.View {

    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_request)
    TextView tvRequest;

    @Override
    public void initData() {
        tvTitle.setText("加入任务");
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Set when the code view reports complete input and cleared when it reports
                // invalid content. The submit button checks this flag instead of reading the text
                // itself.
                isComplete = true;
            }

            @Override
            public void invalidContent() {
                isComplete = false;
            }
        });
        RxViewUtils.click(tvSubmit, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (isComplete) {
                    // The waiting dialog is shown before the request is sent. Once the request is
                    // sent, the only visible outcome handled in this class is joinSuccess.
                    showWaiteDialog();
                    mPresenter.code(verifyCodeView.getEditContent());
                } else {
                    ToastUtils.show("请填写验证码");
                }
            }
        });
        RxViewUtils.click(tvRequest, consumer -> {
            ActivityUtils.switchTo(WCApplication.getInstance(), ApplyActivity.class);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_code_join_scheduling;
    }

    /**
     * Starts as false, so the submit button only shows the toast until the code view first reports
     * complete input.
     */
    private boolean isComplete;

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * The toast tells the user to wait for approval, and the host activity is then closed.
     */
    @Override
    public void joinSuccess() {
        ToastUtils.show("申请成功，请等待商家通过");
        getActivity().finish();
    }
}
