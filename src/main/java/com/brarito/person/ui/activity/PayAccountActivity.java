/*
 * Hosts the pay-account screen by creating a PayAccountFragment in initData and placing it in the
 * act_main_fragment container of the shared fragment layout.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.PayAccountFragment;

public class PayAccountActivity extends BaseActivity {
    @Override
    public void initData() {
        PayAccountFragment payAccountFragment = new PayAccountFragment();
        // Intent extras become the fragment's arguments, so caller data reaches it; null extras
        // leave it without arguments.
        payAccountFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, payAccountFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
