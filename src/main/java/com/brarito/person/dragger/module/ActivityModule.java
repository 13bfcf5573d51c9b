package com.brarito.person.dragger.module;

import android.app.Activity;

import dagger.Module;

/**
 * Module of ActivityComponent, made for the activity being injected. It provides nothing, so
 * DaggerActivityComponent accepts it and discards it.
 */
@Module
public class ActivityModule {

    /**
     * Set only by the constructor. Nothing in the module reads it.
     */
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }
}
