/*
 * Shows SchedulingDetailsFragment in the shared fragment layout, with the caller's intent extras
 * passed along as its arguments.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.SchedulingDetailsFragment;

public class SchedulingDetailsActivity extends BaseActivity {
    @Override
    public void initData() {
        SchedulingDetailsFragment seeContractFragment = new SchedulingDetailsFragment();
        // The fragment reads its input from these arguments; null extras leave it without any
        // arguments.
        seeContractFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, seeContractFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
