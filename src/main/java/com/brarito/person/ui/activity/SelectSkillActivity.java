/*
 * Displays SelectSkillFragment as this activity's only content, built with the launching intent's
 * extras as its arguments.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.SelectSkillFragment;

public class SelectSkillActivity extends BaseActivity {
    @Override
    public void initData() {
        SelectSkillFragment loginForCodeFragment = new SelectSkillFragment();
        loginForCodeFragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss does not throw after state save, though the committed swap may
        // be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, loginForCodeFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
