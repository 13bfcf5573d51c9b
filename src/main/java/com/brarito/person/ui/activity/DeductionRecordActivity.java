/*
 * Places DeductionRecordFragment as the only fragment in the activity_fragment layout and passes
 * along the intent's extras as its arguments.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.DeductionRecordFragment;

public class DeductionRecordActivity extends BaseActivity {


    /**
     * No injection happens here, so there is no presenter to attach or detach.
     */
    @Override
    public void initInject() {

    }



    @Override
    public void initData() {
        DeductionRecordFragment deductionRecordFragment = new DeductionRecordFragment();
        deductionRecordFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, deductionRecordFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }



}
