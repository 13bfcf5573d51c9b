/*
 * Wraps PerfectUserInfoFragment in a single-fragment activity, passing the launching intent's
 * extras along as the fragment's arguments before replacing act_main_fragment.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.PerfectUserInfoFragment;

public class PerfectUserInfoActivity extends BaseActivity {
    @Override
    public void initData() {
        PerfectUserInfoFragment perfectUserInfoFragment = new PerfectUserInfoFragment();
        perfectUserInfoFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, perfectUserInfoFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        // The returned layout must contain act_main_fragment, since initData replaces that
        // container's contents.
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
