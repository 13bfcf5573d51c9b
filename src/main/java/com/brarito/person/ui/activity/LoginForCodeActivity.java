/*
 * Runs a two-step code login in one container. The first-step fragment is added at start.
 * Fragments call switchFragment through IActivityFragmentListener either to open a fresh second
 * step, which hides the first, or to bump a counter they can read back through getData. Back from
 * the second step brings the first back instead of leaving, and each resume reapplies the shared
 * one-key login theme.
 */
package com.brarito.person.ui.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentTransaction;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.brarito.person.R;
import com.brarito.person.interfaces.IActivityFragmentListener;
import com.brarito.person.ui.fragment.LoginForCode2Fragment;
import com.brarito.person.ui.fragment.LoginForCodeFragment;
import com.brarito.person.util.OneKeyLoginConfig;

public class LoginForCodeActivity extends BaseActivity implements IActivityFragmentListener<Integer> {

   /**
    * Type codes that switchFragment compares against; any other value does nothing.
    */
   public static int TYPE_2 = 2;
   public static int TYPE_CODE = 3;
    /**
     * Kept for the whole activity so that hide and show can switch back to it.
     */
    LoginForCodeFragment register1Fragment;
    /**
     * Null until the first TYPE_2 switch; replaced by a new instance on every later one.
     */
    LoginForCode2Fragment loginForCode2Fragment;
    /**
     * Counts TYPE_CODE requests; nothing shown here resets it, so two such calls make getData
     * return 2.
     */
    int count = 0;
    @Override
    public void initData() {
        register1Fragment = new LoginForCodeFragment();
        register1Fragment.setArguments(getIntent().getExtras());
        // add rather than replace, so the first step stays attached while hidden and can be shown
        // again without being rebuilt.
        getSupportFragmentManager().beginTransaction().add(R.id.act_main_fragment, register1Fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Only when the second step is on screen does back undo the switch; otherwise the normal
        // back handling finishes or pops as usual.
        if (loginForCode2Fragment!=null && loginForCode2Fragment.isVisible()){
            fragmentTransaction.hide(loginForCode2Fragment);
            fragmentTransaction.show(register1Fragment);
            fragmentTransaction.commitAllowingStateLoss();

        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void switchFragment(int type, Bundle bundle) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (type == TYPE_2){
            // The first step is hidden, not removed, so its input survives a return via back.
            fragmentTransaction.hide(register1Fragment);
            if (loginForCode2Fragment!=null && loginForCode2Fragment.isAdded()){
                // Dropping an earlier second-step fragment keeps at most one in the container, so
                // each switch starts clean with the new bundle.
                fragmentTransaction.remove(loginForCode2Fragment);
            }
            loginForCode2Fragment = new LoginForCode2Fragment();
            loginForCode2Fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.act_main_fragment, loginForCode2Fragment);
            fragmentTransaction.commitAllowingStateLoss();
        } else if (type == TYPE_CODE){
            // TYPE_CODE changes no fragments; it only raises the counter that getData reports.
            count++;
        }
    }

    @Override
    public Integer getData() {
        // Returns the current counter, boxed to fit the listener's Integer type.
        return count;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onResume() {
        super.onResume();
        // The shared OneKeyLoginConfig theme is used here instead of LoginActivity's own builder.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(OneKeyLoginConfig.getUiConfig(this));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
