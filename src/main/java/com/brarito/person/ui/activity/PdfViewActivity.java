/*
 * Displays PdfViewFragment: initData forwards this activity's intent extras as the fragment's
 * arguments and swaps it into act_main_fragment.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.PdfViewFragment;

public class PdfViewActivity extends BaseActivity {
    @Override
    public void initData() {
        PdfViewFragment pdfViewFragment = new PdfViewFragment();
        pdfViewFragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss lets the swap run even after state is saved, though it may then
        // be dropped on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, pdfViewFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
