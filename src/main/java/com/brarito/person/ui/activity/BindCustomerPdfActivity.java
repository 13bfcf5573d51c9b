/*
 * Hosts BindCustomerPdfFragment as the single fragment of the activity_fragment layout, forwarding
 * the launching intent's extras as its arguments.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.BindCustomerPdfFragment;

public class BindCustomerPdfActivity extends BaseActivity {

    /**
     * Injects nothing, so mPresenter stays null and BaseActivity skips attaching and detaching it.
     */
    @Override
    public void initInject() {

    }



    @Override
    public void initData() {
        BindCustomerPdfFragment bindCustomerPdfFragment = new BindCustomerPdfFragment();
        bindCustomerPdfFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, bindCustomerPdfFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }





}
