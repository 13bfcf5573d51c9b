/*
 * Presenter for customer binding. Each method sends one request through the HttpRequestManager
 * singleton, wraps the reply in a CommonSubscriber built with the view, and registers that
 * subscriber with add from RxPresenter. The parsed result then goes to a matching callback on
 * mView. querySignStatus chains a second request only when the first one answers "1", and
 * getDefaultSkill reduces a dictionary tree to a single TalentSkill. No fields are kept; the only
 * state read is mView and the logged-in user from LoginUserManager.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.CustomerBindingEmp;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.BindCustomerControl;
import com.brarito.person.service.entity.BindCustomerInfo;
import com.brarito.person.service.entity.DictionaryVO;
import com.brarito.person.service.entity.ESignBean;
import com.brarito.person.service.entity.TalentSkill;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BindCustomerPresenter extends RxPresenter<BindCustomerControl.View> implements BindCustomerControl.Presenter {

    @Inject
    public BindCustomerPresenter() {
    }

    @Override
    public void bindCustomer(CustomerBindingEmp customerBindingEmp) {
        // The reply object goes to the view unchanged, and the view decides what it means.
        add(HttpRequestManager.getInstance().bindCustomer(customerBindingEmp, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                mView.bindResult(o);
            }
        }));
    }

    @Override
    public void isBindCustomer(String agencyId, String talentId) {
        add(HttpRequestManager.getInstance().isBindCustomer(agencyId, talentId, new CommonSubscriber<BindCustomerInfo>(mView) {
            @Override
            protected void onAnalysisNext(BindCustomerInfo bindCustomerInfo) {
                // A null reply counts as not bound, so the view always gets a plain boolean.
                mView.isBindCustomer(bindCustomerInfo != null && bindCustomerInfo.isBindCustomer());
            }
        }));
    }

    @Override
    public void querySignStatus(final String agencyId, final String talentId) {
        add(HttpRequestManager.getInstance().checkIfSign(agencyId, talentId, new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String status) {
                // Only the status "1" leads to querySignStatusV1. Any other value, null included,
                // is reported to the view as "0" without a second request.
                if ("1".equals(status)) {
                    // The second query takes the talent id from the logged-in user, not from the
                    // talentId argument, so getLoginUser must return a user at this point.
                    add(HttpRequestManager.getInstance().querySignStatusV1(agencyId, LoginUserManager.getInstance().getLoginUser().getTalentId(), new CommonSubscriber<String>(mView) {
                        @Override
                        protected void onAnalysisNext(String status) {
                            mView.signStatus(status);
                        }
                    }));

                } else {
                    mView.signStatus("0");
                }
            }
        }));
    }

    @Override
    public void getDefaultSkill() {
        // Fetches the "industry" dictionary at level "1"; its result is used only two levels deep.
        add(HttpRequestManager.getInstance().getByCodeAndLevelUsingNormalGET("industry", "1", null, new CommonSubscriber<List<DictionaryVO>>(mView) {
            @Override
            protected void onAnalysisNext(List<DictionaryVO> dictionaryVOList) {
                ArrayList<TalentSkill> talentSkills = new ArrayList<>();
                // The first root node must have a child, and that child must have a child. If
                // either level is missing or empty, defaultSkill is never called.
                if (dictionaryVOList != null && dictionaryVOList.size() > 0 && dictionaryVOList.get(0).getSonNode() != null && dictionaryVOList.get(0).getSonNode().size() > 0
                        && dictionaryVOList.get(0).getSonNode().get(0).getSonNode() != null && dictionaryVOList.get(0).getSonNode().get(0).getSonNode().size() > 0) {
                    DictionaryVO parentDictionaery = dictionaryVOList.get(0).getSonNode().get(0);
                    // Example: for root A whose first child is B, and B's first child is C, the
                    // skill takes its name, value and id from C and its parent name from B.
                    DictionaryVO dictionaryVO = dictionaryVOList.get(0).getSonNode().get(0).getSonNode().get(0);
                    TalentSkill talentSkill = new TalentSkill();
                    talentSkill.setSkillName(dictionaryVO.getDicName());
                    talentSkill.setSkillValue(dictionaryVO.getDicVal());
                    talentSkill.setId(dictionaryVO.getId());
                    talentSkill.setParentName(parentDictionaery.getDicName());
                    talentSkills.add(talentSkill);
                    // The list reaching the view always holds exactly one skill.
                    mView.defaultSkill(talentSkills);
                }
            }
        }));
    }

    @Override
    public void getBindCustomerSign(CustomerBindingEmp customerBindingEmp) {
        add(HttpRequestManager.getInstance().getBindCustomerSignList(customerBindingEmp, new CommonSubscriber<List<ESignBean>>(mView) {
            @Override
            protected void onAnalysisNext(List<ESignBean> eSignBeanList) {
                // The sign list is forwarded as received, without filtering or sorting.
                mView.bindCustomerSign(eSignBeanList);
            }
        }));
    }
}
