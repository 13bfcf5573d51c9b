/*
 * Holds two tab buttons and a ViewPager that shows an IncomeRecordFragment at page 0 and an
 * IncomeFragment at page 1. setArguments reads the starting tab before initData builds both
 * children, attaches the pager adapter and selects that tab. showFragment is the single place that
 * switches tabs: it restyles both buttons and moves the pager, and the tab clicks call it only
 * when their button is not already selected.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.util.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeGroupFragment extends BaseFragment {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_income_record)
    TextView tvIncomeRecord;
    @BindView(R.id.tv_income_details)
    TextView tvIncomeDetails;
    /**
     * Page order matters: showFragment maps RECORD to index 0 and DETAIL to index 1, so this list
     * must keep that order.
     */
    private List<Fragment>    mFragments;
    private IncomeFragment    detailFragment;
    private IncomeRecordFragment recordFragment;
    private String[] titles = {"已发收入记录", "收入明细"};

    /**
     * 0 opens the record tab, and any other value opens the detail tab.
     */
    private int index = 0;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args!=null){
            // An absent "position" key leaves the index at 0.
            index = args.getInt("position",0);
        }
    }

    @Override
    public void initData() {
        detailFragment = new IncomeFragment();
        // Both children get the same arguments bundle that this fragment received.
        detailFragment.setArguments(getArguments());

        recordFragment = new IncomeRecordFragment();
        recordFragment.setArguments(getArguments());

        mFragments = new ArrayList<>();
        mFragments.add(recordFragment);
        mFragments.add(detailFragment);

        vp.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        // For example, a "position" of 1 selects DETAIL and moves the pager to page 1.
        showFragment(index==0?TabSelect.RECORD:TabSelect.DETAIL);

        RxViewUtils.click(tvIncomeDetails,o->{
            // A click on the already selected tab is ignored, which skips a needless restyle and
            // page change.
            if(tvIncomeDetails.isSelected()){
                return;
            }
            showFragment(TabSelect.DETAIL);
        });
        RxViewUtils.click(tvIncomeRecord,o->{
            if(tvIncomeRecord.isSelected()){
                return;
            }
            showFragment(TabSelect.RECORD);
        });
    }

    /**
     * Each button's selected state, background and text colour follow the chosen tab, and the
     * pager then moves to page 1 for DETAIL or page 0 for RECORD.
     */
    public void showFragment(TabSelect position) {
        tvIncomeDetails.setSelected(position==TabSelect.DETAIL);
        tvIncomeDetails.setBackgroundResource(position==TabSelect.DETAIL?R.drawable.background_11a6ba_corners20:R.drawable.background_f5f5f5_corners20);
        tvIncomeDetails.setTextColor(getResources().getColor(position==TabSelect.DETAIL?R.color.white:R.color.c99));

        tvIncomeRecord.setSelected(position==TabSelect.RECORD);
        tvIncomeRecord.setBackgroundResource(position==TabSelect.RECORD?R.drawable.background_11a6ba_corners20:R.drawable.background_f5f5f5_corners20);
        tvIncomeRecord.setTextColor(getResources().getColor(position==TabSelect.RECORD?R.color.white:R.color.c99));
        vp.setCurrentItem(position==TabSelect.DETAIL?1:0);
    }


    /**
     * Serves the prebuilt child fragments from mFragments instead of creating new ones on each
     * getItem call.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income;
    }

    @Override
    public void initInject() {

    }



    /**
     * The two tabs that showFragment accepts.
     */
    public enum TabSelect{
        DETAIL,RECORD;
    }
}
