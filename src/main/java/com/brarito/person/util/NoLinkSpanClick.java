/*
 * A clickable span drawn in the paint's link colour without an underline. onClick does nothing, so
 * a click only has an effect when a subclass overrides it.
 */
package com.brarito.person.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class NoLinkSpanClick extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false); //去除超链接的下划线
    }

    @Override
    public void onClick(@NonNull View view) {

    }

}
