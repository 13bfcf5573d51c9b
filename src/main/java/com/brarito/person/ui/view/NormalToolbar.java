/*
 * A toolbar of fixed 44dp height built from normal_toolbar, holding a title, an optional right
 * text and a back image. Extra views can be appended on the right. The constructor inflates the
 * layout and then runs setupView, which reads the NormalToolbar attributes once and wires the
 * clicks. addRightView chains each new view leftward through mLastRightId. Right-text taps go to
 * the single OnTextClickListener, and the back image calls onBackPressed when the context is an
 * Activity.
 */
package com.brarito.person.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.person.R;

public class NormalToolbar extends RelativeLayout {
    private TextView tvTitle;
    private TextView tvRight;
    /**
     * Id of the view that the next added right view sits LEFT_OF; it starts at tv_right.
     */
    private int mLastRightId;
    private OnTextClickListener onTextClickListener;

    public NormalToolbar(Context context) {
        // Delegates with null attrs, so every attribute falls back to its default.
        this(context, null);
    }

    public NormalToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.normal_toolbar, this);
        setupView(context, attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded: 44dp is converted with the display density (132
        // px at density 3.0) and measured EXACTLY.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,44, getContext().getResources().getDisplayMetrics()),
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setupView(final Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalToolbar);
        // These numeric indexes must match the attribute positions in the NormalToolbar styleable
        // array.
        int backgroundColor = typedArray.getColor(1, context.getResources().getColor(R.color.white));
        setBackgroundColor(backgroundColor);

        String title = typedArray.getString(5);
        int rightColor = typedArray.getColor(4, context.getResources().getColor(R.color.c5));
        String rightText = typedArray.getString(3);
        boolean backVisible = typedArray.getBoolean(2, true);
        // A value of 1, also the default, swaps in back_black; any other value keeps the image set
        // by the layout.
        int backImg = typedArray.getInt(0, 1);
        // Recycled only after every value has been read, since the array must not be used
        // afterwards.
        typedArray.recycle();
        tvTitle = findViewById(R.id.tv_title);
        if(title != null) {
            tvTitle.setText(title);
        }
        tvRight = findViewById(R.id.tv_right);
        mLastRightId = R.id.tv_right;
        if(rightText != null) {
            tvRight.setText(rightText);
            tvRight.setTextColor(rightColor);
        } else {
            // A hidden right text also makes addRightView pin its first view to the parent's right
            // edge.
            tvRight.setVisibility(GONE);
        }
        // The listener is attached even while the text is hidden, so setRightText only has to make
        // it visible.
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onTextClickListener != null) {
                    onTextClickListener.onRightTextClick();
                }
            }
        });
        ImageView backView = findViewById(R.id.img_back);
        if(backImg == 1) {
            backView.setImageResource(R.mipmap.back_black);
        }
        backView.setVisibility(backVisible ? VISIBLE : GONE);
        if(backVisible) {
            backView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a non-Activity context the tap does nothing.
                    if(context instanceof Activity) {
                        ((Activity) context).onBackPressed();
                    }
                }
            });
        }
    }

    public void setTitle(String title) {
        if(tvTitle != null) {
            tvTitle.setText(title);
        }
    }
    public void setRightText(String rightText) {
        if(tvRight != null) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(rightText);
        }
    }
    public String getRightText() {
        if(tvRight != null) {
            return tvRight.getText().toString();
        }
        return null;
    }

    public void addRightView(View view, LayoutParams params) {
        // A view without an id is skipped, because the next view would have no id to sit LEFT_OF.
        if(view.getId() == View.NO_ID) {
            return;
        }
        // A null params becomes WRAP_CONTENT both ways; params passed in are modified by the rules
        // added below.
        if(params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        // Only the first addition with tv_right hidden aligns to the parent's right edge; each
        // later one goes left of the previous one. Example with tv_right hidden: add A, then B,
        // and A sits at the edge with B left of A.
        if(tvRight.getVisibility() == GONE && mLastRightId == R.id.tv_right) {
            params.addRule(ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(LEFT_OF, mLastRightId);
        }

        params.addRule(CENTER_VERTICAL);
        addView(view, params);
        mLastRightId = view.getId();
    }
    public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
        this.onTextClickListener = onTextClickListener;
    }
    /**
     * Callback for taps on the right text; setOnTextClickListener keeps a single instance of it.
     */
    public interface OnTextClickListener {
        void onRightTextClick();
    }
}
