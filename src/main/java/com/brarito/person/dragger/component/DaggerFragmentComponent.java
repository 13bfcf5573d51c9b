/*
 * Connects the app's fragments to their presenters and list adapters through Dagger's `Provider`
 * and `MembersInjector` types. A `Builder` first checks that an `AppComponent` was supplied, and
 * the private constructor then fills every field. Each presenter or adapter gets a factory-backed
 * `Provider`, and each fragment type gets a `MembersInjector` built from those providers. Each
 * `inject` overload only hands the fragment to its matching injector. Providers must be assigned
 * before the injectors that capture them, and several fragment types share providers: both punch
 * fragments, both login-for-code fragments, and both monitor-check fragments.
 */
package com.brarito.person.dragger.component;

import com.brarito.person.dragger.module.FragmentModule;
import com.brarito.person.service.persenter.ApplyPresenter;
import com.brarito.person.service.persenter.ApplyPresenter_Factory;
import com.brarito.person.service.persenter.AttFaceCheckPresenter;
import com.brarito.person.service.persenter.AttFaceCheckPresenter_Factory;
import com.brarito.person.service.persenter.BankCardAddPresenter;
import com.brarito.person.service.persenter.BankCardAddPresenter_Factory;
import com.brarito.person.service.persenter.BankListPresenter;
import com.brarito.person.service.persenter.BankListPresenter_Factory;
import com.brarito.person.service.persenter.BindAlipayPresenter;
import com.brarito.person.service.persenter.BindAlipayPresenter_Factory;
import com.brarito.person.service.persenter.BindCustomerPdfPresenter;
import com.brarito.person.service.persenter.BindCustomerPdfPresenter_Factory;
import com.brarito.person.service.persenter.BindCustomerPresenter;
import com.brarito.person.service.persenter.BindCustomerPresenter_Factory;
import com.brarito.person.service.persenter.Certification1Presenter;
import com.brarito.person.service.persenter.Certification1Presenter_Factory;
import com.brarito.person.service.persenter.Certification2Presenter;
import com.brarito.person.service.persenter.Certification2Presenter_Factory;
import com.brarito.person.service.persenter.Certification3Presenter;
import com.brarito.person.service.persenter.Certification3Presenter_Factory;
import com.brarito.person.service.persenter.CodeJoinSchedulingPresenter;
import com.brarito.person.service.persenter.CodeJoinSchedulingPresenter_Factory;
import com.brarito.person.service.persenter.DeductionRecordPresenter;
import com.brarito.person.service.persenter.DeductionRecordPresenter_Factory;
import com.brarito.person.service.persenter.FastPayRecordPresenter;
import com.brarito.person.service.persenter.FastPayRecordPresenter_Factory;
import com.brarito.person.service.persenter.FlashPunchPresenter;
import com.brarito.person.service.persenter.FlashPunchPresenter_Factory;
import com.brarito.person.service.persenter.IncomePresenter;
import com.brarito.person.service.persenter.IncomePresenter_Factory;
import com.brarito.person.service.persenter.IncomeRecordPresenter;
import com.brarito.person.service.persenter.IncomeRecordPresenter_Factory;
import com.brarito.person.service.persenter.InsuPresenter;
import com.brarito.person.service.persenter.InsuPresenter_Factory;
import com.brarito.person.service.persenter.LoginForCodePresenter;
import com.brarito.person.service.persenter.LoginForCodePresenter_Factory;
import com.brarito.person.service.persenter.LoginPresenter;
import com.brarito.person.service.persenter.LoginPresenter_Factory;
import com.brarito.person.service.persenter.MessagePresenter;
import com.brarito.person.service.persenter.MessagePresenter_Factory;
import com.brarito.person.service.persenter.MinePresenter;
import com.brarito.person.service.persenter.MinePresenter_Factory;
import com.brarito.person.service.persenter.MonitorCheckPresenter;
import com.brarito.person.service.persenter.MonitorCheckPresenter_Factory;
import com.brarito.person.service.persenter.MyBankCardDetailPresenter;
import com.brarito.person.service.persenter.MyBankCardDetailPresenter_Factory;
import com.brarito.person.service.persenter.MyBankCardPresenter;
import com.brarito.person.service.persenter.MyBankCardPresenter_Factory;
import com.brarito.person.service.persenter.PayAccountPresenter;
import com.brarito.person.service.persenter.PayAccountPresenter_Factory;
import com.brarito.person.service.persenter.PunchPresenter;
import com.brarito.person.service.persenter.PunchPresenter_Factory;
import com.brarito.person.service.persenter.QrCodeScanPresenter;
import com.brarito.person.service.persenter.QrCodeScanPresenter_Factory;
import com.brarito.person.service.persenter.RecordDetailPresenter;
import com.brarito.person.service.persenter.RecordDetailPresenter_Factory;
import com.brarito.person.service.persenter.RewardPunishmentsPresenter;
import com.brarito.person.service.persenter.RewardPunishmentsPresenter_Factory;
import com.brarito.person.service.persenter.RewardRecordPresenter;
import com.brarito.person.service.persenter.RewardRecordPresenter_Factory;
import com.brarito.person.service.persenter.ScheduleCalendarPresenter;
import com.brarito.person.service.persenter.ScheduleCalendarPresenter_Factory;
import com.brarito.person.service.persenter.SchedulingDetailsPresenter;
import com.brarito.person.service.persenter.SchedulingDetailsPresenter_Factory;
import com.brarito.person.service.persenter.SchedulingIncomePresenter;
import com.brarito.person.service.persenter.SchedulingIncomePresenter_Factory;
import com.brarito.person.service.persenter.SelectSkillPresenter;
import com.brarito.person.service.persenter.SelectSkillPresenter_Factory;
import com.brarito.person.service.persenter.SendCodePresenter;
import com.brarito.person.service.persenter.SendCodePresenter_Factory;
import com.brarito.person.service.persenter.SetPwdPresenter;
import com.brarito.person.service.persenter.SetPwdPresenter_Factory;
import com.brarito.person.service.persenter.SettingPresenter;
import com.brarito.person.service.persenter.SettingPresenter_Factory;
import com.brarito.person.service.persenter.SignContractRecordPresenter;
import com.brarito.person.service.persenter.SignContractRecordPresenter_Factory;
import com.brarito.person.service.persenter.UpdateOutPutPresenter;
import com.brarito.person.service.persenter.UpdateOutPutPresenter_Factory;
import com.brarito.person.service.persenter.UpdatePhonePresenter;
import com.brarito.person.service.persenter.UpdatePhonePresenter_Factory;
import com.brarito.person.service.persenter.WelcomePresenter;
import com.brarito.person.service.persenter.WelcomePresenter_Factory;
import com.brarito.person.service.persenter.WorkPresenter;
import com.brarito.person.service.persenter.WorkPresenter_Factory;
import com.brarito.person.ui.adapter.ApplyAdapter;
import com.brarito.person.ui.adapter.ApplyAdapter_Factory;
import com.brarito.person.ui.adapter.BankListAdapter;
import com.brarito.person.ui.adapter.BankListAdapter_Factory;
import com.brarito.person.ui.adapter.DeductionRecordAdapter;
import com.brarito.person.ui.adapter.DeductionRecordAdapter_Factory;
import com.brarito.person.ui.adapter.FastPayRecordAdapter;
import com.brarito.person.ui.adapter.FastPayRecordAdapter_Factory;
import com.brarito.person.ui.adapter.FlashPunchAdapter;
import com.brarito.person.ui.adapter.FlashPunchAdapter_Factory;
import com.brarito.person.ui.adapter.IncomeAdapter;
import com.brarito.person.ui.adapter.IncomeAdapter_Factory;
import com.brarito.person.ui.adapter.IncomeRecordAdapter;
import com.brarito.person.ui.adapter.IncomeRecordAdapter_Factory;
import com.brarito.person.ui.adapter.InsuAdapter;
import com.brarito.person.ui.adapter.InsuAdapter_Factory;
import com.brarito.person.ui.adapter.MessageAdapter;
import com.brarito.person.ui.adapter.MessageAdapter_Factory;
import com.brarito.person.ui.adapter.MonitorCheckAdapter;
import com.brarito.person.ui.adapter.MonitorCheckAdapter_Factory;
import com.brarito.person.ui.adapter.MyBankCardAdapter;
import com.brarito.person.ui.adapter.MyBankCardAdapter_Factory;
import com.brarito.person.ui.adapter.RewardPunishmentsAdapter;
import com.brarito.person.ui.adapter.RewardPunishmentsAdapter_Factory;
import com.brarito.person.ui.adapter.RewardRecordAdapter;
import com.brarito.person.ui.adapter.RewardRecordAdapter_Factory;
import com.brarito.person.ui.adapter.SchedulingIncomeAdapter;
import com.brarito.person.ui.adapter.SchedulingIncomeAdapter_Factory;
import com.brarito.person.ui.adapter.SignContractRecordAdapter;
import com.brarito.person.ui.adapter.SignContractRecordAdapter_Factory;
import com.brarito.person.ui.adapter.TagsAdapter;
import com.brarito.person.ui.adapter.TagsAdapter_Factory;
import com.brarito.person.ui.fragment.ApplyFragment;
import com.brarito.person.ui.fragment.ApplyFragment_MembersInjector;
import com.brarito.person.ui.fragment.AttFaceCheckFragment;
import com.brarito.person.ui.fragment.AttFaceCheckFragment_MembersInjector;
import com.brarito.person.ui.fragment.BankCardAddFragment;
import com.brarito.person.ui.fragment.BankCardAddFragment_MembersInjector;
import com.brarito.person.ui.fragment.BankListFragment;
import com.brarito.person.ui.fragment.BankListFragment_MembersInjector;
import com.brarito.person.ui.fragment.BindAlipayFragment;
import com.brarito.person.ui.fragment.BindAlipayFragment_MembersInjector;
import com.brarito.person.ui.fragment.BindCustomerFragment;
import com.brarito.person.ui.fragment.BindCustomerFragment_MembersInjector;
import com.brarito.person.ui.fragment.BindCustomerPdfFragment;
import com.brarito.person.ui.fragment.BindCustomerPdfFragment_MembersInjector;
import com.brarito.person.ui.fragment.Certification1Fragment;
import com.brarito.person.ui.fragment.Certification1Fragment_MembersInjector;
import com.brarito.person.ui.fragment.Certification2Fragment;
import com.brarito.person.ui.fragment.Certification2Fragment_MembersInjector;
import com.brarito.person.ui.fragment.Certification3Fragment;
import com.brarito.person.ui.fragment.Certification3Fragment_MembersInjector;
import com.brarito.person.ui.fragment.CodeJoinSchedulingFragment;
import com.brarito.person.ui.fragment.CodeJoinSchedulingFragment_MembersInjector;
import com.brarito.person.ui.fragment.DeductionRecordFragment;
import com.brarito.person.ui.fragment.DeductionRecordFragment_MembersInjector;
import com.brarito.person.ui.fragment.FastPayRecordFragment;
import com.brarito.person.ui.fragment.FastPayRecordFragment_MembersInjector;
import com.brarito.person.ui.fragment.FlashPunchFragment;
import com.brarito.person.ui.fragment.FlashPunchFragment_MembersInjector;
import com.brarito.person.ui.fragment.FragmentMyBankcardDetail;
import com.brarito.person.ui.fragment.FragmentMyBankcardDetail_MembersInjector;
import com.brarito.person.ui.fragment.IncomeFragment;
import com.brarito.person.ui.fragment.IncomeFragment_MembersInjector;
import com.brarito.person.ui.fragment.IncomeRecordFragment;
import com.brarito.person.ui.fragment.IncomeRecordFragment_MembersInjector;
import com.brarito.person.ui.fragment.InsuFragment;
import com.brarito.person.ui.fragment.InsuFragment_MembersInjector;
import com.brarito.person.ui.fragment.LoginForCode2Fragment;
import com.brarito.person.ui.fragment.LoginForCode2Fragment_MembersInjector;
import com.brarito.person.ui.fragment.LoginForCodeFragment;
import com.brarito.person.ui.fragment.LoginForCodeFragment_MembersInjector;
import com.brarito.person.ui.fragment.LoginFragment;
import com.brarito.person.ui.fragment.LoginFragment_MembersInjector;
import com.brarito.person.ui.fragment.MessageFragment;
import com.brarito.person.ui.fragment.MessageFragment_MembersInjector;
import com.brarito.person.ui.fragment.MineFragment;
import com.brarito.person.ui.fragment.MineFragment_MembersInjector;
import com.brarito.person.ui.fragment.MonitorCheckFragment;
import com.brarito.person.ui.fragment.MonitorCheckFragment_MembersInjector;
import com.brarito.person.ui.fragment.MonitorCheckHistoryFragment;
import com.brarito.person.ui.fragment.MonitorCheckHistoryFragment_MembersInjector;
import com.brarito.person.ui.fragment.MyBankCardFragment;
import com.brarito.person.ui.fragment.MyBankCardFragment_MembersInjector;
import com.brarito.person.ui.fragment.PayAccountFragment;
import com.brarito.person.ui.fragment.PayAccountFragment_MembersInjector;
import com.brarito.person.ui.fragment.PunchEndFragment;
import com.brarito.person.ui.fragment.PunchEndFragment_MembersInjector;
import com.brarito.person.ui.fragment.PunchStartFragment;
import com.brarito.person.ui.fragment.PunchStartFragment_MembersInjector;
import com.brarito.person.ui.fragment.QrCodeScanFragment;
import com.brarito.person.ui.fragment.QrCodeScanFragment_MembersInjector;
import com.brarito.person.ui.fragment.RecordDetailFragment;
import com.brarito.person.ui.fragment.RecordDetailFragment_MembersInjector;
import com.brarito.person.ui.fragment.RewardPunishmentsFragment;
import com.brarito.person.ui.fragment.RewardPunishmentsFragment_MembersInjector;
import com.brarito.person.ui.fragment.RewardRecordFragment;
import com.brarito.person.ui.fragment.RewardRecordFragment_MembersInjector;
import com.brarito.person.ui.fragment.SchedulingCalendarFragment;
import com.brarito.person.ui.fragment.SchedulingCalendarFragment_MembersInjector;
import com.brarito.person.ui.fragment.SchedulingDetailsFragment;
import com.brarito.person.ui.fragment.SchedulingDetailsFragment_MembersInjector;
import com.brarito.person.ui.fragment.SchedulingIncomeFragment;
import com.brarito.person.ui.fragment.SchedulingIncomeFragment_MembersInjector;
import com.brarito.person.ui.fragment.SelectSkillFragment;
import com.brarito.person.ui.fragment.SelectSkillFragment_MembersInjector;
import com.brarito.person.ui.fragment.SetPwdFragment;
import com.brarito.person.ui.fragment.SetPwdFragment_MembersInjector;
import com.brarito.person.ui.fragment.SettingFragment;
import com.brarito.person.ui.fragment.SettingFragment_MembersInjector;
import com.brarito.person.ui.fragment.SignContractRecordFragment;
import com.brarito.person.ui.fragment.SignContractRecordFragment_MembersInjector;
import com.brarito.person.ui.fragment.TalentSignFragment;
import com.brarito.person.ui.fragment.TalentSignFragment_MembersInjector;
import com.brarito.person.ui.fragment.UpdateOutPutFragment;
import com.brarito.person.ui.fragment.UpdateOutPutFragment_MembersInjector;
import com.brarito.person.ui.fragment.UpdatePhoneFragment;
import com.brarito.person.ui.fragment.UpdatePhoneFragment_MembersInjector;
import com.brarito.person.ui.fragment.WelcomeFragment;
import com.brarito.person.ui.fragment.WelcomeFragment_MembersInjector;
import com.brarito.person.ui.fragment.WorkFragment;
import com.brarito.person.ui.fragment.WorkFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from `Builder.build()`, because the constructor is private. Each instance
 * owns its own set of providers and injectors, so two components built separately share no
 * provider objects with each other.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Fields come in one group per fragment type: a presenter provider, sometimes an adapter
   * provider, then the fragment's `MembersInjector`, which is built from the providers of that
   * group. All of them are assigned once, during construction.
   */
  private Provider<DeductionRecordPresenter> deductionRecordPresenterProvider;

  private Provider<DeductionRecordAdapter> deductionRecordAdapterProvider;

  /**
   * `inject(DeductionRecordFragment)` does nothing but delegate to this injector, so whatever it
   * fills in on the fragment comes from the two providers declared just above.
   */
  private MembersInjector<DeductionRecordFragment> deductionRecordFragmentMembersInjector;

  private Provider<RewardRecordPresenter> rewardRecordPresenterProvider;

  private Provider<RewardRecordAdapter> rewardRecordAdapterProvider;

  private MembersInjector<RewardRecordFragment> rewardRecordFragmentMembersInjector;

  private Provider<SchedulingIncomePresenter> schedulingIncomePresenterProvider;

  private Provider<SchedulingIncomeAdapter> schedulingIncomeAdapterProvider;

  private MembersInjector<SchedulingIncomeFragment> schedulingIncomeFragmentMembersInjector;

  private Provider<IncomeRecordPresenter> incomeRecordPresenterProvider;

  private Provider<IncomeRecordAdapter> incomeRecordAdapterProvider;

  private MembersInjector<IncomeRecordFragment> incomeRecordFragmentMembersInjector;

  private Provider<IncomePresenter> incomePresenterProvider;

  private Provider<IncomeAdapter> incomeAdapterProvider;

  private MembersInjector<IncomeFragment> incomeFragmentMembersInjector;

  /**
   * `Certification2` has no adapter provider. The injector in this group is built from the
   * presenter provider alone.
   */
  private Provider<Certification2Presenter> certification2PresenterProvider;

  private MembersInjector<Certification2Fragment> certification2FragmentMembersInjector;

  private Provider<InsuPresenter> insuPresenterProvider;

  private Provider<InsuAdapter> insuAdapterProvider;

  private MembersInjector<InsuFragment> insuFragmentMembersInjector;

  private Provider<RewardPunishmentsPresenter> rewardPunishmentsPresenterProvider;

  private Provider<RewardPunishmentsAdapter> rewardPunishmentsAdapterProvider;

  private MembersInjector<RewardPunishmentsFragment> rewardPunishmentsFragmentMembersInjector;

  private Provider<MessagePresenter> messagePresenterProvider;

  private Provider<MessageAdapter> messageAdapterProvider;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private Provider<ApplyPresenter> applyPresenterProvider;

  private Provider<ApplyAdapter> applyAdapterProvider;

  private MembersInjector<ApplyFragment> applyFragmentMembersInjector;

  /**
   * Like the next few groups, this one has only a presenter provider. The fragments
   * `AttFaceCheck`, `CodeJoinScheduling`, `QrCodeScan` and `Certification3` each take a single
   * provider in their injectors.
   */
  private Provider<AttFaceCheckPresenter> attFaceCheckPresenterProvider;

  private MembersInjector<AttFaceCheckFragment> attFaceCheckFragmentMembersInjector;

  private Provider<CodeJoinSchedulingPresenter> codeJoinSchedulingPresenterProvider;

  private MembersInjector<CodeJoinSchedulingFragment> codeJoinSchedulingFragmentMembersInjector;

  private Provider<QrCodeScanPresenter> qrCodeScanPresenterProvider;

  private MembersInjector<QrCodeScanFragment> qrCodeScanFragmentMembersInjector;

  private Provider<Certification3Presenter> certification3PresenterProvider;

  private MembersInjector<Certification3Fragment> certification3FragmentMembersInjector;

  private Provider<BankListPresenter> bankListPresenterProvider;

  private Provider<BankListAdapter> bankListAdapterProvider;

  private MembersInjector<BankListFragment> bankListFragmentMembersInjector;

  private Provider<MyBankCardPresenter> myBankCardPresenterProvider;

  private Provider<MyBankCardAdapter> myBankCardAdapterProvider;

  private MembersInjector<MyBankCardFragment> myBankCardFragmentMembersInjector;

  private Provider<BankCardAddPresenter> bankCardAddPresenterProvider;

  private MembersInjector<BankCardAddFragment> bankCardAddFragmentMembersInjector;

  private Provider<UpdatePhonePresenter> updatePhonePresenterProvider;

  private MembersInjector<UpdatePhoneFragment> updatePhoneFragmentMembersInjector;

  private Provider<SetPwdPresenter> setPwdPresenterProvider;

  private MembersInjector<SetPwdFragment> setPwdFragmentMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<FlashPunchPresenter> flashPunchPresenterProvider;

  private Provider<FlashPunchAdapter> flashPunchAdapterProvider;

  private MembersInjector<FlashPunchFragment> flashPunchFragmentMembersInjector;

  /**
   * This one provider is read by two injectors, `PunchStartFragment`'s and `PunchEndFragment`'s.
   * Both fragments are therefore served from the same `Provider` object.
   */
  private Provider<PunchPresenter> punchPresenterProvider;

  private MembersInjector<PunchStartFragment> punchStartFragmentMembersInjector;

  /**
   * The type is `ScheduleCalendarPresenter`, but the fragment it feeds is
   * `SchedulingCalendarFragment`. The two names differ, so tracing by name alone misses the link.
   */
  private Provider<ScheduleCalendarPresenter> scheduleCalendarPresenterProvider;

  private MembersInjector<SchedulingCalendarFragment> schedulingCalendarFragmentMembersInjector;

  /**
   * Has no provider field of its own in this group. It is built from `punchPresenterProvider`,
   * declared two groups above.
   */
  private MembersInjector<PunchEndFragment> punchEndFragmentMembersInjector;

  private Provider<SelectSkillPresenter> selectSkillPresenterProvider;

  /**
   * `SelectSkillFragment`'s adapter is `TagsAdapter`. No adapter type is named after
   * `SelectSkill`.
   */
  private Provider<TagsAdapter> tagsAdapterProvider;

  private MembersInjector<SelectSkillFragment> selectSkillFragmentMembersInjector;

  private Provider<BindCustomerPresenter> bindCustomerPresenterProvider;

  private MembersInjector<BindCustomerFragment> bindCustomerFragmentMembersInjector;

  private Provider<Certification1Presenter> certification1PresenterProvider;

  private MembersInjector<Certification1Fragment> certification1FragmentMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private Provider<WorkPresenter> workPresenterProvider;

  private MembersInjector<WorkFragment> workFragmentMembersInjector;

  private Provider<WelcomePresenter> welcomePresenterProvider;

  private MembersInjector<WelcomeFragment> welcomeFragmentMembersInjector;

  /**
   * Shared between two injectors: `LoginForCodeFragment` and `LoginForCode2Fragment` are both
   * built from this provider.
   */
  private Provider<LoginForCodePresenter> loginForCodePresenterProvider;

  private MembersInjector<LoginForCodeFragment> loginForCodeFragmentMembersInjector;

  /**
   * No `LoginForCode2` presenter exists here. This injector reuses
   * `loginForCodePresenterProvider`.
   */
  private MembersInjector<LoginForCode2Fragment> loginForCode2FragmentMembersInjector;

  private Provider<UpdateOutPutPresenter> updateOutPutPresenterProvider;

  private MembersInjector<UpdateOutPutFragment> updateOutPutFragmentMembersInjector;

  /**
   * Feeds `FragmentMyBankcardDetail`, whose name reverses the usual word order and changes the
   * case of "card". Search by this field rather than by the fragment's name when tracing the
   * pairing.
   */
  private Provider<MyBankCardDetailPresenter> myBankCardDetailPresenterProvider;

  private MembersInjector<FragmentMyBankcardDetail> fragmentMyBankcardDetailMembersInjector;

  /**
   * `SendCodePresenter` is the presenter given to `TalentSignFragment`. No presenter named after
   * `TalentSign` is wired here.
   */
  private Provider<SendCodePresenter> sendCodePresenterProvider;

  private MembersInjector<TalentSignFragment> talentSignFragmentMembersInjector;

  private Provider<SchedulingDetailsPresenter> schedulingDetailsPresenterProvider;

  private MembersInjector<SchedulingDetailsFragment> schedulingDetailsFragmentMembersInjector;

  private Provider<SignContractRecordPresenter> signContractRecordPresenterProvider;

  private Provider<SignContractRecordAdapter> signContractRecordAdapterProvider;

  private MembersInjector<SignContractRecordFragment> signContractRecordFragmentMembersInjector;

  /**
   * This provider and the adapter provider below it are both passed to two injectors,
   * `MonitorCheckFragment`'s and `MonitorCheckHistoryFragment`'s.
   */
  private Provider<MonitorCheckPresenter> monitorCheckPresenterProvider;

  private Provider<MonitorCheckAdapter> monitorCheckAdapterProvider;

  private MembersInjector<MonitorCheckFragment> monitorCheckFragmentMembersInjector;

  /**
   * Has no providers of its own. It takes the monitor-check presenter and adapter providers
   * declared just above.
   */
  private MembersInjector<MonitorCheckHistoryFragment> monitorCheckHistoryFragmentMembersInjector;

  private Provider<RecordDetailPresenter> recordDetailPresenterProvider;

  private MembersInjector<RecordDetailFragment> recordDetailFragmentMembersInjector;

  private Provider<BindAlipayPresenter> bindAlipayPresenterProvider;

  private MembersInjector<BindAlipayFragment> bindAlipayFragmentMembersInjector;

  private Provider<PayAccountPresenter> payAccountPresenterProvider;

  private MembersInjector<PayAccountFragment> payAccountFragmentMembersInjector;

  private Provider<FastPayRecordPresenter> fastPayRecordPresenterProvider;

  private Provider<FastPayRecordAdapter> fastPayRecordAdapterProvider;

  private MembersInjector<FastPayRecordFragment> fastPayRecordFragmentMembersInjector;

  /**
   * Unlike every other field, this pair is assigned in `initialize2` rather than `initialize`.
   */
  private Provider<BindCustomerPdfPresenter> bindCustomerPdfPresenterProvider;

  private MembersInjector<BindCustomerPdfFragment> bindCustomerPdfFragmentMembersInjector;

  /**
   * Runs `initialize` and then `initialize2`. The two fields set in `initialize2` depend on
   * nothing from `initialize`, so their relative order does not matter. Both must finish before
   * any `inject` call, because every overload dereferences an injector field that stays null until
   * then; the private constructor and `build()` guarantee that.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * The only way to get a `Builder`, since the `Builder` constructor is private. A new `Builder`
   * starts with `appComponent` null, so `appComponent(...)` must be called before `build()` or
   * `build()` throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider and injector except the `BindCustomerPdf` pair. Inside each group the
   * providers are assigned first, because each `*_MembersInjector.create` call receives the
   * provider field's current value. Moving an injector line above its providers would hand it
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter factory is given `MembersInjectors.noOp()`, a `MembersInjector` that does
    // nothing. After the factory constructs a presenter, no further fields of that presenter are
    // injected by this component.
    this.deductionRecordPresenterProvider =
        DeductionRecordPresenter_Factory.create(MembersInjectors.noOp());

    // Adapters are set up exactly like presenters: their factory also gets the no-op members
    // injector, so no extra injection into adapters happens here.
    this.deductionRecordAdapterProvider =
        DeductionRecordAdapter_Factory.create(MembersInjectors.noOp());

    // The arguments go presenter provider first, then adapter provider. The same order holds for
    // every two-provider injector in this method.
    this.deductionRecordFragmentMembersInjector =
        DeductionRecordFragment_MembersInjector.create(
            deductionRecordPresenterProvider, deductionRecordAdapterProvider);

    // Same three steps for `RewardRecordFragment`: presenter provider, adapter provider, then the
    // injector that captures both.
    this.rewardRecordPresenterProvider =
        RewardRecordPresenter_Factory.create(MembersInjectors.noOp());

    this.rewardRecordAdapterProvider = RewardRecordAdapter_Factory.create(MembersInjectors.noOp());

    this.rewardRecordFragmentMembersInjector =
        RewardRecordFragment_MembersInjector.create(
            rewardRecordPresenterProvider, rewardRecordAdapterProvider);

    // Starts the `SchedulingIncome` group. This presenter and the adapter below are needed before
    // the injector built three statements later.
    this.schedulingIncomePresenterProvider =
        SchedulingIncomePresenter_Factory.create(MembersInjectors.noOp());

    this.schedulingIncomeAdapterProvider =
        SchedulingIncomeAdapter_Factory.create(MembersInjectors.noOp());

    // Captures the `SchedulingIncome` providers. Reordering the group so this runs first would
    // pass two nulls into the injector.
    this.schedulingIncomeFragmentMembersInjector =
        SchedulingIncomeFragment_MembersInjector.create(
            schedulingIncomePresenterProvider, schedulingIncomeAdapterProvider);

    // Starts the `IncomeRecord` group. It is separate from the `Income` group that follows, and
    // the two share no providers.
    this.incomeRecordPresenterProvider =
        IncomeRecordPresenter_Factory.create(MembersInjectors.noOp());

    this.incomeRecordAdapterProvider = IncomeRecordAdapter_Factory.create(MembersInjectors.noOp());

    this.incomeRecordFragmentMembersInjector =
        IncomeRecordFragment_MembersInjector.create(
            incomeRecordPresenterProvider, incomeRecordAdapterProvider);

    // `Income` presenter and adapter providers are distinct from the `IncomeRecord` ones above.
    // `IncomeFragment` and `IncomeRecordFragment` never receive the same provider object.
    this.incomePresenterProvider = IncomePresenter_Factory.create(MembersInjectors.noOp());

    this.incomeAdapterProvider = IncomeAdapter_Factory.create(MembersInjectors.noOp());

    this.incomeFragmentMembersInjector =
        IncomeFragment_MembersInjector.create(incomePresenterProvider, incomeAdapterProvider);

    // `Certification2`'s group has just two steps: a presenter provider, then an injector built
    // from it alone.
    this.certification2PresenterProvider =
        Certification2Presenter_Factory.create(MembersInjectors.noOp());

    // One-argument create: only a presenter provider reaches `Certification2Fragment`'s injector.
    this.certification2FragmentMembersInjector =
        Certification2Fragment_MembersInjector.create(certification2PresenterProvider);

    this.insuPresenterProvider = InsuPresenter_Factory.create(MembersInjectors.noOp());

    this.insuAdapterProvider = InsuAdapter_Factory.create(MembersInjectors.noOp());

    this.insuFragmentMembersInjector =
        InsuFragment_MembersInjector.create(insuPresenterProvider, insuAdapterProvider);

    // The `RewardPunishments` group is independent of the `RewardRecord` group above despite the
    // similar names. Each has its own presenter and adapter types.
    this.rewardPunishmentsPresenterProvider =
        RewardPunishmentsPresenter_Factory.create(MembersInjectors.noOp());

    this.rewardPunishmentsAdapterProvider =
        RewardPunishmentsAdapter_Factory.create(MembersInjectors.noOp());

    this.rewardPunishmentsFragmentMembersInjector =
        RewardPunishmentsFragment_MembersInjector.create(
            rewardPunishmentsPresenterProvider, rewardPunishmentsAdapterProvider);

    this.messagePresenterProvider = MessagePresenter_Factory.create(MembersInjectors.noOp());

    this.messageAdapterProvider = MessageAdapter_Factory.create(MembersInjectors.noOp());

    this.messageFragmentMembersInjector =
        MessageFragment_MembersInjector.create(messagePresenterProvider, messageAdapterProvider);

    // `ApplyFragment`'s providers. Like the others, each factory receives its own no-op injector
    // value.
    this.applyPresenterProvider = ApplyPresenter_Factory.create(MembersInjectors.noOp());

    this.applyAdapterProvider = ApplyAdapter_Factory.create(MembersInjectors.noOp());

    this.applyFragmentMembersInjector =
        ApplyFragment_MembersInjector.create(applyPresenterProvider, applyAdapterProvider);

    // From here through `Certification3`, each group has a presenter provider only, followed by a
    // one-argument injector.
    this.attFaceCheckPresenterProvider =
        AttFaceCheckPresenter_Factory.create(MembersInjectors.noOp());

    this.attFaceCheckFragmentMembersInjector =
        AttFaceCheckFragment_MembersInjector.create(attFaceCheckPresenterProvider);

    // The `CodeJoinScheduling` presenter provider is used by exactly one injector, the one
    // assigned next.
    this.codeJoinSchedulingPresenterProvider =
        CodeJoinSchedulingPresenter_Factory.create(MembersInjectors.noOp());

    this.codeJoinSchedulingFragmentMembersInjector =
        CodeJoinSchedulingFragment_MembersInjector.create(codeJoinSchedulingPresenterProvider);

    // The `QrCodeScan` presenter provider, read only by `qrCodeScanFragmentMembersInjector`.
    this.qrCodeScanPresenterProvider = QrCodeScanPresenter_Factory.create(MembersInjectors.noOp());

    this.qrCodeScanFragmentMembersInjector =
        QrCodeScanFragment_MembersInjector.create(qrCodeScanPresenterProvider);

    // The `Certification3` presenter provider, separate from `Certification1` and
    // `Certification2`. Each certification fragment gets its own presenter type.
    this.certification3PresenterProvider =
        Certification3Presenter_Factory.create(MembersInjectors.noOp());

    this.certification3FragmentMembersInjector =
        Certification3Fragment_MembersInjector.create(certification3PresenterProvider);

    // The `BankList` group returns to the presenter-plus-adapter form.
    this.bankListPresenterProvider = BankListPresenter_Factory.create(MembersInjectors.noOp());

    this.bankListAdapterProvider = BankListAdapter_Factory.create(MembersInjectors.noOp());

    this.bankListFragmentMembersInjector =
        BankListFragment_MembersInjector.create(bankListPresenterProvider, bankListAdapterProvider);

    // The `MyBankCard` providers are distinct from the `MyBankCardDetail` presenter provider set
    // further down.
    this.myBankCardPresenterProvider = MyBankCardPresenter_Factory.create(MembersInjectors.noOp());

    this.myBankCardAdapterProvider = MyBankCardAdapter_Factory.create(MembersInjectors.noOp());

    this.myBankCardFragmentMembersInjector =
        MyBankCardFragment_MembersInjector.create(
            myBankCardPresenterProvider, myBankCardAdapterProvider);

    // `BankCardAdd`, `UpdatePhone`, `SetPwd`, `Setting` and `Mine` each follow: one presenter
    // provider, then a one-argument injector.
    this.bankCardAddPresenterProvider = BankCardAddPresenter_Factory.create(MembersInjectors.noOp());

    this.bankCardAddFragmentMembersInjector =
        BankCardAddFragment_MembersInjector.create(bankCardAddPresenterProvider);

    this.updatePhonePresenterProvider = UpdatePhonePresenter_Factory.create(MembersInjectors.noOp());

    this.updatePhoneFragmentMembersInjector =
        UpdatePhoneFragment_MembersInjector.create(updatePhonePresenterProvider);

    this.setPwdPresenterProvider = SetPwdPresenter_Factory.create(MembersInjectors.noOp());

    this.setPwdFragmentMembersInjector =
        SetPwdFragment_MembersInjector.create(setPwdPresenterProvider);

    // The `Setting` presenter provider, captured only by the `SettingFragment` injector below.
    this.settingPresenterProvider = SettingPresenter_Factory.create(MembersInjectors.noOp());

    this.settingFragmentMembersInjector =
        SettingFragment_MembersInjector.create(settingPresenterProvider);

    // The `Mine` presenter provider. Its injector is assigned right after in a single statement.
    this.minePresenterProvider = MinePresenter_Factory.create(MembersInjectors.noOp());

    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);

    // The `FlashPunch` group has its own presenter and adapter. It shares nothing with the
    // punch-start/punch-end presenter set next.
    this.flashPunchPresenterProvider = FlashPunchPresenter_Factory.create(MembersInjectors.noOp());

    this.flashPunchAdapterProvider = FlashPunchAdapter_Factory.create(MembersInjectors.noOp());

    this.flashPunchFragmentMembersInjector =
        FlashPunchFragment_MembersInjector.create(
            flashPunchPresenterProvider, flashPunchAdapterProvider);

    this.punchPresenterProvider = PunchPresenter_Factory.create(MembersInjectors.noOp());

    this.punchStartFragmentMembersInjector =
        PunchStartFragment_MembersInjector.create(punchPresenterProvider);

    // `ScheduleCalendarPresenter` is assigned here, between the two punch injectors.
    // `SchedulingCalendarFragment`'s injector reads only this provider.
    this.scheduleCalendarPresenterProvider =
        ScheduleCalendarPresenter_Factory.create(MembersInjectors.noOp());

    this.schedulingCalendarFragmentMembersInjector =
        SchedulingCalendarFragment_MembersInjector.create(scheduleCalendarPresenterProvider);

    // Reuses `punchPresenterProvider` rather than creating a second provider. `PunchEndFragment`
    // and `PunchStartFragment` draw from one `Provider` instance.
    this.punchEndFragmentMembersInjector =
        PunchEndFragment_MembersInjector.create(punchPresenterProvider);

    // The `SelectSkill` presenter and `TagsAdapter` providers. Both feed the two-argument injector
    // assigned next.
    this.selectSkillPresenterProvider = SelectSkillPresenter_Factory.create(MembersInjectors.noOp());

    this.tagsAdapterProvider = TagsAdapter_Factory.create(MembersInjectors.noOp());

    this.selectSkillFragmentMembersInjector =
        SelectSkillFragment_MembersInjector.create(
            selectSkillPresenterProvider, tagsAdapterProvider);

    // The `BindCustomer` presenter provider. The `BindCustomerPdf` presenter is a different type,
    // wired in `initialize2`.
    this.bindCustomerPresenterProvider = BindCustomerPresenter_Factory.create(MembersInjectors.noOp());

    this.bindCustomerFragmentMembersInjector =
        BindCustomerFragment_MembersInjector.create(bindCustomerPresenterProvider);

    // The `Certification1` presenter provider, captured only by `Certification1Fragment`'s
    // injector.
    this.certification1PresenterProvider =
        Certification1Presenter_Factory.create(MembersInjectors.noOp());

    this.certification1FragmentMembersInjector =
        Certification1Fragment_MembersInjector.create(certification1PresenterProvider);

    // `Login`, `Work` and `Welcome` each have one presenter provider and a one-argument injector.
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.noOp());

    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);

    this.workPresenterProvider = WorkPresenter_Factory.create(MembersInjectors.noOp());

    this.workFragmentMembersInjector = WorkFragment_MembersInjector.create(workPresenterProvider);

    this.welcomePresenterProvider = WelcomePresenter_Factory.create(MembersInjectors.noOp());

    this.welcomeFragmentMembersInjector =
        WelcomeFragment_MembersInjector.create(welcomePresenterProvider);

    this.loginForCodePresenterProvider = LoginForCodePresenter_Factory.create(MembersInjectors.noOp());

    this.loginForCodeFragmentMembersInjector =
        LoginForCodeFragment_MembersInjector.create(loginForCodePresenterProvider);

    // Second user of `loginForCodePresenterProvider`. A change to how this provider is created
    // affects both login-for-code fragments.
    this.loginForCode2FragmentMembersInjector =
        LoginForCode2Fragment_MembersInjector.create(loginForCodePresenterProvider);

    // The `UpdateOutPut` presenter provider, read only by `updateOutPutFragmentMembersInjector`.
    this.updateOutPutPresenterProvider = UpdateOutPutPresenter_Factory.create(MembersInjectors.noOp());

    this.updateOutPutFragmentMembersInjector =
        UpdateOutPutFragment_MembersInjector.create(updateOutPutPresenterProvider);

    // Pairs `MyBankCardDetailPresenter` with `FragmentMyBankcardDetail` through the injector
    // assigned next.
    this.myBankCardDetailPresenterProvider =
        MyBankCardDetailPresenter_Factory.create(MembersInjectors.noOp());

    this.fragmentMyBankcardDetailMembersInjector =
        FragmentMyBankcardDetail_MembersInjector.create(myBankCardDetailPresenterProvider);

    // `SendCodePresenter`'s provider is captured by `TalentSignFragment`'s injector. No other
    // injector in this class reads it.
    this.sendCodePresenterProvider = SendCodePresenter_Factory.create(MembersInjectors.noOp());

    this.talentSignFragmentMembersInjector =
        TalentSignFragment_MembersInjector.create(sendCodePresenterProvider);

    // The `SchedulingDetails` presenter provider, distinct from `ScheduleCalendarPresenter` and
    // from `SchedulingIncome`.
    this.schedulingDetailsPresenterProvider =
        SchedulingDetailsPresenter_Factory.create(MembersInjectors.noOp());

    this.schedulingDetailsFragmentMembersInjector =
        SchedulingDetailsFragment_MembersInjector.create(schedulingDetailsPresenterProvider);

    // The `SignContractRecord` presenter and adapter providers. Both feed the injector three
    // statements down.
    this.signContractRecordPresenterProvider =
        SignContractRecordPresenter_Factory.create(MembersInjectors.noOp());

    this.signContractRecordAdapterProvider =
        SignContractRecordAdapter_Factory.create(MembersInjectors.noOp());

    this.signContractRecordFragmentMembersInjector =
        SignContractRecordFragment_MembersInjector.create(
            signContractRecordPresenterProvider, signContractRecordAdapterProvider);

    // This presenter provider and the adapter provider next are each captured twice, by the
    // `MonitorCheck` and `MonitorCheckHistory` injectors.
    this.monitorCheckPresenterProvider = MonitorCheckPresenter_Factory.create(MembersInjectors.noOp());

    this.monitorCheckAdapterProvider = MonitorCheckAdapter_Factory.create(MembersInjectors.noOp());

    this.monitorCheckFragmentMembersInjector =
        MonitorCheckFragment_MembersInjector.create(
            monitorCheckPresenterProvider, monitorCheckAdapterProvider);

    this.monitorCheckHistoryFragmentMembersInjector =
        MonitorCheckHistoryFragment_MembersInjector.create(
            monitorCheckPresenterProvider, monitorCheckAdapterProvider);

    // The `RecordDetail` presenter provider, used only by its fragment's injector.
    this.recordDetailPresenterProvider = RecordDetailPresenter_Factory.create(MembersInjectors.noOp());

    this.recordDetailFragmentMembersInjector =
        RecordDetailFragment_MembersInjector.create(recordDetailPresenterProvider);

    // `BindAlipay` and `PayAccount` each get one presenter provider and a one-argument injector.
    this.bindAlipayPresenterProvider = BindAlipayPresenter_Factory.create(MembersInjectors.noOp());

    this.bindAlipayFragmentMembersInjector =
        BindAlipayFragment_MembersInjector.create(bindAlipayPresenterProvider);

    this.payAccountPresenterProvider = PayAccountPresenter_Factory.create(MembersInjectors.noOp());

    this.payAccountFragmentMembersInjector =
        PayAccountFragment_MembersInjector.create(payAccountPresenterProvider);

    // Last group of `initialize`: the `FastPayRecord` presenter and adapter providers, then the
    // injector capturing both.
    this.fastPayRecordPresenterProvider = FastPayRecordPresenter_Factory.create(MembersInjectors.noOp());

    this.fastPayRecordAdapterProvider = FastPayRecordAdapter_Factory.create(MembersInjectors.noOp());

    this.fastPayRecordFragmentMembersInjector =
        FastPayRecordFragment_MembersInjector.create(
            fastPayRecordPresenterProvider, fastPayRecordAdapterProvider);
  }

  /**
   * Sets only the `BindCustomerPdf` pair. It runs after `initialize` but reads none of the fields
   * set there.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // The provider is assigned before the injector below captures it, following the same rule as
    // every group in `initialize`.
    this.bindCustomerPdfPresenterProvider = BindCustomerPdfPresenter_Factory.create(MembersInjectors.noOp());

    // Reads `bindCustomerPdfPresenterProvider` just set above. This is the last field assigned
    // during construction.
    this.bindCustomerPdfFragmentMembersInjector =
        BindCustomerPdfFragment_MembersInjector.create(bindCustomerPdfPresenterProvider);
  }

  /**
   * Every `inject` overload follows one shape: look up the fragment type's injector field and call
   * `injectMembers` with the fragment passed in. The overload chosen depends on the static type of
   * the argument.
   */
  @Override
  public void inject(DeductionRecordFragment fragment) {
    deductionRecordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RewardRecordFragment fragment) {
    rewardRecordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SchedulingIncomeFragment fragment) {
    schedulingIncomeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(IncomeRecordFragment fragment) {
    incomeRecordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(IncomeFragment fragment) {
    incomeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The injector here was built from the presenter provider alone, so no adapter is supplied to
   * `Certification2Fragment` through this component.
   */
  @Override
  public void inject(Certification2Fragment fragment) {
    certification2FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InsuFragment fragment) {
    insuFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RewardPunishmentsFragment fragment) {
    rewardPunishmentsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MessageFragment fragment) {
    messageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ApplyFragment fragment) {
    applyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AttFaceCheckFragment fragment) {
    attFaceCheckFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CodeJoinSchedulingFragment fragment) {
    codeJoinSchedulingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(QrCodeScanFragment fragment) {
    qrCodeScanFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(Certification3Fragment fragment) {
    certification3FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BankListFragment fragment) {
    bankListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyBankCardFragment fragment) {
    myBankCardFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BankCardAddFragment fragment) {
    bankCardAddFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UpdatePhoneFragment fragment) {
    updatePhoneFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SetPwdFragment fragment) {
    setPwdFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingFragment fragment) {
    settingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FlashPunchFragment fragment) {
    flashPunchFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * `PunchStartFragment` and `PunchEndFragment` go through different injector fields. Both of
   * those injectors read the same presenter provider.
   */
  @Override
  public void inject(PunchStartFragment fragment) {
    punchStartFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SchedulingCalendarFragment fragment) {
    schedulingCalendarFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses `punchEndFragmentMembersInjector`, which was built from `punchPresenterProvider`, the
   * provider `PunchStartFragment` also uses.
   */
  @Override
  public void inject(PunchEndFragment fragment) {
    punchEndFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The injector behind this call supplies a `SelectSkill` presenter and a `TagsAdapter`.
   */
  @Override
  public void inject(SelectSkillFragment fragment) {
    selectSkillFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BindCustomerFragment fragment) {
    bindCustomerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(Certification1Fragment fragment) {
    certification1FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WorkFragment fragment) {
    workFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WelcomeFragment fragment) {
    welcomeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoginForCodeFragment fragment) {
    loginForCodeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Routes through `loginForCode2FragmentMembersInjector`, which shares its presenter provider
   * with `LoginForCodeFragment`'s injector.
   */
  @Override
  public void inject(LoginForCode2Fragment fragment) {
    loginForCode2FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UpdateOutPutFragment fragment) {
    updateOutPutFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The parameter is named after its type, unlike the other overloads' `fragment`, but it is
   * passed straight to the `FragmentMyBankcardDetail` injector in the same way.
   */
  @Override
  public void inject(FragmentMyBankcardDetail fragmentMyBankcardDetail) {
    fragmentMyBankcardDetailMembersInjector.injectMembers(fragmentMyBankcardDetail);
  }

  /**
   * The injector behind this call was built from `sendCodePresenterProvider`.
   */
  @Override
  public void inject(TalentSignFragment fragment) {
    talentSignFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SchedulingDetailsFragment fragment) {
    schedulingDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignContractRecordFragment fragment) {
    signContractRecordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MonitorCheckFragment fragment) {
    monitorCheckFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Shares both providers with `inject(MonitorCheckFragment)`: the presenter and adapter sources
   * behind the two calls are the same `Provider` objects.
   */
  @Override
  public void inject(MonitorCheckHistoryFragment fragment) {
    monitorCheckHistoryFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RecordDetailFragment fragment) {
    recordDetailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BindAlipayFragment fragment) {
    bindAlipayFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PayAccountFragment fragment) {
    payAccountFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FastPayRecordFragment fragment) {
    fastPayRecordFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The only `inject` overload whose injector is set in `initialize2`. It behaves like the rest.
   */
  @Override
  public void inject(BindCustomerPdfFragment fragment) {
    bindCustomerPdfFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the `AppComponent` and then builds the component. The `fragmentModule` setter accepts
   * a module but keeps nothing from it.
   */
  public static final class Builder {
    /**
     * Stays null until `appComponent(...)` is called. `build()` refuses to proceed while it is
     * null.
     */
    private AppComponent appComponent;

    /**
     * Private, so `DaggerFragmentComponent.builder()` is the only entry point.
     */
    private Builder() {}

    /**
     * Checks the one required input and then constructs the component. Example:
     * `builder().build()` with no `appComponent` call throws `IllegalStateException` before any
     * provider is created.
     */
    public FragmentComponent build() {
      if (appComponent == null) {
        // The message is the `AppComponent` class's canonical name followed by " must be set", so
        // it names the missing dependency.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this `Builder` to the private constructor, which hands it to `initialize` and
      // `initialize2`.
      return new DaggerFragmentComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Rejects null with a `NullPointerException` from `Preconditions.checkNotNull`. A non-null
      // module is accepted and then dropped, since no field stores it.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Required before `build()`. Calling it again replaces the stored value, and only the last one
     * set is used by `build()`.
     */
    public Builder appComponent(AppComponent appComponent) {
      // `checkNotNull` both rejects null and returns its argument, so the null check and the
      // assignment happen in one step.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      // Returns the same `Builder`, so calls can be chained, for example
      // `builder().appComponent(app).build()`.
      return this;
    }
  }
}
