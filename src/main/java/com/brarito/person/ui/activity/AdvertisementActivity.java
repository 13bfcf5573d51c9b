/*
 * Hosts an AdvertisementFragment in the shared single-container layout and passes the launching
 * intent's extras as its arguments. It keeps the fragment so back presses reach it first.
 */
package com.brarito.person.ui.activity;

import android.os.Bundle;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.AdvertisementFragment;

public class AdvertisementActivity extends BaseActivity{

    private AdvertisementFragment fragment;

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        fragment=new AdvertisementFragment();
        Bundle bundle=getIntent().getExtras();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment,fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // fragment is null only before initData has run; the activity's own back handling always
        // follows.
        if (null!=fragment)fragment.onBackPressed();
        super.onBackPressed();
    }
}
