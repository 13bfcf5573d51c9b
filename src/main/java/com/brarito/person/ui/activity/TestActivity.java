/*
 * Places Certification3Fragment, with the intent extras as its arguments, into act_main_fragment,
 * and takes fragment-switch requests as an ISwitchFragmentListener.
 */
package com.brarito.person.ui.activity;

import android.os.Bundle;

import com.brarito.person.R;
import com.brarito.person.interfaces.ISwitchFragmentListener;
import com.brarito.person.ui.fragment.Certification3Fragment;

public class TestActivity extends BaseActivity implements ISwitchFragmentListener {

    @Override
    public void initData() {
        Certification3Fragment certification3Fragment = new Certification3Fragment();
        certification3Fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, certification3Fragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }

    /**
     * switchFragment ignores both type and bundle, so a switch request through this listener
     * leaves the current fragment shown.
     */
    @Override
    public void switchFragment(int type, Bundle bundle) {

    }
}
