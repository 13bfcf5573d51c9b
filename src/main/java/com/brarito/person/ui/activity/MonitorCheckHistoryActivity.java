package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.MonitorCheckHistoryFragment;

/**
 * Hosts a MonitorCheckHistoryFragment in the shared container layout, forwarding the launching
 * intent's extras as fragment arguments.
 */
public class MonitorCheckHistoryActivity extends BaseActivity {


    @Override
    public void initData() {
        MonitorCheckHistoryFragment fragment = new MonitorCheckHistoryFragment();
        fragment.setArguments(getIntent().getExtras());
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
