/*
 * Hosts AttFaceCheckFragment, not a separate income screen, giving it the launching intent's
 * extras as arguments within act_main_fragment.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.AttFaceCheckFragment;

public class TalentIncomeActivity extends BaseActivity {
    @Override
    public void initData() {
        AttFaceCheckFragment attFaceCheckFragment = new AttFaceCheckFragment();
        attFaceCheckFragment.setArguments(getIntent().getExtras());
        // Replace leaves AttFaceCheckFragment as the only fragment in the container after this
        // transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, attFaceCheckFragment).commitAllowingStateLoss();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }

}
