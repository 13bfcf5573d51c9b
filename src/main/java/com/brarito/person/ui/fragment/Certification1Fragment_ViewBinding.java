/*
 * Connects the views of a Certification1Fragment's layout to its fields and later releases them.
 * The constructor finds thirteen views by id under the given root view and casts each one to its
 * field's type. unbind sets every one of those fields back to null, and it works only once per
 * binding object.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;
import com.brarito.person.ui.view.NormalToolbar;

public class Certification1Fragment_ViewBinding implements Unbinder {
  /**
   * The binding keeps this reference until unbind so it can clear the same fields; null means the
   * binding has already been released.
   */
  private Certification1Fragment target;

  @UiThread
  public Certification1Fragment_ViewBinding(Certification1Fragment target, View source) {
    this.target = target;

    // Every lookup is required: if an id is missing from source, or the view has a different type,
    // the lookup throws with the quoted field name in its message, so this layout and these fields
    // must be changed together.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llFace = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
    target.llNat = Utils.findRequiredViewAsType(source, R.id.ll_nat, "field 'llNat'", LinearLayout.class);
    target.imgNat = Utils.findRequiredViewAsType(source, R.id.img_nat, "field 'imgNat'", ImageView.class);
    target.tvNat = Utils.findRequiredViewAsType(source, R.id.tv_nat, "field 'tvNat'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", NormalToolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'etIdCard'", EditText.class);
    target.llPickReq = Utils.findRequiredViewAsType(source, R.id.ll_pic_req, "field 'llPickReq'", LinearLayout.class);
    target.llIdCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_idcard_info, "field 'llIdCardInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Certification1Fragment target = this.target;
    // The target is detached before the fields are cleared, so a second unbind finds null and
    // throws; callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvTip = null;
    target.llFace = null;
    target.imgFace = null;
    target.tvFace = null;
    target.llNat = null;
    target.imgNat = null;
    target.tvNat = null;
    target.toolbar = null;
    target.etName = null;
    target.etIdCard = null;
    target.llPickReq = null;
    target.llIdCardInfo = null;
  }
}
