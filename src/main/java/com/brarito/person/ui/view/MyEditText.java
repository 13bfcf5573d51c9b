/*
 * An EditText that keeps the cursor at the end of the text and swallows a touch-down arriving
 * within 500 ms of the previous one. onSelectionChanged moves every selection back to the end, and
 * onTouchEvent compares each ACTION_DOWN time with lastTime.
 */
package com.brarito.person.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    private long lastTime = 0;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A tap or drag that places the cursor elsewhere, or selects a range, is collapsed back to
        // the end.
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // Example: downs at 1000 ms and 1300 ms make the second one consumed. lastTime still
            // moves to 1300, so a third at 1700 is consumed too, because each gap is measured from
            // the latest down.
            if(currentTime - lastTime < 500) {
                lastTime = currentTime;
                return true;
            } else {
                lastTime = currentTime;
            }
        }
        return super.onTouchEvent(event);
    }
}
