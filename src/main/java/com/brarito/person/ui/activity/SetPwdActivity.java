/*
 * Hosts SetPwdFragment in the shared single-container layout, passing the caller's intent extras
 * as its arguments.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.SetPwdFragment;

public class SetPwdActivity extends BaseActivity {
    @Override
    public void initData() {
        SetPwdFragment setPwdFragment = new SetPwdFragment();
        // Extras go through as-is; null extras mean the fragment gets no arguments.
        setPwdFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, setPwdFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
