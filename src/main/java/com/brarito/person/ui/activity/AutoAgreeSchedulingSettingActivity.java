/*
 * Container activity for AutoAgreeSchedulingSettingFragment: it forwards the intent extras as
 * fragment arguments and swaps the fragment into act_main_fragment, using a commit that tolerates
 * saved state.
 */
package com.brarito.person.ui.activity;

import android.os.Bundle;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.AutoAgreeSchedulingSettingFragment;

public class AutoAgreeSchedulingSettingActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        AutoAgreeSchedulingSettingFragment fragment=new AutoAgreeSchedulingSettingFragment();
        Bundle bundle=getIntent().getExtras();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment,fragment).commitAllowingStateLoss();
    }
}
