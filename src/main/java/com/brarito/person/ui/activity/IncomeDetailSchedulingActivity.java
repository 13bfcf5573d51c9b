/*
 * Hosts IncomeDetailSchedulingFragment as the only view, and gives it the intent's extras as
 * fragment arguments.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.IncomeDetailSchedulingFragment;

public class IncomeDetailSchedulingActivity extends BaseActivity {


    @Override
    public void initData() {
        IncomeDetailSchedulingFragment fragment = new IncomeDetailSchedulingFragment();
        fragment.setArguments(getIntent().getExtras());
        // replace swaps out any earlier fragment in act_main_fragment, so the container never
        // holds two copies of this screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, fragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
