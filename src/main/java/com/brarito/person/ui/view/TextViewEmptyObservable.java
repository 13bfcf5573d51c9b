/*
 * Exposes, as an RxJava Boolean stream, whether every given TextView holds non-blank text. On
 * subscribe, InitialValueObservable emits getInitialValue first; subscribeListener then attaches
 * one Listener to all the views. The Listener emits a fresh check on every text change until
 * disposal detaches it from each view.
 */
package com.brarito.person.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public class TextViewEmptyObservable extends InitialValueObservable<Boolean> {
    private TextView[] textViews;

    public TextViewEmptyObservable(TextView... textViews){
        this.textViews = textViews;
    }


    @Override
    protected void subscribeListener(Observer<? super Boolean> observer) {
        Listener listener = new Listener(textViews, observer);
        observer.onSubscribe(listener);
        addListener(listener);
    }

    private void addListener(Listener listener) {
        for (TextView textView : this.textViews) {
            textView.addTextChangedListener(listener);
        }
    }

    @Override
    protected Boolean getInitialValue() {
        return isAllNotEmpty();
    }

    /**
     * Text is trimmed, so whitespace-only input counts as empty; with no views the loop is skipped
     * and the result is true.
     */
    private boolean isAllNotEmpty() {
        for (TextView textView : this.textViews) {
            if (TextUtils.isEmpty(textView.getText().toString().trim())){
                return false;
            }
        }
        return true;
    }


    /**
     * As a static nested class it has no outer instance, so it keeps its own reference to the
     * array and its own copy of the check.
     */
    final static class Listener extends  MainThreadDisposable implements TextWatcher{
        private TextView[] textViews;
        private final Observer<? super Boolean> observer;

        Listener(TextView[] textViews, Observer<? super Boolean> observer) {
            this.textViews = textViews;
            this.observer = observer;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Once disposed, no further values are sent, even if a change arrives before the
            // watcher is removed.
            if (!isDisposed()){
                observer.onNext(isAllNotEmpty());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * MainThreadDisposable runs onDispose on the main thread, where the watchers are removed
         * from every view.
         */
        @Override
        protected void onDispose() {
            removeAllListener();
        }

        private void removeAllListener() {
            for (TextView textView : this.textViews) {
                textView.removeTextChangedListener(this);
            }
        }

        private boolean isAllNotEmpty() {
            for (TextView textView : this.textViews) {
                if (TextUtils.isEmpty(textView.getText().toString().trim())){
                    return false;
                }
            }
            return true;
        }

    }
}
