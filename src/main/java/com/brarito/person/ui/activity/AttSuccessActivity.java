/*
 * Shows the punch success screen by loading PunchSuccessFragment into the single container of
 * activity_fragment, with the intent extras as the fragment's arguments.
 */
package com.brarito.person.ui.activity;

import android.os.Bundle;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.PunchSuccessFragment;

public class AttSuccessActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        PunchSuccessFragment fragment = new PunchSuccessFragment();
        Bundle bundle = getIntent().getExtras();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, fragment).commitAllowingStateLoss();
    }
}
