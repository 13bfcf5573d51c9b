/*
 * Binds the logged-in talent to a customer read from a QR entity, collecting skills first and
 * going through e-sign contracts before the final bind. Submitting needs real-name certification
 * and at least one skill, then asks the presenter whether the binding already exists. If not,
 * contracts are fetched once into signBeans and opened one at a time through EsignSdk, and each
 * AuthEvent that reports a signing success advances curSignIndex. After the last contract,
 * querySignStatus decides between opening BindCustomerPdfActivity and calling bindCustomer
 * directly; the sign_contract_success bus event also leads to bindCustomer.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belretra.esignsdk.EsignSdk;
import com.belretra.esignsdk.data.AuthEvent;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.http.CustomerBindingEmp;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.BindCustomerControl;
import com.brarito.person.service.entity.ESignBean;
import com.brarito.person.service.entity.QrCodeEntity;
import com.brarito.person.service.entity.TalentSkill;
import com.brarito.person.service.persenter.BindCustomerPresenter;
import com.brarito.person.ui.activity.BindCustomerPdfActivity;
import com.brarito.person.ui.activity.CertificationActivity;
import com.brarito.person.ui.activity.SelectSkillActivity;
import com.brarito.person.ui.adapter.TagsHadAdapter;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BindCustomerFragment extends BaseFragment<BindCustomerPresenter> implements BindCustomerControl.View {

    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.f_rv_had)
    RecyclerView rvHad;
    @BindView(R.id.fl_skill)
    FrameLayout flSkill;
    @BindView(R.id.fl_settle)
    FrameLayout flSettle;

    /**
     * Customer data from the "object" argument; its id, attribute id, sign attachment id,
     * settlement type and source feed the requests below.
     */
    QrCodeEntity qrCodeEntity;

    /**
     * Skills to bind, replaced as a whole by the default-skill result or the checked_skill event
     * and sent with the final bind request.
     */
    private ArrayList<TalentSkill> talentSkills;

    private TagsHadAdapter tagsHadAdapter;

    /**
     * Contracts to sign; null until the first fetch, so later submits reuse the list instead of
     * fetching it again.
     */
    private List<ESignBean> signBeans;

    /**
     * Index of the next contract to open; it only grows, so reaching signBeans.size() means every
     * contract is signed.
     */
    private int curSignIndex = 0;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        qrCodeEntity = (QrCodeEntity) args.getSerializable("object");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_customer;
    }

    @Subscribe(tags = {
        @Tag("checked_skill")
    }, thread = EventThread.MAIN_THREAD)
    public void skill(ArrayList<TalentSkill> talentSkills) {
        // Receives a skill list posted on RxBus under checked_skill, on the main thread, and makes
        // it the adapter's data.
        this.talentSkills = talentSkills;
        tagsHadAdapter.setNewData(this.talentSkills);
        tagsHadAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        tvTitle.setText("绑定商家");

        // A toc of "1" hides the settlement row; any other value, null included, shows it.
        if (TextUtils.equals(qrCodeEntity.getToc(), "1")) {
            flSettle.setVisibility(View.GONE);
        } else {
            flSettle.setVisibility(View.VISIBLE);
        }
        tvCustomer.setText(qrCodeEntity.getName());
        tvSettlement.setText(EntityStringUtils.getSettlementType(qrCodeEntity.getSt()));

        talentSkills = new ArrayList<>();

        tagsHadAdapter = new TagsHadAdapter();
        rvHad.setAdapter(tagsHadAdapter);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvHad.setLayoutManager(layoutManager);

        tagsHadAdapter.setNewData(this.talentSkills);
        // Deletion is off, so the tags change only when the whole list is replaced.
        tagsHadAdapter.setSupportDelete(false);

        initClick();

        // Fills the tags with default skills through the defaultSkill callback.
        mPresenter.getDefaultSkill();
    }

    private void initClick( ) {

        RxViewUtils.click(flSkill, o -> {
            Bundle bundle = new Bundle();
            // Passes the current list under "list" to the skill picker.
            bundle.putSerializable("list", talentSkills);
            ActivityUtils.switchTo(WCApplication.getInstance(), SelectSkillActivity.class, bundle);
        });

        RxViewUtils.click(tvSubmit, o -> {

            //是否实名认证了
            if (!LoginUserManager.getInstance().isCertification()) {
                // An uncertified user gets a prompt that leads to CertificationActivity, and the
                // submit stops here.
                final NormalDialogFragment certerDialogFragment = NormalDialogFragment.newInstance("实名认证提醒",
                    "您还未实名认证，无法使用添加任务、签到、添加银行卡等功能，请尽快进行实名认证", "暂不需要",
                    "去实名认证");

                certerDialogFragment.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        ActivityUtils.switchTo(
                            WCApplication.getInstance(), CertificationActivity.class);
                    }
                });
                certerDialogFragment.show(getFragmentManager(), "tocer");
                return;
            }

            // Checks the adapter's data, which is set to the same list as talentSkills on every
            // update.
            if (tagsHadAdapter.getData().isEmpty()) {
                ToastUtils.show("技能不能为空");
                return;
            }
            showWaiteDialog();
            // The answer comes back through isBindCustomer(boolean).
            mPresenter.isBindCustomer(qrCodeEntity.getId(),
                LoginUserManager.getInstance().getLoginUser().getTalentId()
            );

        });
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void bindResult(Object msg) {
        ToastUtils.show("绑定成功");
        getActivity().finish();
    }

    @org.greenrobot.eventbus.Subscribe
    public void processResult(AuthEvent authEvent) {
        // Only results containing both "success" and "sign" count; anything else leaves the index
        // unchanged and the H5 page open.
        if (!TextUtils.isEmpty(authEvent.result) && authEvent.result.contains("success")
            && authEvent.result.contains("sign")) {
            Log.e("TAG", "bindcustomer processResult sign success");
            EsignSdk.getInstance().finishH5Activity();
            // The index moves on before checkSign, so that call opens the next contract or, after
            // the last one, queries the status.
            curSignIndex++;
            checkSign();
        }
    }

    @Override
    public void defaultSkill(ArrayList<TalentSkill> talentSkills) {
        this.talentSkills = talentSkills;
        tagsHadAdapter.setNewData(this.talentSkills);
        tagsHadAdapter.notifyDataSetChanged();
    }

    @Override
    public void signStatus(String status) {
        closeWaiteDialog();
        // Status "1" or "2" opens the PDF agreement screen with the customer id and sign
        // attachment id; any other value, null included, binds straight away.
        if ("2".equals(status) || "1".equals(status)) {
            Bundle bundle = new Bundle();
            bundle.putString("customer_id", qrCodeEntity.getId());
            bundle.putString("att_type", qrCodeEntity.getSignAttId());
            ActivityUtils.switchTo(getActivity(), BindCustomerPdfActivity.class, bundle);
        } else {
            bindCustomer();
        }
    }

    @Override
    public void isBindCustomer(boolean exist) {
        if (exist) {
            ToastUtils.show("你已与该商家绑定");
        } else {

            // The first submit fetches the contracts; a later submit resumes at curSignIndex
            // without fetching again.
            if (signBeans == null) {
                CustomerBindingEmp customerBindingEmp = new CustomerBindingEmp();
                customerBindingEmp.setCustomerId(qrCodeEntity.getId());
                customerBindingEmp.setAttributeId(qrCodeEntity.getAttrid());
                customerBindingEmp.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
                showWaiteDialog();
                mPresenter.getBindCustomerSign(customerBindingEmp);
            } else {
                checkSign();
            }

        }
    }

    @Override
    public void bindCustomerSign(List<ESignBean> signBeans) {
        // A null response becomes an empty list so checkSign goes straight to the agreement check
        // and later submits skip the fetch.
        this.signBeans = signBeans == null ? new ArrayList<>() : signBeans;
        checkSign();
    }

    // Opens the next pending contract for signing, or checks the hand-signed agreement once all
    // are signed
    private void checkSign() {
        // Example: three contracts give indexes 0, 1, 2; the check happens once the index reaches 3.
        if (signBeans == null || signBeans.isEmpty()) {
            // No contracts to sign, so it goes straight to the agreement status check.
            mPresenter.querySignStatus(qrCodeEntity.getId(), qrCodeEntity.getSignAttId());
        } else {
            if (curSignIndex == signBeans.size()) {
                mPresenter.querySignStatus(qrCodeEntity.getId(), qrCodeEntity.getSignAttId());
            } else {
                EsignSdk.getInstance().startH5Activity(getActivity(), signBeans.get(curSignIndex).getSignUrl());
            }
        }
    }

    @Subscribe(tags = {
        @Tag("sign_contract_success")
    }, thread = EventThread.MAIN_THREAD)
    public void singContractSuccess(String msg) {
        // Posted on RxBus under sign_contract_success; binds without checking the sign status
        // again.
        bindCustomer();
    }

    /**
     * Builds the final request with status "1", the current skill list and the customer fields,
     * showing the wait dialog until the presenter responds.
     */
    private void bindCustomer() {
        showWaiteDialog();
        CustomerBindingEmp customerBindingEmp = new CustomerBindingEmp();
        customerBindingEmp.setCustomerId(qrCodeEntity.getId());
        customerBindingEmp.setSettlementType(qrCodeEntity.getSt());
        customerBindingEmp.setStatus("1");
        customerBindingEmp.setAttributeId(qrCodeEntity.getAttrid());
        customerBindingEmp.setEmpCustomerSkills(talentSkills);
        customerBindingEmp.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
        customerBindingEmp.setSource(qrCodeEntity.getSource());
        mPresenter.bindCustomer(customerBindingEmp);
    }
}
