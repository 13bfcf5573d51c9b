/*
 * Shows BindAlipayFragment as the only content of the shared activity_fragment layout and passes
 * the launch intent's extras on as the fragment's arguments.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.BindAlipayFragment;

public class BindAlipayActivity extends BaseActivity {

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        BindAlipayFragment bindCustomerFragment = new BindAlipayFragment();
        bindCustomerFragment.setArguments(getIntent().getExtras());
        // replace swaps out any fragment already in the container, including one restored after
        // recreation, so only the fresh instance remains.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, bindCustomerFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }



}
