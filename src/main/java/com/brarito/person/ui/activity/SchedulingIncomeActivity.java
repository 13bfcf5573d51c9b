/*
 * Hosts SchedulingIncomeFragment by giving it the intent extras as arguments and swapping it into
 * act_main_fragment during initData.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.SchedulingIncomeFragment;

public class SchedulingIncomeActivity extends BaseActivity {
    @Override
    public void initData() {
        SchedulingIncomeFragment schedulingIncomeFragment = new SchedulingIncomeFragment();
        schedulingIncomeFragment.setArguments(getIntent().getExtras());
        // Replace removes any fragment already held by act_main_fragment, so only this fragment
        // remains shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, schedulingIncomeFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
