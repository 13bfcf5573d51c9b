/*
 * Builds a row of digit boxes and stretches a transparent EditText over them; the EditText holds
 * the real input, and the boxes only mirror it. Every text change runs showCode to redraw the
 * boxes, then tells the listener whether the input is now full. The number of boxes, the length
 * filter and the full check all come from getCodeCount, which is read once during construction.
 */
package com.brarito.person.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarito.person.R;

/**
 * 6 位验证码输入框：一排方格显示每一位，方格上盖一个透明输入框接收数字。
 * 输满时回调 inputComplete，未输满时回调 invalidContent。
 */
public class VerifyCodeView extends FrameLayout {

    private EditText editText;
    /**
     * There is one box per digit, and the array length is the count used for the full check.
     */
    private TextView[] codeViews;
    /**
     * Optional; while it is null, a text change only redraws the boxes.
     */
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        super(context);
        init(context);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 验证码位数；VerifyCode4View 改为 4 位。Called from the constructor, so it must not read
     * fields.
     */
    protected int getCodeCount() {
        return 6;
    }

    private void init(Context context) {
        int count = getCodeCount();
        float density = getResources().getDisplayMetrics().density;

        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        codeViews = new TextView[count];
        // 5dp on each side, so neighbouring boxes sit 10dp apart.
        int margin = (int) (5 * density);
        for (int i = 0; i < count; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv.setTextColor(ContextCompat.getColor(context, R.color.c2));
            // A width of 0 with weight 1 gives every box the same width, and each box is 48dp
            // high.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            boxLayout.addView(tv, lp);
            codeViews[i] = tv;
        }
        addView(boxLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The input lies over the boxes, so a tap anywhere focuses it and opens the number pad;
        // its own text and cursor are hidden, the boxes show the digits.
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setPadding(0, 0, 0, 0);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input beyond the code count is dropped, so the text never has more characters than there
        // are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are redrawn before the listener runs, so they already show the new
                // text when it is called.
                showCode();
                if (inputCompleteListener != null) {
                    // With six boxes, five digits call invalidContent, the sixth calls
                    // inputComplete, and deleting one calls invalidContent again.
                    if (s.length() == codeViews.length) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
        // Added after the boxes, so it sits on top in the FrameLayout and receives the taps.
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The first draw shows empty boxes with the first one highlighted.
        showCode();
    }

    /**
     * Writes each digit into its box; the box for the next digit gets the highlight border.
     */
    private void showCode() {
        String code = editText.getText().toString();
        float density = getResources().getDisplayMetrics().density;
        int normalColor = Color.parseColor("#DDDDDD");
        int focusColor = ContextCompat.getColor(getContext(), R.color.c6);
        for (int i = 0; i < codeViews.length; i++) {
            // Boxes past the typed text are emptied, which also clears them after a deletion.
            codeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Each box gets its own drawable because the border color differs from box to box.
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setCornerRadius(4 * density);
            // The border is at least 1 px: density 0.75 gives 1 px, and density 3 gives 3 px. Only
            // the box at index code.length() is highlighted, so once every box is filled, none is.
            box.setStroke((int) Math.max(1, density), i == code.length() ? focusColor : normalColor);
            codeViews[i].setBackground(box);
        }
    }

    /**
     * 已输入的验证码
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        /**
         * 输满全部位数
         */
        void inputComplete();

        /**
         * 内容变化后未满位数
         */
        void invalidContent();
    }
}
