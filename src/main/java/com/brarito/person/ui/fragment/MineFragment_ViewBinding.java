package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type; the message names the
    // field. Note that fl_income_detail and fl_income_record are bound as LinearLayout.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvPhoneCompany = Utils.findRequiredViewAsType(source, R.id.tv_phone_company, "field 'tvPhoneCompany'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPhonePersonCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_phone_person_company_name, "field 'tvPhonePersonCompanyName'", TextView.class);
    target.imgCompanyIcon = Utils.findRequiredViewAsType(source, R.id.img_company_icon, "field 'imgCompanyIcon'", ImageView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.flAuth = Utils.findRequiredViewAsType(source, R.id.fl_auth, "field 'flAuth'", FrameLayout.class);
    target.flSettings = Utils.findRequiredViewAsType(source, R.id.fl_settings, "field 'flSettings'", FrameLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'flMessage'", FrameLayout.class);
    target.flMoney = Utils.findRequiredViewAsType(source, R.id.fl_money, "field 'flMoney'", FrameLayout.class);
    target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
    target.llIncomeDetail = Utils.findRequiredViewAsType(source, R.id.fl_income_detail, "field 'llIncomeDetail'", LinearLayout.class);
    target.llIncomeRecord = Utils.findRequiredViewAsType(source, R.id.fl_income_record, "field 'llIncomeRecord'", LinearLayout.class);
    target.flContract = Utils.findRequiredViewAsType(source, R.id.fl_contract, "field 'flContract'", FrameLayout.class);
    target.flIdentityInfo = Utils.findRequiredViewAsType(source, R.id.fl_identity_info, "field 'flIdentityInfo'", FrameLayout.class);
    target.tvIdentityState = Utils.findRequiredViewAsType(source, R.id.tv_identity_state, "field 'tvIdentityState'", TextView.class);
    target.flPayAccount = Utils.findRequiredViewAsType(source, R.id.fl_pay_account, "field 'flPayAccount'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // unbind is one-shot: a second call throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the view tree once the view is destroyed; any click
    // or Presenter callback that arrives after this would hit a null view.
    target.imgAvatar = null;
    target.tvName = null;
    target.imgBg = null;
    target.tvPhoneCompany = null;
    target.tvMoney = null;
    target.tvPhonePersonCompanyName = null;
    target.imgCompanyIcon = null;
    target.imgMore = null;
    target.tvAuth = null;
    target.flAuth = null;
    target.flSettings = null;
    target.tvCount = null;
    target.flMessage = null;
    target.flMoney = null;
    target.llRole = null;
    target.llIncomeDetail = null;
    target.llIncomeRecord = null;
    target.flContract = null;
    target.flIdentityInfo = null;
    target.tvIdentityState = null;
    target.flPayAccount = null;
  }
}
