/*
 * Start-of-shift punch screen: isStart returns true for the shared base logic, and two bus
 * subscribers run on the main thread. One resumes the punch after face checking; the other reports
 * a read work note to the presenter with the logged-in talent, the task's id, shift name and
 * industry, and the talentId carried by the event.
 */
package com.brarito.person.ui.fragment;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.service.LoginUserManager;

public class PunchStartFragment extends PunchBaseFragment {

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_punch_start;
    }

    @Override
    protected boolean isStart() {
        return true;
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("face_check_success")
            }
    )
    public void facecheck(String str) {
        super.faceCheckSuccess();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("read_work_note")
            }
    )
    public void readWorkNote(String talentId) {
        mPresenter.readTaskWorkNote(LoginUserManager.getInstance().getLoginUser().getTalentId(),
                talentCalenderDetail.getTaskId(),
                talentCalenderDetail.getSchedulingName(),
                talentCalenderDetail.getIndustry(),talentId);
    }
}
