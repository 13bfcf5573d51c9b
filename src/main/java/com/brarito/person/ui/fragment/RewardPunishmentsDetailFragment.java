/*
 * Shows one reward or penalty record passed in the arguments: setArguments keeps the serialized
 * object and initData copies its fields into the bound text views. No injection takes place, as
 * initInject is empty.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.service.entity.RewardsPunishments;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;

public class RewardPunishmentsDetailFragment extends BaseFragment {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_scheduling)
    TextView tvScheduling;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_note)
    TextView tvNote;

    /**
     * Must be set through setArguments before initData runs, since initData reads it without a
     * null check.
     */
    RewardsPunishments rewardsPunishments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reward_punishments_detail;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        tvTitle.setText("奖惩详情");

        tvType.setText(rewardsPunishments.getTypeName());
        tvAmount.setText(EntityStringUtils.numberFormat00(rewardsPunishments.getAmount()) + "元");
        // The text color depends on the parsed amount, so the amount must be a numeric string.
        tvAmount.setTextColor(EntityStringUtils.getAmountTextColor(Double.parseDouble(rewardsPunishments.getAmount())));
        // Hyphens are stripped from the scheduling date, so "12-34" shows as "1234" after the
        // scheduling name and a space.
        tvScheduling.setText(rewardsPunishments.getSchedulingName() + " " + rewardsPunishments.getSchedulingDate().replaceAll("-", ""));

        tvIndustry.setText(rewardsPunishments.getIndustryName());
        tvDate.setText(DateUtils.replaceTag(DateUtils.getyyyyMMdd(rewardsPunishments.getCreatedAt())));
        tvUser.setText(rewardsPunishments.getCommitUserName());
        tvNote.setText(rewardsPunishments.getNote());

    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        rewardsPunishments = (RewardsPunishments) args.getSerializable("object");
    }

}
