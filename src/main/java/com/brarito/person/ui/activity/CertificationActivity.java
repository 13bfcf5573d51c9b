/*
 * Hosts a real-name verification flow with a three-marker step indicator. initData shows
 * Certification1Fragment and wires the skip button. A fragment calls switchFragment with TYPE_3 to
 * move on to a fresh Certification3Fragment, or with TYPE_4_IDCARD_FACE to return to the first
 * fragment. Each transition hides one fragment, shows the other and repaints the indicator through
 * step. Back from the second fragment returns to the first; back at any other time, or confirming
 * the skip dialog, opens MainActivity and closes this screen.
 */
package com.brarito.person.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.interfaces.ISwitchFragmentListener;
import com.brarito.person.ui.fragment.Certification1Fragment;
import com.brarito.person.ui.fragment.Certification3Fragment;
import com.brarito.person.ui.fragment.NormalDialogFragment;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

public class CertificationActivity extends BaseActivity implements ISwitchFragmentListener {
    /**
     * Added once in initData and kept for the activity's lifetime; later transitions only hide and
     * show it.
     */
    Certification1Fragment createScheduling1Fragment;
    /**
     * Null until the first TYPE_3 switch; each TYPE_3 switch replaces it with a new instance.
     */
    Certification3Fragment createScheduling3Fragment;

    /**
     * Codes compared in switchFragment; any other value is ignored there.
     */
    public static int TYPE_3 = 3;
    public static int TYPE_4_IDCARD_FACE = 4;

