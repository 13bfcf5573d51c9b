package com.brarito.person.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brarito.person.ui.view.TipDialog;

/**
 * 简单提示：把参数里的 "title" 和 "content" 用单按钮 TipDialog 显示出来，
 * 对话框关闭（点按钮或返回键）后结束所在的 Activity。没有自己的布局。
 */
public class EasyDialogFragment extends Fragment {

    private TipDialog tipDialog;

    @Override
    public void onStart() {
        super.onStart();
        // Shown once, the first time the host is started; the window exists by then.
        if (tipDialog != null) {
            return;
        }
        // Missing arguments or missing keys give a null title or content instead of failing.
        Bundle args = getArguments();
        String title = args == null ? null : args.getString("title");
        String content = args == null ? null : args.getString("content");
        tipDialog = new TipDialog.Builder(getActivity())
                .title(title)
                .content(content)
                .rightText("知道了")
                .singleTip(true)
                // The button only has to close the dialog; closing is handled below.
                .listener(new TipDialog.OnDialogClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {

                    }
                })
                .build();
        // Any dismissal, by the button or the back key, ends the host. The null check covers a
        // fragment that is already detached.
        tipDialog.setOnDismissListener(dialog -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        tipDialog.show();
    }

    @Override
    public void onDestroy() {
        if (tipDialog != null && tipDialog.isShowing()) {
            // Keeps the window from leaking when the host goes away first.
            tipDialog.setOnDismissListener(null);
            // The dismiss listener was removed above, so this dismissal does not call finish on a
            // host that is already going away.
            tipDialog.dismiss();
        }
        super.onDestroy();
    }
}
