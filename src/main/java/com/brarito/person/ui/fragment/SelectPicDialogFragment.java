/*
 * Shows a bottom dialog offering camera, album and cancel. onCreateDialog inflates the layout,
 * binds the three text views and routes their clicks: camera and album go through select, which
 * reports 1 or 2 to the listener, and cancel dismisses. onStart then stretches the window to full
 * width and pins it to the bottom. The listener may be set at any time before a click, because
 * select reads it only when the click happens.
 */
package com.brarito.person.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarito.person.R;
import com.brarito.person.util.RxViewUtils;

/**
 * 选择图片来源：拍照或从相册选择。只把选择结果（1 拍照，2 相册）交给监听者，
 * 拍照、选图和关闭对话框都由调用方处理；取消则直接关闭。
 */
public class SelectPicDialogFragment extends WCDialogFragment {

    private static final int TAG_CAMERA = 1;
    private static final int TAG_ALBUM = 2;

    @BindView(R.id.dialog_selectpic_camera)
    TextView tvCamera;
    @BindView(R.id.dialog_selectpic_album)
    TextView tvAlbum;
    @BindView(R.id.dialog_selectpic_cancel)
    TextView tvCancel;

    private OnSelectPicDialogListener onSelectPicDialogListener;

    public static SelectPicDialogFragment newInstance() {
        return new SelectPicDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_selectpic, null, false);
        // Binding has to come before the click setup below, because tvCamera, tvAlbum and tvCancel
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        RxViewUtils.click(tvCamera, o -> select(TAG_CAMERA));
        RxViewUtils.click(tvAlbum, o -> select(TAG_ALBUM));
        RxViewUtils.click(tvCancel, o -> dismiss());
        dialog.setContentView(view);
        // Tapping outside the dialog also closes it, and the listener is not called.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Without a listener there is nobody to take the picture, so the dialog just closes.
     */
    private void select(int tag) {
        if (onSelectPicDialogListener != null) {
            onSelectPicDialogListener.onSelect(tag);
        } else {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null when the fragment is not showing as a dialog, and the layout
        // changes are skipped in that case.
        if (dialog != null) {
            // Full width at the bottom of the screen, like the other bottom dialogs.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(params);
        }
    }

    public void setOnSelectPicDialogListener(OnSelectPicDialogListener onSelectPicDialogListener) {
        this.onSelectPicDialogListener = onSelectPicDialogListener;
    }

    public interface OnSelectPicDialogListener {
        /**
         * @param tag 1 拍照，2 从相册选择
         */
        void onSelect(int tag);
    }
}
