/*
 * Wraps any number of TextViews in one TextViewEmptyObservable and returns it as a Boolean
 * initial-value stream.
 */
package com.brarito.person.util;

import android.widget.TextView;

import androidx.annotation.CheckResult;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.brarito.person.ui.view.TextViewEmptyObservable;

import io.reactivex.annotations.NonNull;

public class RxBindingOperator {
    @CheckResult
    @NonNull
    public static InitialValueObservable<Boolean> textChanges(@NonNull TextView... view) {
        return new TextViewEmptyObservable(view);
    }
}
