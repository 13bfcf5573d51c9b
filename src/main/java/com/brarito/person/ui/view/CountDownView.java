package com.brarito.person.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文本：按 "mm:ss" 每秒刷新一次，走到 00:00 时回调 OnTimeCompleteListener。
 */
public class CountDownView extends AppCompatTextView {

    /**
     * Total time left in milliseconds, set by initTime and counted down by start.
     */
    private long mRemainTime;
    private CountDownTimer mTimer;
    private OnTimeCompleteListener mOnTimeCompleteListener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the time to count down from; the parts are added up, so (0, 125, 0) is 125 seconds and
     * shows 02:05. A running countdown is stopped.
     *
     * @param minute 分
     * @param second 秒
     * @param millis 毫秒
     */
    public void initTime(long minute, long second, long millis) {
        cancel();
        // For example, (1, 30, 500) gives 90 500 ms, shown as 01:31.
        mRemainTime = minute * 60 * 1000 + second * 1000 + millis;
        showTime(mRemainTime);
    }

    /**
     * Starts counting down from the time given to initTime. The listener is read when the time is
     * up, so it may be set after start.
     */
    public void start() {
        cancel();
        // Built from mRemainTime, which onTick keeps updating. A second start therefore continues
        // from the last tick, not from the initTime value.
        mTimer = new CountDownTimer(mRemainTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Kept in step with the timer, so a later start resumes from here.
                mRemainTime = millisUntilFinished;
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mRemainTime = 0;
                showTime(0);
                // Reset before the listener runs, so the view is already idle at 00:00 when it is
                // notified.
                mTimer = null;
                if (mOnTimeCompleteListener != null) {
                    mOnTimeCompleteListener.onTimeComplete();
                }
            }
        };
        mTimer.start();
    }

    private void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Rounds up to whole seconds, so 125 400 ms shows 02:06 and only a finished countdown shows
     * 00:00.
     */
    private void showTime(long millis) {
        long seconds = (millis + 999) / 1000;
        // Minutes are not capped at 59, so 3 900 s shows 65:00.
        setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener onTimeCompleteListener) {
        this.mOnTimeCompleteListener = onTimeCompleteListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer holds this view, so it stops with the screen instead of ticking on.
        cancel();
        super.onDetachedFromWindow();
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}
