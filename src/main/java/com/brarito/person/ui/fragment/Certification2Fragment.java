/*
 * Lets the user confirm the name and ID number from an ID card entity, checks them locally and
 * sends the number to the presenter for verification. setArguments must run before initData,
 * because initData reads the entity and paths it fills in. The presenter answers through
 * checkSuccess or customerError, and customerError also calls checkSuccess for code 13012.
 * checkSuccess packs the edited fields and the two image paths into a TalentVerified and asks the
 * host activity to switch to TYPE_3. A "verified_mobile" bus event closes the activity.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.http.TalentVerified;
import com.brarito.person.interfaces.ISwitchFragmentListener;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.Certification2Control;
import com.brarito.person.service.entity.IDCardEntity;
import com.brarito.person.service.persenter.Certification2Presenter;
import com.brarito.person.ui.activity.AttFaceCheckActivity;
import com.brarito.person.ui.activity.CertificationActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.DataCheckUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class Certification2Fragment extends BaseFragment<Certification2Presenter> implements Certification2Control.View {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.edt_name)
    EditText edtName;

    @BindView(R.id.edt_idcard)
    EditText edtIdcard;


    /**
     * This stays null when the arguments have no "object" entry, and initData then leaves both
     * fields empty.
     */
    IDCardEntity idCardEntity = null;
    ISwitchFragmentListener switchFragmentListener;
    String natUrl = "";
    String picUrl = "";

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // The entity and both image paths come from the arguments, and each one becomes null if
        // its key is missing, which replaces the empty-string defaults.
        this.idCardEntity = (IDCardEntity)args.getSerializable("object");
        natUrl = args.getString("path");
        picUrl = args.getString("path2");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_certification_2;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        // The host activity must implement ISwitchFragmentListener, or this cast throws
        // ClassCastException.
        switchFragmentListener = (ISwitchFragmentListener) mActivity;

        if (idCardEntity != null) {
            edtName.setText(idCardEntity.getName());
            // The submit handler and checkSuccess remove spaces from this field, so spacing added
            // by the display format or by the user never reaches validation or the request.
            edtIdcard.setText(EntityStringUtils.cutIdcard(idCardEntity.getId()));
        }else {
            edtName.setText(null);
            edtIdcard.setText(null);
        }
        //过滤证件号中的非法字符
        edtIdcard.addTextChangedListener(idcardWatch);

        //校验并提交身份信息
        RxViewUtils.click(tvSubmit, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The checks run in order and stop at the first failure, each with a toast: empty
                // name, a name that chineseName rejects, an empty ID, and then an ID that is
                // invalid once spaces are removed.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    ToastUtils.show("姓名不能为空");
                    return;
                }
                if (!DataCheckUtils.chineseName(edtName.getText().toString())) {
                    ToastUtils.show("姓名只能是中文");
                    return;
                }
                if (TextUtils.isEmpty(edtIdcard.getText().toString())) {
                    ToastUtils.show("身份证不能为空");
                    return;
                }
                String idcard = edtIdcard.getText().toString().replace(" ", "");
                if (!DataCheckUtils.checkIdCard(idcard)) {
                    ToastUtils.show("请输入正确的身份证号");
                    return;
                }

                // Only input that passes every check gets here, and the presenter receives the ID
                // number with its spaces removed.
                showWaiteDialog();
                mPresenter.checkIdCard(idcard);
            }
        });

    }

    /**
     * 过滤证件号中的非法字符
     */
    private TextWatcher idcardWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Setting the filtered text fires this watcher again; the equality check ends that
            // second pass because the text is already filtered, and setSelection puts the cursor
            // back at the end.
            String text = edtIdcard.getText().toString();
            String newText = EntityStringUtils.stringIdCardFilter(text);
            if (!text.equals(newText)) {
                edtIdcard.setText(newText);
                edtIdcard.setSelection(newText.length());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

    };



    @Override
    public boolean customerError(int code, String msg, Object o) {
        // Returns true for the two codes handled here; any other code returns false and is left to
        // the caller.
        switch (code) {

            case 1301:
                // For code 1301 a dialog offers two actions: the first one closes the activity and
                // logs in again, and the second opens AttFaceCheckActivity with type 1, the ID
                // number without spaces, and alive set to true.
                SingleMessageDialogFragment exits = SingleMessageDialogFragment.newInstance("身份信息已注册", msg, "使用原手机号登录", "更新登录手机号");
                exits.setOnNormalDialogClicked(new SingleMessageDialogFragment.OnNormalDialogClicked() {
                    @Override
                    public void onConfirm() {
                        getActivity().finish();
                        LoginUserManager.getInstance().reLogin(getActivity());
                    }

                    @Override
                    public void onConfirm2() {
                        //更新登录手机号
                        String idcard = edtIdcard.getText().toString().replace(" ","");
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("id_card", idcard);
                        bundle.putBoolean("alive",true);
                        ActivityUtils.switchTo(WCApplication.getInstance(), AttFaceCheckActivity.class, bundle);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                exits.show(getFragmentManager(), "exits");
                return true;


            case 13012:
                // Code 13012 continues as a pass, with jump value 2.
                checkSuccess(2);
                return true;
        }

        return false;
    }

    @Override
    public void checkSuccess(int jump) {
        TalentVerified user = new TalentVerified();
        // Spaces are removed from the name and the ID; natUrl is sent as the negative image and
        // picUrl as the positive image.
        user.setIdCard(edtIdcard.getText().toString().replaceAll(" ",""));
        user.setRealName(edtName.getText().toString().replaceAll(" ",""));
        user.setIdCardNegative(natUrl);
        user.setIdCardPositive(picUrl);

        //下一步
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", user);
        bundle.putInt("type", jump);
        // If initData has not run, the listener is null and the switch is skipped without any
        // notice.
        if (switchFragmentListener != null)
            switchFragmentListener.switchFragment(CertificationActivity.TYPE_3, bundle);
    }

    @Subscribe(
            tags = {
                    @Tag("verified_mobile")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void verifiedMobileSuccess(String mobile) {
        // Any mobile value closes the host activity; the argument is not read.
        getActivity().finish();
    }
}
