/*
 * Shows a title-less dialog with a vertical list of items, anchored to the bottom of the screen.
 * Tapping a row passes the item and its position to the PopItemSelected listener and then closes
 * the dialog. The adapter is built in the constructor, so setData and setDefaultSelectId work
 * before the dialog exists. onCreateDialog builds the Dialog once and caches it. onStart makes the
 * window full width and caps the list at 200dp when it holds more than three items, and both
 * cancel and dismiss call the listener's dismiss.
 */
package com.brarito.person.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarito.person.R;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.ui.adapter.SelectCompanyAdapter;
import com.brarito.person.util.DisplayUtils;

import java.util.List;

public class SelectCompanyDialogFragment extends WCDialogFragment {
    /**
     * Cached by onCreateDialog; later calls return it instead of inflating and binding a new view.
     */
    private Dialog dialog;
    @BindView(R.id.rv)
    RecyclerView provinceList;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * Optional listener; every use checks it for null first.
     */
    private PopItemSelected popIitemSelected;
    private LinearLayoutManager linearLayoutManager1;
    private SelectCompanyAdapter popListItemAdapter;

    /**
     * The adapter exists before any view does, so data and the default selection can be pushed
     * into it before the dialog is shown.
     */
    public SelectCompanyDialogFragment() {
        popListItemAdapter = new SelectCompanyAdapter();
        popListItemAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Casts the tapped row's data to IPopListItem and reports it with its position. The dialog is
     * dismissed whether or not a listener is set.
     */
    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (popIitemSelected != null) {
                popIitemSelected.checked((IPopListItem) adapter.getData().get(position), position);
            }
            SelectCompanyDialogFragment.this.dismiss();
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reusing the cached dialog also reuses its bound views and adapter, so ButterKnife.bind
        // runs only on the first call.
        if (dialog != null) {
            return dialog;
        }
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View infView = inflater.inflate(R.layout.popwindow_select_company, null, false);
        // Binding has to come before the provinceList and imgClose calls below, because both
        // fields are null until bind fills them from infView.
        ButterKnife.bind(this, infView);
        provinceList.setLayoutManager(linearLayoutManager1);
        provinceList.setAdapter(popListItemAdapter);
        dialog.setContentView(infView);
        dialog.setCanceledOnTouchOutside(true);
        // The close icon only dismisses; nothing is reported through checked.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return dialog;
    }

    @Override
    public void show(FragmentManager manager,
                     String tag) {
        // Any exception from the base show is printed and swallowed, so the caller gets no signal
        // when the dialog fails to appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDefaultSelectId(String defaultSelectId) {
        popListItemAdapter.setSelectedItemId(defaultSelectId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, height wrapping the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;

        // limit the list height when there are more than three entries
        if (popListItemAdapter.getData().size() > 3) {
            // For example, with four items the list is fixed at 200dp, converted to pixels by
            // DisplayUtils, and scrolls; with three or fewer it keeps its layout height.
            ViewGroup.LayoutParams layoutParams = provinceList.getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(getActivity(), 200);
            provinceList.setLayoutParams(layoutParams);
        }
        // The bottom gravity set above only applies once the changed attributes are written back
        // to the window.
        window.setAttributes(params);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (popIitemSelected != null) {
            popIitemSelected.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (popIitemSelected != null) {
            popIitemSelected.dismiss();
        }
    }

    /**
     * The wildcard list is cast to List<IPopListItem> for the adapter; onStart reads this data's
     * size to decide the height cap.
     */
    public void setData(List<? extends IPopListItem> data) {
        popListItemAdapter.setNewData((List<IPopListItem>) data);
    }

    public void setPopIitemSelected(PopItemSelected popIitemSelected) {
        this.popIitemSelected = popIitemSelected;
    }


    /**
     * checked receives the tapped item and its adapter position; dismiss is called when the dialog
     * is cancelled or dismissed.
     */
    public interface PopItemSelected {
        void checked(IPopListItem item, int pos);

        void dismiss();
    }


}
