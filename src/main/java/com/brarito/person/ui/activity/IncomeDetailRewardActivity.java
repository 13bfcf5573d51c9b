/*
 * Wraps IncomeDetailRewardFragment in the shared one-container layout, and passes the launch
 * extras along unchanged.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.IncomeDetailRewardFragment;

public class IncomeDetailRewardActivity extends BaseActivity {


    @Override
    public void initData() {
        IncomeDetailRewardFragment fragment = new IncomeDetailRewardFragment();
        fragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss commits even after onSaveInstanceState, and accepts that this
        // step may be lost if state restores.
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
