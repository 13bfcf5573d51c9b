/*
 * Shows TalentSignFragment in the shared fragment layout and keeps the screen in landscape,
 * checking the requested orientation each time the activity resumes and forcing landscape when it
 * differs.
 */
package com.brarito.person.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.TalentSignFragment;

public class TalentSignActivity extends BaseActivity {
    @Override
    public void initData() {
        TalentSignFragment talentSignFragment = new TalentSignFragment();
        talentSignFragment.setArguments(getIntent().getExtras());
        // Intent extras become the fragment's arguments; commitAllowingStateLoss tolerates
        // committing after state save.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, talentSignFragment).commitAllowingStateLoss();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onResume() {
        // Comparing first avoids requesting landscape again once it is already set, since changing
        // the requested orientation can trigger a configuration change.
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
