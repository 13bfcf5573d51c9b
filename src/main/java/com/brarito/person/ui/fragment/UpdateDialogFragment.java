/*
 * Builds the upgrade prompt from an UpgradeInfoEntity passed in the arguments under "model".
 * onCreateDialog fills the view_nomal_dialog layout with the version title, the notes and two
 * buttons. It hides the later button for forced updates and turns off every other way of closing.
 * onStart widens the window. The later button dismisses first and then notifies the
 * PopItemSelected callback, which may be left null.
 */
package com.brarito.person.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.person.R;
import com.brarito.person.service.entity.UpgradeInfoEntity;

/**
 * 版本更新提示框，内容来自参数 "model"（UpgradeInfoEntity）。
 * "立即更新" 用系统浏览器打开安装包地址下载，对话框保持打开；
 * 非强制更新时可点 "以后再说" 关闭，并回调 PopItemSelected；强制更新（isForce == 1）时无法关闭。
 */
public class UpdateDialogFragment extends WCDialogFragment {

    private PopItemSelected popIitemSelected;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The arguments must hold a non-null "model"; without one, this line or the next throws.
        UpgradeInfoEntity model = getArguments().getParcelable("model");
        // Only an isForce of exactly 1 counts as forced; 0 or any other value leaves the later
        // button visible.
        boolean isForce = model.getIsForce() == 1;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TransparentDialog);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_nomal_dialog, null, false);
        builder.setView(view);
        Dialog dialog = builder.create();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // An empty or null version name drops the version suffix; a versionName of "2.1" gives
        // "发现新版本 V2.1".
        tvTitle.setText(TextUtils.isEmpty(model.getVersionName()) ? "发现新版本" : "发现新版本 V" + model.getVersionName());
        tvTitle.setVisibility(View.VISIBLE);
        tvMessage.setText(model.getUpgradeNotes());
        tvConfirm.setText("立即更新");
        tvCancel.setText("以后再说");
        // 强制更新不能关闭
        tvCancel.setVisibility(isForce ? View.GONE : View.VISIBLE);

        tvConfirm.setOnClickListener(v -> {
            // The download is left to the browser; the dialog stays, so a forced update still
            // blocks the app and a normal one can still be closed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getApkUrl()));
            startActivity(intent);
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (popIitemSelected != null) {
                popIitemSelected.dismiss();
            }
        });
        // Only the "以后再说" button closes the dialog; back and outside taps do nothing.
        dialog.setCanceledOnTouchOutside(false);
        // setCancelable on the fragment, not on the dialog, is what blocks the back key here; the
        // outside-tap flag alone would not.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width with wrapped height, applied after super.onStart, once the dialog's
            // window exists and is shown.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 未更新而关闭时的回调
     */
    public void setPopIitemSelected(PopItemSelected popIitemSelected) {
        this.popIitemSelected = popIitemSelected;
    }

    public interface PopItemSelected {
        /**
         * 点 "以后再说" 关闭了对话框
         */
        void dismiss();
    }
}
