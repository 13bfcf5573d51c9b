/*
 * Contract for a list screen that can pre-report and report a task work note by id. Report failure
 * reaches the View with a message.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.BaseListPresenter;

public class MonitorCheckControl {
    public interface Presenter extends BaseListPresenter<View> {
        void preReport(String taskWorkNoteId);

        void report(String taskWorkNoteId);
    }


    public interface View extends BaseListView {
        void reportSuccess();

        void preReportSuccess();

        void reportFail(String message);
    }
}
