/*
 * Shows a dialog where the user picks a start date and an end date on one shared CustomDatePicker.
 * The dialog is built once in onCreateDialog and kept in the dialog field. The isEnd flag decides
 * whether picker results go to the start or the end field, and startEndView recolors the two
 * labels and their underlines to mark the active one. Confirm passes both dates to the SelectedDay
 * callback and dismisses only when it returns true; reset restores the defaults, reports nulls and
 * dismisses. Transparency, gravity and vertical offset set beforehand are applied to the window in
 * onStart.
 */
package com.brarito.person.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.ui.view.CustomDatePicker;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.DisplayUtils;
import com.brarito.person.util.RxViewUtils;

import io.reactivex.functions.Consumer;

/**
 * 选择起止日期对话框
 */
public class SelectTwoDayDialogFragment extends WCDialogFragment{

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_start_line)
    View tvStartLine;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_end_line)
    View tvEndLine;
    @BindView(R.id.cdp_view)
    CustomDatePicker customDatePicker;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Cached dialog; later calls to onCreateDialog return it unchanged, so views and click
     * handlers are bound only once and the current selection stays while this fragment instance
     * lives.
     */
    Dialog dialog;

    private String selectStart;
    private String selectEnd;
    /**
     * True while the end field is active; it routes picker results and drives the highlight in
     * startEndView.
     */
    private boolean isEnd;

    public SelectedDay getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(SelectedDay selectedDay) {
        this.selectedDay = selectedDay;
    }

    /**
     * Receives the chosen range; while it is null, confirm does nothing and reset only dismisses.
     */
    private SelectedDay selectedDay;

    public SelectTwoDayDialogFragment() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Returning the cached dialog skips the inflation, binding and default values below.
        if (dialog != null) {
            return dialog;
        }

        dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_select_twoday_dialog, null, false);
        ButterKnife.bind(SelectTwoDayDialogFragment.this, view);
        startEndView();
        dialog.setContentView(view);
        //设置部分
        dialog.setCanceledOnTouchOutside(false);

        // These bounds come from DateUtils with offsets -2 and 0; they limit the picker and are
        // the default selection and the reset values.
        String start = DateUtils.getNowyyyyMMddYear(-2);
        String end = DateUtils.getNowyyyyMMddYear(0);

        customDatePicker.setIsLoop(false);
        // Each picked time goes to whichever field isEnd marks as active, both in the stored
        // string and in its label.
        customDatePicker.initData(new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                if(isEnd){
                    selectEnd = time;
                    tvEnd.setText(time);
                }else {
                    selectStart = time;
                    tvStart.setText(time);
                }
            }
        },start,end);
        // Positions the picker on the start bound, which matches the start field being active by
        // default.
        customDatePicker.show(start);
        isEnd = false;
        tvStart.setText(selectStart = start);
        tvEnd.setText(selectEnd = end);

        startEndView();
        RxViewUtils.click(tvStart, consumer -> {
            isEnd = false;
            startEndView();
            customDatePicker.show(selectStart);
        });

        RxViewUtils.click(tvEnd, consumer -> {
            if(selectEnd == null){
                selectEnd = end;
                tvEnd.setText(selectEnd);
            }
            // After switching, picker results update the end field, and the picker jumps to the
            // current end date.
            isEnd = true;
            startEndView();
            customDatePicker.show(selectEnd);

        });

        RxViewUtils.click(tvConfirm,consumer -> {
            // The dialog stays open when the callback returns false, so the callback can reject a
            // range and let the user change it.
            if(selectedDay!=null&&selectedDay.onDay(selectStart,selectEnd)){
                dismiss();
            }
        });

        // Reset dismisses whatever the callback returns; the callback receives null for both dates
        // rather than the restored defaults.
        RxViewUtils.click(tvReset,consumer -> {
            selectEnd = null;
            selectStart = null;
            tvStart.setText(selectStart = start);
            tvEnd.setText(selectEnd = end);
            //选择结果
            if(selectedDay!=null){
                selectedDay.onDay(null,null);
            }

            dismiss();
        });
        return dialog;
    }

    /**
     * The active field and its underline use color c6, the inactive ones c1.
     */
    private void startEndView(){

        if(isEnd){
            tvEnd.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
            tvEndLine.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c6));
            tvStart.setTextColor(WCApplication.getInstance().getWColor(R.color.c1));
            tvStartLine.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c1));
        }else {
            tvEnd.setTextColor(WCApplication.getInstance().getWColor(R.color.c1));
            tvEndLine.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c1));
            tvStart.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
            tvStartLine.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c6));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from the superclass show is printed and swallowed, so in that case the
        // dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 屏幕透明度
     */
    private boolean isTransparent;

    /**
     * When true, onStart sets dimAmount to 0 so the content behind the dialog is not dimmed.
     */
    public void setTransparent(boolean param) {
        this.isTransparent = param;
    }

    /**
     * Y的坐标
     */
    private int offsetY;

    /**
     * @param view 依赖的view  dialog 在该view的下边
     */
    public void setLocationByViewDown(View view) {
        // Posted so the rectangle is read after layout; offsetY is only read in onStart, so this
        // must have run before the dialog starts. Example: view bottom at 300 px with a 60 px
        // status bar gives offsetY 240.
        view.post(new Runnable() {
            @Override
            public void run() {
                Rect frame = new Rect();
                Point point = new Point();
                view.getGlobalVisibleRect(frame, point); //获得view的位置
                offsetY = frame.bottom - DisplayUtils.statusBarHeight(WCApplication.getInstance());
            }
        });

    }

    /**
     * @param view 依赖的view  dialog 在该view的上个边
     */
    public void setLocationByViewUp(View view) {
        // Offset is the distance from the view's top to the screen height; a 1920 px screen and a
        // view top at 1500 give offsetY 420.
        view.post(new Runnable() {
            @Override
            public void run() {
                Rect frame = new Rect();
                Point point = new Point();
                view.getGlobalVisibleRect(frame, point); //获得view的位置 距离顶部的高度设一定的偏移
                offsetY = DisplayUtils.getHeight(WCApplication.getInstance()) - frame.top;
            }
        });
    }

    /**
     * 具体位置
     */
    private int gravity;

    /**
     * Zero keeps the window's own gravity, because onStart only applies a nonzero value.
     */
    public void setGravity(int param) {
        this.gravity = param;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full screen width, height fitted to the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        Window win = getDialog().getWindow();

        WindowManager.LayoutParams params = win.getAttributes();

        if (isTransparent) {
            params.dimAmount = 0f;
        }

        if (gravity != 0) {
            params.gravity = gravity;
        }

        // Zero counts as unset, so an explicit y of 0 cannot be requested through offsetY.
        if (offsetY != 0) {
            params.y = offsetY;
        }

        // 更新参数

        win.setAttributes(params);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * onDay returns true to let confirm dismiss the dialog; reset calls it with null for both
     * dates and ignores the result.
     */
    public interface SelectedDay {
        boolean onDay(String start,String end);
        void dismiss();
    }
}
