/*
 * Displays CodeJoinSchedulingFragment inside the shared activity_fragment container, giving it the
 * launch intent's extras as its arguments.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.CodeJoinSchedulingFragment;

public class CodeJoinSchedulingActivity extends BaseActivity {

    @Override
    public void initInject() {
    }




    @Override
    public void initData() {
        CodeJoinSchedulingFragment detailFragment = new CodeJoinSchedulingFragment();
        detailFragment.setArguments(getIntent().getExtras());
        // replace removes any fragment already in act_main_fragment, including one restored after
        // recreation, before adding the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, detailFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

}
