/*
 * Shows InsuFragment as the only content of activity_fragment, forwarding the intent's extras to
 * it.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.InsuFragment;

public class InsuActivity extends BaseActivity {


    @Override
    public void initData() {
        InsuFragment fragment = new InsuFragment();
        fragment.setArguments(getIntent().getExtras());
        // replace keeps a single fragment in act_main_fragment, and commitAllowingStateLoss
        // tolerates a commit after the state is saved.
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
