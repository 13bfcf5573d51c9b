/*
 * Wraps RewardPunishmentsDetailFragment: initData gives it the intent extras as arguments and
 * places it into act_main_fragment, so the detail data comes from whoever started this activity.
 */
package com.brarito.person.ui.activity;

import com.brarito.person.R;
import com.brarito.person.ui.fragment.RewardPunishmentsDetailFragment;

public class RewardPunishmentsDetailActivity extends BaseActivity{
    @Override
    public void initData() {
        RewardPunishmentsDetailFragment rewardPunishmentsDetailFragment = new RewardPunishmentsDetailFragment();
        rewardPunishmentsDetailFragment.setArguments(getIntent().getExtras());
        // Replace clears any fragment already in the container; commitAllowingStateLoss tolerates
        // committing after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, rewardPunishmentsDetailFragment).commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
