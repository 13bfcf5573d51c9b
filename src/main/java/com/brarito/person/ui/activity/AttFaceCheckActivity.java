/*
 * Wraps AttFaceCheckFragment: the intent's extras become the fragment's arguments, and the
 * fragment replaces whatever is in act_main_fragment.
 */
package com.brarito.person.ui.activity;

import android.os.Bundle;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.AttFaceCheckFragment;

public class AttFaceCheckActivity extends BaseActivity{
    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        AttFaceCheckFragment fragment=new AttFaceCheckFragment();
        Bundle bundle=getIntent().getExtras();
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the commit proceed even after state was saved, at the cost
        // of the change being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment,fragment).commitAllowingStateLoss();
    }

}
