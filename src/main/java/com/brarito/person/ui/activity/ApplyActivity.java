/*
 * Shell activity that places an ApplyFragment into the act_main_fragment container and gives it
 * the intent extras as arguments; initInject does nothing.
 */
package com.brarito.person.ui.activity;

import android.os.Bundle;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.ApplyFragment;

public class ApplyActivity extends BaseActivity{
    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        ApplyFragment fragment=new ApplyFragment();
        Bundle bundle=getIntent().getExtras();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment,fragment).commitAllowingStateLoss();
    }
}
