/*
 * A popup that lets the user pick a start date and an end date with one shared Custom2DatePicker,
 * then reports the pair through the SelectedDay callback. The isEnd flag decides which field the
 * picker's result handler writes into, and startEndView recolors the labels and underlines to
 * match. Tapping either label switches the flag and moves the picker to that field's current
 * value. Confirm hands both strings to onDay and closes only when it returns true, while reset
 * restores the initial values, sends nulls and closes. Every dismissal is forwarded to
 * SelectedDay.dismiss.
 */
package com.brarito.person.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.OsPopUtils;
import com.brarito.person.util.RxViewUtils;

import io.reactivex.functions.Consumer;

public class SelectTwoDayPop extends PopupWindow {
    private View mBgView;

    Custom2DatePicker customDatePicker;
    TextView tvStart;
    TextView tvEnd;
    TextView tvConfirm;
    TextView tvReset;
    View tvStartLine;
    View tvEndLine;

    private SelectedDay selectedDay;
    private Context mContext;


    public SelectedDay getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(SelectedDay selectedDay) {
        this.selectedDay = selectedDay;
    }

    /**
     * Current start and end strings; they begin as the constructor's values and change whenever
     * the picker reports a new time.
     */
    private String selectStart;
    private String selectEnd;
    private boolean isEnd;

    public SelectTwoDayPop(Context context) {
        this(context, null, null);
    }

    public SelectTwoDayPop(Context context, String start, String end) {
        super(context);
        this.mContext = context;
        View contentView = View.inflate(context, R.layout.layout_select_twoday_popwindow, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tvStart = (TextView) contentView.findViewById(R.id.tv_start);
        tvStartLine = contentView.findViewById(R.id.tv_start_line);
        tvEnd = (TextView) contentView.findViewById(R.id.tv_end);
        tvEndLine = contentView.findViewById(R.id.tv_end_line);
        customDatePicker = (Custom2DatePicker) contentView.findViewById(R.id.cdp_view);
        tvReset = (TextView) contentView.findViewById(R.id.tv_reset);
        tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        mBgView = contentView.findViewById(R.id.bg_view);
        setOutsideTouchable(true);
        // A non-null background drawable is set together with setOutsideTouchable so that taps
        // outside the window dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        mBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTwoDayPop.this.dismiss();
            }
        });
        startEndView();
        // Missing bounds fall back to DateUtils.getNowyyyyMMddYear with offsets -2 for start and 0
        // for end, and the same values bound the range passed to initData.
        if (TextUtils.isEmpty(start)) {
            start = DateUtils.getNowyyyyMMddYear(-2);
        }
        if (TextUtils.isEmpty(end)) {
            end = DateUtils.getNowyyyyMMddYear(0);
        }
        customDatePicker.setIsLoop(false);
        // The handler stores each picked time in whichever field isEnd selects and mirrors it into
        // that label.
        customDatePicker.initData(new Custom2DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                if (isEnd) {
                    selectEnd = time;
                    tvEnd.setText(time);
                } else {
                    selectStart = time;
                    tvStart.setText(time);
                }
            }
        }, start, end);
        // The picker opens on the start value with the start field active, so the first edit
        // changes the start date.
        customDatePicker.show(start);
        isEnd = false;
        tvStart.setText(selectStart = start);
        tvEnd.setText(selectEnd = end);
        startEndView();
        RxViewUtils.click(tvStart, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                isEnd = false;
                startEndView();
                customDatePicker.show(selectStart);
            }
        });
        final String defaultEnd = end;
        RxViewUtils.click(tvEnd, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // If the end value has been cleared, the initial end value is put back before the
                // picker shows it.
                if (selectEnd == null) {
                    tvEnd.setText(selectEnd = defaultEnd);
                }
                isEnd = true;
                startEndView();
                customDatePicker.show(selectEnd);
            }
        });
        RxViewUtils.click(tvConfirm, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Nothing happens without a callback; with one, returning false keeps the popup
                // open.
                if (selectedDay != null && selectedDay.onDay(selectStart, selectEnd)) {
                    dismiss();
                }
            }
        });

        final String defaultStart = start;
        RxViewUtils.click(tvReset, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Nulls sent to onDay mean a reset to the caller; the labels still show the
                // initial values afterwards.
                selectStart = selectEnd = null;
                tvStart.setText(selectStart = defaultStart);
                tvEnd.setText(selectEnd = defaultEnd);
                if (selectedDay != null) {
                    selectedDay.onDay(null, null);
                }
                dismiss();
            }
        });
    }

    /**
     * The active field gets the c10 color on its text and underline, and the other field gets n2.
     */
    private void startEndView() {
        if (isEnd) {
            tvEnd.setTextColor(WCApplication.getInstance().getWColor(R.color.c10));
            tvEndLine.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c10));
            tvStart.setTextColor(WCApplication.getInstance().getWColor(R.color.n2));
            tvStartLine.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.n2));
        } else {
            tvEnd.setTextColor(WCApplication.getInstance().getWColor(R.color.n2));
            tvEndLine.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.n2));
            tvStart.setTextColor(WCApplication.getInstance().getWColor(R.color.c10));
            tvStartLine.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c10));
        }
    }

    /**
     * Closes the window first, then notifies the callback, so this runs after confirm, reset,
     * background taps and outside taps alike.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (selectedDay != null) {
            selectedDay.dismiss();
        }
    }

    /**
     * On API 24 and up with a fixed height, the height is limited to the space below the anchor:
     * with content height 1800, anchor top 300 and anchor height 100, the space is 1400, so a
     * height of 600 is kept while 2000 becomes 1400. The constructor sets WRAP_CONTENT, so this
     * path needs a later setHeight.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Android 7.0 及以上, 高度不超过锚点下方剩余的内容区域
        if (Build.VERSION.SDK_INT >= 24 && getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            Context context = getContentView().getContext();
            if (context instanceof Activity) {
                int contentHeight = OsPopUtils.getContentHeight((Activity) context);
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int measuredHeight = contentHeight - location[1] - anchor.getHeight();
                if (getHeight() > 0 && getHeight() < measuredHeight){
                    showCompatSuper(anchor, xoff, yoff, gravity);
                } else {
                    setHeight(measuredHeight);
                    showCompatSuper(anchor, xoff, yoff, gravity);
                }
            }
        }else {
            showCompatSuper(anchor, xoff, yoff, gravity);
        }
    }

    /**
     * The gravity overload of showAsDropDown exists from API 19, so older versions use the
     * three-argument form and ignore gravity.
     */
    private void showCompatSuper(View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT > 18) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * The callback is set through setSelectedDay and may be null; then confirm does nothing and
     * reset only closes.
     */
    public interface SelectedDay {
        /**
         * @param start 如果未选择start,则代表点击重置按钮
         * @param end   如果未选择end,则代表点击重置按钮
         * @return 为 true 时关闭弹窗
         */
        boolean onDay(String start, String end);

        void dismiss();
    }
}
