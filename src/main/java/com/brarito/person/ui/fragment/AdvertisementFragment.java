/*
 * Shows a full-screen ad image passed in through the fragment arguments and counts down on a
 * label, then leaves for the main screen if a user is logged in or for the login screen if not.
 * Tapping the label, pressing back and the countdown running out all take that same path through
 * judgeLogin, while tapping the image follows the ad's jump setting. A Handler drives the
 * countdown with delayed messages, and onDestroy clears them so no tick fires after the fragment
 * is gone.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.entity.AdvertisementEntity;
import com.brarito.person.ui.activity.LoginForCodeActivity;
import com.brarito.person.ui.activity.MainActivity;
import com.brarito.person.ui.activity.WebViewActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.GlideUtils;
import com.brarito.person.util.RxViewUtils;

import io.reactivex.functions.Consumer;

/**
 * 广告
 */
public class AdvertisementFragment extends BaseFragment {
    private AdvertisementEntity advertisementEntity;
    /**
     * Seconds left on the countdown. Each tick message lowers it by one, so starting from 5 the
     * label reads 5, 4, 3, 2, 1, 0, and the finishing message arrives one second after 0 is shown.
     */
    private int startTime = 5;

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tvTime)
    TextView tvTime;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // args is read without a null check, so the fragment must be given a Bundle holding an
        // AdvertisementEntity under "object" before initData runs.
        advertisementEntity = (AdvertisementEntity) args.getSerializable("object");
    }

    @Override
    public void initInject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advertisement;
    }

    @Override
    public void initData() {
        initAdvertisement();
        initClick();
    }

    private void initClick() {
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgeLogin();
            }
        });
        RxViewUtils.click(image, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                judgeADJump();
            }
        });
    }

    private void judgeADJump() {
       // Integer.valueOf throws if the jump way is not a plain integer string; values other than
       // 0, 1 and 2 match no case and only close the ad.
       int jumpType= Integer.valueOf(advertisementEntity.getJumpWay());
       // Types 0 and 1 go on to the main or login screen the same way as skip.
       switch (jumpType){
           case 0:
           case 1:
               judgeLogin();
               return;
           case 2:
               Bundle bundle = new Bundle();
               bundle.putString("url", advertisementEntity.getJumpUrl());
               bundle.putString("type", "advertisement");
               ActivityUtils.switchTo(WCApplication.getInstance(), WebViewActivity.class, bundle);
               break;
       }
       // Closes the ad after the jump, leaving the started screen on top.
       mActivity.finish();
    }

    private void judgeLogin() {
        if (LoginUserManager.getInstance().isLogin()) {
            ActivityUtils.switchTo(getActivity(), MainActivity.class);
        } else {
            ActivityUtils.switchTo(getActivity(), LoginForCodeActivity.class);
        }
        // Finishing the host activity keeps the ad from reappearing when the user goes back from
        // the next screen.
        mActivity.finish();
    }

    private void initAdvertisement() {
        GlideUtils.getImage(mActivity, image, advertisementEntity.getImage());
        tvTime.setText(startTime + "跳过");
        // Starts the countdown: message what 1 is a one-second tick, and what 2 is the timeout.
        mCountDown.sendEmptyMessageDelayed(1, 1000);
    }

    private Handler mCountDown = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                startTime--;
                tvTime.setText(startTime + "跳过");
                // When the count hits zero, one more second passes before message 2 triggers the
                // skip, so the 0 label stays visible briefly.
                if (startTime == 0) {
                    mCountDown.sendEmptyMessageDelayed(2, 1000);
                } else {
                    mCountDown.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (msg.what == 2) {
                // Reusing the label's click listener makes the timeout behave exactly like a tap
                // on the skip label.
                tvTime.performClick();
                return true;
            }
            return false;
        }
    });

    /**
     * Pressing back acts like tapping the skip label, and returning true reports the press as
     * handled.
     */
    public boolean onBackPressed() {
        tvTime.performClick();
        return true;
    }

    @Override
    public void onDestroy() {
        mCountDown.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
