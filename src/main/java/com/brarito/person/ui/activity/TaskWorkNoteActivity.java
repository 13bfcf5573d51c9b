/*
 * Hosts TaskWorkNoteFragment with the intent extras as its arguments, and also exposes an EventBus
 * subscriber that logs the result carried by any AuthEvent it receives.
 */
package com.brarito.person.ui.activity;

import android.util.Log;

import com.belretra.esignsdk.data.AuthEvent;
import com.brarito.person.R;
import com.brarito.person.ui.fragment.TaskWorkNoteFragment;

import org.greenrobot.eventbus.Subscribe;

public class TaskWorkNoteActivity extends BaseActivity {

    @Override
    public void initData() {
        TaskWorkNoteFragment taskWorkNoteFragment = new TaskWorkNoteFragment();
        taskWorkNoteFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, taskWorkNoteFragment).commitAllowingStateLoss();
    }

    /**
     * EventBus delivers posted AuthEvent objects here only while this activity is registered with
     * a bus; with the default thread mode, it runs on the posting thread.
     */
    @Subscribe
    public void processResult(AuthEvent event) {
        Log.e("TAG", "task work note " + event.result);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
