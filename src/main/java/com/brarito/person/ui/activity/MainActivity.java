/*
 * Main screen with a bottom bar of two tabs, home (WorkFragment) and mine (MineFragment), which
 * share one container. Each fragment is added once under its class name as tag, then hidden or
 * shown on later switches. loadViews recovers tagged fragments after recreation before initData
 * shows the home tab. A "to_work" bus event and the tab buttons all go through showFragment, and
 * the QR text opens the scan screen.
 */
package com.brarito.person.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.control.MainControl;
import com.brarito.person.service.persenter.MainPresenter;
import com.brarito.person.ui.fragment.MineFragment;
import com.brarito.person.ui.fragment.WorkFragment;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.StatusBarUtils;

public class MainActivity extends BaseActivity<MainPresenter> implements MainControl.View {

    /**
     * Selects which of the two bottom tabs showFragment makes active.
     */
    public enum TabSelect {
        HOME, MINE
    }


    /**
     * Created lazily by showFragment, or found again by tag in loadViews.
     */
    private WorkFragment homeFragment;

    @BindView(R.id.bottom_menu_home)
    LinearLayout rlHome;
    @BindView(R.id.bottom_menu_home_img)
    ImageView imgHome;
    @BindView(R.id.bottom_menu_home_txt)
    TextView txtHome;

    @BindView(R.id.bottom_menu_mine)
    LinearLayout rlMine;
    @BindView(R.id.bottom_menu_mine_img)
    ImageView imgMine;
    @BindView(R.id.bottom_menu_mine_txt)
    TextView txtMine;

    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;

    /**
     * Created or recovered the same way as homeFragment, but only once the mine tab is first
     * chosen.
     */
    private MineFragment mineFragment;

    private boolean isShowTip = true;

    /**
     * After the activity is recreated the fragment manager may bring back fragments it had added
     * under these tags; this binds them to the fields and hides both, so showFragment alone
     * decides which becomes visible. On a first launch both lookups return null and nothing is
     * hidden.
     */
    public void loadViews() {
        homeFragment = (WorkFragment) getSupportFragmentManager().findFragmentByTag(WorkFragment.class.getName());
        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();

        if (homeFragment != null) {
            trx.hide(homeFragment);
        }

        if (mineFragment != null) {
            trx.hide(mineFragment);
        }

        trx.commitAllowingStateLoss();
        // Runs the hide at once, so showFragment right after sees settled isAdded states.
        this.getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void initData() {
        StatusBarUtils.transparent(this);

        setExit(true);
        // Must run before the first showFragment, or a restored fragment would be missed and a
        // second copy added under the same tag.
        loadViews();
        RxViewUtils.click(rlHome, v -> {
            if (!imgHome.isSelected()){
                showFragment(TabSelect.HOME);
            }

        });

        RxViewUtils.click(rlMine, v -> {

            if (!imgMine.isSelected()) {
                showFragment(TabSelect.MINE);
            }
        });

        // Opened with the application context rather than this activity.
        RxViewUtils.click(tvQrcode, v -> ActivityUtils.switchTo(WCApplication.getInstance(), QrCodeScanActivity.class));


        // The home tab is the start tab on every initData.
        showFragment(TabSelect.HOME);
    }

    /**
     * First resets both tabs to the normal icon and c7 color and hides both fragments, then gives
     * the chosen tab the active icon and c6 color. That tab's fragment is shown if already added,
     * or created and added under its class-name tag, which is the tag loadViews looks up.
     */
    public void showFragment(TabSelect index) {
        imgHome.setSelected(false);
        imgHome.setImageResource(R.mipmap.dashboard_normal);
        txtHome.setTextColor(getResources().getColor(R.color.c7));
        imgMine.setSelected(false);
        imgMine.setImageResource(R.mipmap.myself_normal);
        txtMine.setTextColor(getResources().getColor(R.color.c7));

        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();

        if (homeFragment != null) {
            trx.hide(homeFragment);
        }

        if (mineFragment != null) {
            trx.hide(mineFragment);
        }

        switch (index) {
            case HOME:
                imgHome.setImageResource(R.mipmap.dashboard_active);
                txtHome.setTextColor(getResources().getColor(R.color.c6));
                // isAdded guards the case where the field is set but the fragment is not attached;
                // a new instance is added instead of showing a detached one.
                if (homeFragment != null && homeFragment.isAdded()) {
                    trx.show(homeFragment);
                } else {
                    homeFragment = new WorkFragment();
                    trx.add(R.id.act_main_fragment, homeFragment, WorkFragment.class.getName());
                }
                break;
            case MINE:
                imgMine.setImageResource(R.mipmap.myself_active);
                txtMine.setTextColor(getResources().getColor(R.color.c6));
                if (mineFragment != null && mineFragment.isAdded()) {
                    trx.show(mineFragment);
                } else {
                    mineFragment = new MineFragment();
                    trx.add(R.id.act_main_fragment, mineFragment, MineFragment.class.getName());
                }
                break;
        }

        trx.commitAllowingStateLoss();
        // Applied at once so the selected fragment is in place before this returns, including for
        // a call from the bus handler.
        this.getSupportFragmentManager().executePendingTransactions();
    }



    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initInject() {

    }

    /**
     * Bus handler for the "to_work" tag, run on the main thread; the string payload is ignored and
     * the home tab is always shown.
     */
    @Subscribe(tags = {@Tag("to_work")}, thread = EventThread.MAIN_THREAD)
    public void skill(String skill){
        showFragment(TabSelect.HOME);
    }
}
