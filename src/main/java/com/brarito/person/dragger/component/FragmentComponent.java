/*
 * Declares the members-injection entry points for fragments. Each method takes one concrete
 * fragment type, and calling it fills that fragment's injected fields. The component depends on
 * AppComponent and uses FragmentModule, and neither of them supplies a binding, so every type
 * injected through these methods has to be constructible without help from either. Any class that
 * implements this interface must provide one method for each declaration here, or it does not
 * compile.
 */
package com.brarito.person.dragger.component;

import com.brarito.person.dragger.module.FragmentModule;
import com.brarito.person.ui.fragment.ApplyFragment;
import com.brarito.person.ui.fragment.AttFaceCheckFragment;
import com.brarito.person.ui.fragment.BankCardAddFragment;
import com.brarito.person.ui.fragment.BankListFragment;
import com.brarito.person.ui.fragment.BindAlipayFragment;
import com.brarito.person.ui.fragment.BindCustomerFragment;
import com.brarito.person.ui.fragment.BindCustomerPdfFragment;
import com.brarito.person.ui.fragment.Certification1Fragment;
import com.brarito.person.ui.fragment.Certification2Fragment;
import com.brarito.person.ui.fragment.Certification3Fragment;
import com.brarito.person.ui.fragment.CodeJoinSchedulingFragment;
import com.brarito.person.ui.fragment.DeductionRecordFragment;
import com.brarito.person.ui.fragment.FastPayRecordFragment;
import com.brarito.person.ui.fragment.FlashPunchFragment;
import com.brarito.person.ui.fragment.FragmentMyBankcardDetail;
import com.brarito.person.ui.fragment.IncomeFragment;
import com.brarito.person.ui.fragment.IncomeRecordFragment;
import com.brarito.person.ui.fragment.InsuFragment;
import com.brarito.person.ui.fragment.LoginForCode2Fragment;
import com.brarito.person.ui.fragment.LoginForCodeFragment;
import com.brarito.person.ui.fragment.LoginFragment;
import com.brarito.person.ui.fragment.MessageFragment;
import com.brarito.person.ui.fragment.MineFragment;
import com.brarito.person.ui.fragment.MonitorCheckFragment;
import com.brarito.person.ui.fragment.MonitorCheckHistoryFragment;
import com.brarito.person.ui.fragment.MyBankCardFragment;
import com.brarito.person.ui.fragment.PayAccountFragment;
import com.brarito.person.ui.fragment.PunchEndFragment;
import com.brarito.person.ui.fragment.PunchStartFragment;
import com.brarito.person.ui.fragment.QrCodeScanFragment;
import com.brarito.person.ui.fragment.RecordDetailFragment;
import com.brarito.person.ui.fragment.RewardPunishmentsFragment;
import com.brarito.person.ui.fragment.RewardRecordFragment;
import com.brarito.person.ui.fragment.SchedulingCalendarFragment;
import com.brarito.person.ui.fragment.SchedulingDetailsFragment;
import com.brarito.person.ui.fragment.SchedulingIncomeFragment;
import com.brarito.person.ui.fragment.SelectSkillFragment;
import com.brarito.person.ui.fragment.SetPwdFragment;
import com.brarito.person.ui.fragment.SettingFragment;
import com.brarito.person.ui.fragment.SignContractRecordFragment;
import com.brarito.person.ui.fragment.TalentSignFragment;
import com.brarito.person.ui.fragment.UpdateOutPutFragment;
import com.brarito.person.ui.fragment.UpdatePhoneFragment;
import com.brarito.person.ui.fragment.WelcomeFragment;
import com.brarito.person.ui.fragment.WorkFragment;

import dagger.Component;

/**
 * Fragment-level injector: one inject method for each fragment that gets its presenter (and list
 * adapter) from Dagger. DaggerFragmentComponent is its hand-written implementation.
 */
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Overloads are chosen by the static type of the argument, so a fragment must pass itself as
     * its own class. A reference typed only as Fragment matches none of these methods and does not
     * compile.
     */
    void inject(DeductionRecordFragment fragment);

    void inject(RewardRecordFragment fragment);

    void inject(SchedulingIncomeFragment fragment);

    /**
     * The methods return void: the fragment passed in is filled in place, and nothing comes back
     * to chain further calls on.
     */
    void inject(IncomeRecordFragment fragment);

    void inject(IncomeFragment fragment);

    void inject(Certification2Fragment fragment);

    void inject(InsuFragment fragment);

    void inject(RewardPunishmentsFragment fragment);

    void inject(MessageFragment fragment);

    void inject(ApplyFragment fragment);

    /**
     * A subclass of a listed fragment that has no method of its own would resolve to its parent's
     * overload, not to a method for its own type.
     */
    void inject(AttFaceCheckFragment fragment);

    void inject(CodeJoinSchedulingFragment fragment);

    void inject(QrCodeScanFragment fragment);

    void inject(Certification3Fragment fragment);

    void inject(BankListFragment fragment);

    void inject(MyBankCardFragment fragment);

    void inject(BankCardAddFragment fragment);

    void inject(UpdatePhoneFragment fragment);

    void inject(SetPwdFragment fragment);

    void inject(SettingFragment fragment);

    void inject(MineFragment fragment);

    void inject(FlashPunchFragment fragment);

    /**
     * Each fragment type appears once. A second inject for the same parameter type would be a
     * duplicate method and would fail to compile.
     */
    void inject(PunchStartFragment fragment);

    void inject(SchedulingCalendarFragment fragment);

    void inject(PunchEndFragment fragment);

    void inject(SelectSkillFragment fragment);

    void inject(BindCustomerFragment fragment);

    void inject(Certification1Fragment fragment);

    void inject(LoginFragment fragment);

    void inject(WorkFragment fragment);

    void inject(WelcomeFragment fragment);

    void inject(LoginForCodeFragment fragment);

    void inject(LoginForCode2Fragment fragment);

    void inject(UpdateOutPutFragment fragment);

    void inject(FragmentMyBankcardDetail fragment);

    void inject(TalentSignFragment fragment);

    void inject(SchedulingDetailsFragment fragment);

    void inject(SignContractRecordFragment fragment);

    void inject(MonitorCheckFragment fragment);

    void inject(MonitorCheckHistoryFragment fragment);

    void inject(RecordDetailFragment fragment);

    void inject(BindAlipayFragment fragment);

    void inject(PayAccountFragment fragment);

    void inject(FastPayRecordFragment fragment);

    /**
     * A new fragment that needs injection gets a method here. The implementing class must then add
     * the matching method, or the build breaks.
     */
    void inject(BindCustomerPdfFragment fragment);
}