    @BindView(R.id.v_l1)
    View vl1;
    @BindView(R.id.v_l2)
    View vl2;
    @BindView(R.id.tv_no1)
    TextView tvNo1;
    @BindView(R.id.tv_no2)
    TextView tvNo2;
    @BindView(R.id.tv_no3)
    TextView tvNo3;
    @BindView(R.id.tv_t1)
    TextView tvT1;
    @BindView(R.id.tv_t2)
    TextView tvT2;
    @BindView(R.id.tv_t3)
    TextView tvT3;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.fl_menu)
    FrameLayout flMenu;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * With the second fragment visible, back only swaps to the first fragment, sets the indicator
     * with step(1) and forwards the event to the second fragment. Otherwise MainActivity is
     * started before the normal back handling finishes this screen.
     */
    @Override
    public void onBackPressed() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (createScheduling3Fragment != null
                && createScheduling3Fragment.isVisible()) {
            step(1);
            transaction.hide(createScheduling3Fragment);
            transaction.show(createScheduling1Fragment);
            transaction.commitAllowingStateLoss();
            createScheduling3Fragment.onBackPressed();
            return;
        }
        ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);
        super.onBackPressed();
    }

    @Override
    public void initInject() {

    }


    @Override
    public void initData() {
        // The base title-bar back button is hidden. tvTitle comes from BaseActivity, so this
        // layout must contain tv_title for the next line to work.
        hideBack();
        tvTitle.setText("实名认证");
        step(0);
        createScheduling1Fragment = new Certification1Fragment();
        createScheduling1Fragment.setArguments(getIntent().getExtras());
        // Uses add rather than replace, so this fragment can later be hidden and shown next to the
        // second one in the same container.
        getSupportFragmentManager().beginTransaction().add(R.id.act_main_fragment, createScheduling1Fragment).commitAllowingStateLoss();
        // Tapping skip asks for confirmation. Only confirm leaves: it finishes this screen, shows
        // a toast and opens MainActivity. Cancel changes nothing.
        RxViewUtils.click(tvSkip, view -> {
            NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstance(
                    "跳过实名认证",
                    "不通过实名认证将无法进行添加任务、签到、添加银行卡等操作",
                    "继续认证",
                    "确认跳过");

            normalDialogFragment.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
                        @Override
                        public void onConfirm() {
                            finish();
                            ToastUtils.show("已为您跳过实名认证");
                            ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }
            );
            normalDialogFragment.show(getSupportFragmentManager(), "skipver");
        });
    }

    /**
     * Repaints the indicator for index 0, 1 or 2; any other value leaves every view unchanged.
     * Completed markers lose their number text, and each connector line before the current marker
     * takes color c6. Step 2 also turns the title bar to c2 with white title text and a white back
     * icon, while steps 0 and 1 keep a white bar with a black icon.
     */
    private void step(int i) {
        if (i == 0) {
            tvNo1.setBackgroundResource(R.mipmap.step_current);
            tvNo1.setText("1");
            tvNo2.setBackgroundResource(R.mipmap.step_normal);
            tvNo2.setText("2");
            tvNo3.setBackgroundResource(R.mipmap.step_normal);
            tvNo3.setText("2");

            vl1.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c7));
            vl2.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c7));

            tvT1.setTextColor(WCApplication.getInstance().getWColor(R.color.c5));
            tvT2.setTextColor(WCApplication.getInstance().getWColor(R.color.c7));
            tvT3.setTextColor(WCApplication.getInstance().getWColor(R.color.c7));

            rlTitle.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.white));
            flMenu.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.white));
            tvTitle.setTextColor(WCApplication.getInstance().getWColor(R.color.c2));
            imgBack.setImageResource(R.mipmap.back_black);
        } else if (i == 1) {
            tvNo1.setBackgroundResource(R.mipmap.step_complete);
            tvNo1.setText(null);
            tvNo2.setBackgroundResource(R.mipmap.step_current);
            tvNo2.setText("2");
            tvNo3.setBackgroundResource(R.mipmap.step_normal);
            tvNo3.setText("2");

            vl1.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c6));
            vl2.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c7));

            tvT1.setTextColor(WCApplication.getInstance().getWColor(R.color.c11));
            tvT2.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
            tvT3.setTextColor(WCApplication.getInstance().getWColor(R.color.c7));
            rlTitle.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.white));
            flMenu.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.white));
            tvTitle.setTextColor(WCApplication.getInstance().getWColor(R.color.c2));
            imgBack.setImageResource(R.mipmap.back_black);
        } else if (i == 2) {
            tvNo1.setBackgroundResource(R.mipmap.step_complete);
            tvNo1.setText(null);
            tvNo2.setBackgroundResource(R.mipmap.step_complete);
            tvNo2.setText(null);
            tvNo3.setBackgroundResource(R.mipmap.step_current);
            tvNo3.setText("2");

            vl1.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c6));
            vl2.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c6));

            tvT1.setTextColor(WCApplication.getInstance().getWColor(R.color.c11));
            tvT2.setTextColor(WCApplication.getInstance().getWColor(R.color.c11));
            tvT3.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
            rlTitle.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c2));
            flMenu.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c2));
            tvTitle.setTextColor(WCApplication.getInstance().getWColor(R.color.white));
            imgBack.setImageResource(R.mipmap.back_white);

        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_company_certification;
    }

    @Override
    public void switchFragment(int type, Bundle bundle) {
        // A transaction is begun on every call but committed only in a branch that actually
        // changes fragments.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (type == TYPE_3) {
            step(2);
            transaction.hide(createScheduling1Fragment);
            // Any previous second fragment is removed in the same transaction, so at most one
            // Certification3Fragment sits in the container and each new bundle reaches a fresh
            // instance.
            if (createScheduling3Fragment != null && createScheduling3Fragment.isAdded()) {
                transaction.remove(createScheduling3Fragment);
            }
            createScheduling3Fragment = new Certification3Fragment();
            createScheduling3Fragment.setArguments(bundle);
            transaction.add(R.id.act_main_fragment, createScheduling3Fragment);
            transaction.commitAllowingStateLoss();
        } else if (type == TYPE_4_IDCARD_FACE) {
            if (createScheduling3Fragment != null
                    && createScheduling3Fragment.isVisible()) {
                step(0);
                transaction.hide(createScheduling3Fragment);
                transaction.show(createScheduling1Fragment);
                createScheduling1Fragment.cleanData();
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
