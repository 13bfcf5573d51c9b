/*
 * Bottom-anchored dialog that lists the names of PopEntity items from its arguments, plus a cancel
 * button. Tapping a row passes that item's name to the optional listener and then dismisses.
 * onStart applies full width, optional removal of the background dim and an optional vertical
 * offset measured from an anchor view. Build it with newInstance so the "list" argument exists.
 */
package com.brarito.person.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.entity.PopEntity;
import com.brarito.person.util.DisplayUtils;
import com.brarito.person.util.RxViewUtils;

import java.util.ArrayList;

public class ListDialogFragment extends WCDialogFragment {
    @BindView(R.id.rv_types)
    RecyclerView rvTypes;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    protected Dialog dialog;
    private boolean isTransparent;
    /**
     * Zero means no offset; it is set asynchronously by the setLocationBy methods and read only in
     * onStart, so it must be computed before the dialog starts.
     */
    private int offsetY;
    /**
     * Kept across onCreateDialog calls, so the click listener is attached only once.
     */
    TypeAdapter typeAdapter;
    private ArrayList<PopEntity> items;
    /**
     * Optional; when null, a row tap only dismisses.
     */
    private OnNormalDialogClicked onNormalDialogClicked;

    public class TypeAdapter extends BaseQuickAdapter<PopEntity, BaseViewHolder> {

        public TypeAdapter() {
            super(R.layout.item_dialog_button);
        }

        @Override
        protected void convert(BaseViewHolder helper, PopEntity item) {
            helper.setText(R.id.tv_name, item.getPopListItemName());
        }
    }

    /**
     * 设置数据时使用
     * @param items
     * @return
     */
    public static ListDialogFragment newInstance(ArrayList<PopEntity> items) {
        Bundle args = new Bundle();
        ListDialogFragment fragment = new ListDialogFragment();
        args.putParcelableArrayList("list", items);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置是否透明，
     * @param isTransparent
     */
    public void setTransparent(boolean isTransparent) {
        this.isTransparent = isTransparent;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires arguments from newInstance; with none set, getArguments returns null and this
        // call throws.
        items = getArguments().getParcelableArrayList("list");
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mDialogView = layoutInflater.inflate(R.layout.view_list_dialog, null, false);
        // Views must be bound before tvCancel and rvTypes are used below.
        ButterKnife.bind(this, mDialogView);
        RxViewUtils.click(tvCancel, (a) -> dismiss());
        if (typeAdapter == null) {
            typeAdapter = new TypeAdapter();
            typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // The listener gets the item's name, not its position, and runs before the
                    // dialog dismisses.
                    if (onNormalDialogClicked != null)
                        onNormalDialogClicked.onClickType(((PopEntity) adapter.getItem(position)).getPopListItemName());
                    dismiss();
                }
            });
        }
        rvTypes.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTypes.setAdapter(typeAdapter);
        // setNewData replaces the adapter's list each time the dialog is built.
        typeAdapter.setNewData(items);
        dialog.setContentView(mDialogView);

        // 手势触摸对话框外面是否取消对话框显示
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //设置透明度和位置
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams mParams = window.getAttributes();
        if (isTransparent) {
            // A dim of 0 leaves the content behind the dialog undimmed.
            mParams.dimAmount = 0.0f;
        }
        mParams.gravity = Gravity.BOTTOM;
        // With gravity BOTTOM, y is the distance up from the bottom edge of the screen.
        if (offsetY != 0) {
            mParams.y = offsetY;
        }
        window.setAttributes(mParams);
    }

    /**
     * 设置窗口显示时距离上面View的位置，dialog会从下面View的到View上面
     * @param view
     */
    public void setLocationByViewUp(View view) {
        // Posting defers the measurement until the view has been laid out, so its rectangle is
        // valid.
        view.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                Point point = new Point();
                view.getGlobalVisibleRect(rect, point);
                // For example, a screen height of 1920 and an anchor top of 1500 give 420, placing
                // the dialog's bottom at the anchor's top.
                offsetY = DisplayUtils.getHeight(WCApplication.getInstance()) - rect.top;
            }
        });
    }

    /**
     * 设置窗口显示时距离上面View的位置，dialog会从上面View的到View下面
     * @param view
     */
    public void setLocationByViewDown(View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                Point point = new Point();
                view.getGlobalVisibleRect(rect, point);
                // For example, an anchor bottom of 300 and a status bar height of 60 give an
                // offset of 240.
                offsetY = rect.bottom - DisplayUtils.statusBarHeight(WCApplication.getInstance());
            }
        });
    }

    public interface OnNormalDialogClicked{
        void onClickType(String text);
    }

    public void setOnNormalDialogClicked(OnNormalDialogClicked onNormalDialogClicked) {
        this.onNormalDialogClicked = onNormalDialogClicked;
    }
}
