/*
 * Base for the income-detail screens: it reads the salary record from the arguments and provides a
 * default layout that subclasses override.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brarito.person.R;
import com.brarito.person.service.entity.TalentSalaryDetailVO;

public abstract class IncomeDetailBaseFragment extends BaseFragment {

    private String title = "";

    /**
     * Set in setArguments from the "object" key, which must hold a TalentSalaryDetailVO. args must
     * be non-null.
     */
    TalentSalaryDetailVO  talentSalaryDetailVO;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        talentSalaryDetailVO= (TalentSalaryDetailVO) args.getSerializable("object");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_detail_scheduling_income;
    }
}
