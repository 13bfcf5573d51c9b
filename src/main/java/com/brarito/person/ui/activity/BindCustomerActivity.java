/*
 * Shows BindCustomerFragment in the shared activity_fragment container, handing it the intent
 * extras as arguments; no presenter is injected.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.BindCustomerFragment;

public class BindCustomerActivity extends BaseActivity {

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        BindCustomerFragment bindCustomerFragment = new BindCustomerFragment();
        bindCustomerFragment.setArguments(getIntent().getExtras());
        // Committing with state loss allowed means the transaction still runs if state was already
        // saved, but it may not be restored later.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, bindCustomerFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }



}
