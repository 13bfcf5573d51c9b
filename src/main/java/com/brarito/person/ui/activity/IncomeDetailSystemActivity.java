/*
 * Shows IncomeDetailSystemFragment in the shared activity_fragment layout, and forwards the
 * launching intent's extras as its arguments.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.IncomeDetailSystemFragment;

public class IncomeDetailSystemActivity extends BaseActivity {


    @Override
    public void initData() {
        IncomeDetailSystemFragment fragment = new IncomeDetailSystemFragment();
        fragment.setArguments(getIntent().getExtras());
        // Arguments must be set before the transaction commits, which is why setArguments comes
        // first.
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
