/*
 * Presents SchedulingCalendarFragment as the sole content, forwarding the launching intent's
 * extras as the fragment's arguments before replacing act_main_fragment.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.SchedulingCalendarFragment;

public class SchedulingCalendarActivity extends BaseActivity {
    @Override
    public void initData() {
        SchedulingCalendarFragment schedulingCalendarFragment = new SchedulingCalendarFragment();
        schedulingCalendarFragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss lets the transaction proceed after state save, at the risk of it
        // being dropped on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, schedulingCalendarFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
