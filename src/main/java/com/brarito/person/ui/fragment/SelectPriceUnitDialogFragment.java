/*
 * Lets the user pick price units from a three-column grid in a bottom-anchored dialog that neither
 * the back key nor an outside touch can close. newInstance stores the full list, the checked units
 * and the protected units as serializable arguments. onCreateDialog reads them back, moves the
 * checked units to the front, and hands all three lists to PieceUnitAdapter. Confirm requires at
 * least maxCount checked units, then passes them to OnCheckItem and dismisses; the close icon
 * dismisses without reporting anything.
 */
package com.brarito.person.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarito.person.R;
import com.brarito.person.service.entity.LocalPriceUnit;
import com.brarito.person.ui.adapter.PieceUnitAdapter;
import com.brarito.person.ui.view.GridSpacingItemDecoration;
import com.brarito.person.util.ToastUtils;

import java.util.ArrayList;

public class SelectPriceUnitDialogFragment extends WCDialogFragment {
    protected Dialog dialog;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.f_rv)
    RecyclerView fRv;
    /**
     * Read from the "protect" argument and passed to the adapter's setProtect.
     */
    private ArrayList<LocalPriceUnit> protectItems = new ArrayList<>();
    private ArrayList<LocalPriceUnit> checkItems = new ArrayList<>();
    private ArrayList<LocalPriceUnit> allItems = new ArrayList<>();
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * A separate list built from checkItems and given to the adapter as its checked set; changes
     * to this list leave checkItems as it was.
     */
    private ArrayList<LocalPriceUnit> newItems;

    public void setOnCheckItem(OnCheckItem onCheckItem) {
        this.onCheckItem = onCheckItem;
    }

    /**
     * Called on confirm without a null check, so setOnCheckItem must be called before the user can
     * press confirm.
     */
    OnCheckItem onCheckItem;

    // swallow the back key so the dialog can only be closed by its buttons
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the first back event, with repeat count 0, is consumed; repeated events return
            // false and pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };
    PieceUnitAdapter pieceUnitAdapter = new PieceUnitAdapter();
    /**
     * Minimum number of checked units confirm accepts; defaults to 1.
     */
    private int maxCount = 1;

    public SelectPriceUnitDialogFragment() {

    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Returns false while no dialog has been created yet.
     */
    protected boolean isShowing() {
        if (getDialog() != null) return getDialog().isShowing();
        return false;
    }

    public void show(Fragment fragment, Bundle args, String tag) {
        if (fragment == null) {
            if (isShowing()) return;
        }
        // Any fragment already registered under tag is removed in the same transaction that shows
        // this one, so a repeated call replaces the old dialog rather than stacking a second one.
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();

        Fragment prev = fragment.getFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        // Non-null args replace the current arguments; onCreateDialog reads its lists from them.
        if (args != null) {
            setArguments(args);
        }
        show(ft, tag);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // "list" must be present; "checked" may be absent and then becomes an empty list.
        allItems = (ArrayList<LocalPriceUnit>) getArguments().getSerializable("list");
        protectItems = (ArrayList<LocalPriceUnit>) getArguments().getSerializable("protect");
        checkItems = (ArrayList<LocalPriceUnit>) getArguments().getSerializable("checked");
        if (checkItems == null) {
            checkItems = new ArrayList<>();
        }
        newItems = new ArrayList<>(checkItems);
        // For example, with all = [A,B,C,D] and checked = [C], removeAll gives [A,B,D] and addAll
        // at index 0 gives [C,A,B,D]. removeAll matches by equals, so LocalPriceUnit equality
        // decides which entries count as duplicates.
        allItems.removeAll(checkItems);
        allItems.addAll(0, checkItems);
        final Dialog bottomSheetDialog = new Dialog(getActivity());
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View infView = inflater.inflate(R.layout.view_select_piece_unit, null, false);
        ButterKnife.bind(this, infView);
        bottomSheetDialog.setContentView(infView);
        // The key listener, no outside-touch cancel and setCancelable(false) together leave
        // confirm and close as the only ways out.
        bottomSheetDialog.setOnKeyListener(keylistener);

        bottomSheetDialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        fRv.setAdapter(pieceUnitAdapter);
        // Three columns; the spacing decoration is given the same span count, the worktype_space
        // dimension and edge spacing enabled.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 3);
        fRv.setLayoutManager(layoutManager1);
        fRv.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.worktype_space), true));
        fRv.setHasFixedSize(true);
        pieceUnitAdapter.setProtect(protectItems);
        pieceUnitAdapter.setCheckItems(newItems);
        pieceUnitAdapter.setNewData(allItems);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with maxCount 2 and one unit checked, a toast asks for at least 2
                // units and the dialog stays open.
                if (pieceUnitAdapter.getCheckItems() == null || pieceUnitAdapter.getCheckItems().size() < maxCount) {
                    ToastUtils.show("请至少选择" + maxCount + "个计量单位");
                    return;
                }
                onCheckItem.onCheck(pieceUnitAdapter.getCheckItems());
                dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Bottom of the screen, centred horizontally, applied only when a dialog exists.
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(params);
        }
    }

    /**
     * Keys "list", "checked" and "protect" must match the ones read in onCreateDialog; a null
     * ready list is allowed there.
     */
    public static SelectPriceUnitDialogFragment newInstance(ArrayList all, ArrayList ready, ArrayList proect) {
        Bundle args = new Bundle();
        args.putSerializable("list", all);
        args.putSerializable("checked", ready);
        args.putSerializable("protect", proect);
        SelectPriceUnitDialogFragment fragment = new SelectPriceUnitDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the adapter's checked units when confirm succeeds.
     */
    public interface OnCheckItem {
        void onCheck(ArrayList<LocalPriceUnit> items);
    }

}
