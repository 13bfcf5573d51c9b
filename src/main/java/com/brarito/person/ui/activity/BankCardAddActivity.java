/*
 * Opens the bank card add form by placing a BankCardAddFragment into the act_main_fragment
 * container, with the intent extras as the fragment's arguments.
 */
package com.brarito.person.ui.activity;

import android.os.Bundle;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.BankCardAddFragment;

public class BankCardAddActivity extends BaseActivity{
    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        BankCardAddFragment fragment=new BankCardAddFragment();
        Bundle bundle=getIntent().getExtras();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment,fragment).commitAllowingStateLoss();
    }
}
