/*
 * A click binding that drops repeat taps, and a helper that moves an EditText cursor to the end.
 */
package com.brarito.person.util;

import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RxViewUtils {
    public static void click(View view, Consumer consumer) {
        // Only the first click in each 500 ms window reaches the consumer.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
    }

    public static void lastIndexPoint(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}
