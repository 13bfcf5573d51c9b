/*
 * Shows an EasyDialogFragment as the only content of the shared single-container layout, and
 * passes the launching intent's extras through as its arguments.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.EasyDialogFragment;

public class EasyDialogActivity extends BaseActivity {
    @Override
    public void initData() {
        EasyDialogFragment toJoinFragment = new EasyDialogFragment();
        toJoinFragment.setArguments(getIntent().getExtras());
        // replace clears whatever already sits in act_main_fragment, and commitAllowingStateLoss
        // still commits if the state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, toJoinFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
