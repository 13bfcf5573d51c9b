package com.brarito.person.dragger.module;

import androidx.fragment.app.Fragment;

import dagger.Module;

/**
 * Module of FragmentComponent, made for the fragment being injected. It provides nothing, so
 * DaggerFragmentComponent accepts it and discards it.
 */
@Module
public class FragmentModule {

    /**
     * Set only by the constructor. Nothing in the module reads it.
     */
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }
}
