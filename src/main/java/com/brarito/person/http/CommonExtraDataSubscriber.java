package com.brarito.person.http;

import com.brarito.person.service.BaseView;

/**
 * CommonSubscriber that carries one extra value from the call site to the result: the value given
 * to the constructor comes back as the second argument of onAnalysisNext, and reaches
 * BaseView.customerError when the server reports a failure.
 */
public abstract class CommonExtraDataSubscriber<T, E> extends CommonSubscriber<T> {

    private E extraData;

    public CommonExtraDataSubscriber(BaseView baseView, E extraData) {
        this(baseView, extraData, true);
    }

    /**
     * @param isCloseDialog false keeps the waiting dialog open after a successful result
     */
    public CommonExtraDataSubscriber(BaseView baseView, E extraData, boolean isCloseDialog) {
        super(baseView, extraData, isCloseDialog);
        // The same value goes to the superclass for customerError and is kept here for
        // onAnalysisNext.
        this.extraData = extraData;
    }

    /**
     * Final, so every result carries the extra value. Subclasses override the two-argument form
     * instead.
     */
    @Override
    protected final void onAnalysisNext(T t) {
        onAnalysisNext(t, extraData);
    }

    protected void onAnalysisNext(T t, E extraData) {
    }
}
