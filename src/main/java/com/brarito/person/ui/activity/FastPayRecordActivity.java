/*
 * Hosts FastPayRecordFragment full-screen and gives it the intent's extras, so whatever the caller
 * put in the intent reaches the fragment.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.FastPayRecordFragment;

public class FastPayRecordActivity extends BaseActivity {


    @Override
    public void initData() {
        FastPayRecordFragment fragment = new FastPayRecordFragment();
        fragment.setArguments(getIntent().getExtras());
        // The extras object is handed over as is, so a launch with no extras leaves the fragment's
        // arguments null.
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
