/*
 * Contract for the punch flow. The Presenter checks and submits Punch records, reads the user,
 * server time and a task's piece units, handles task work note reading, checks for an abnormal
 * punch and fetches customer e-sign data. Punch results return the Punch they concern, and punch
 * and punch check each have a separate failure callback with a message.
 */
package com.brarito.person.service.control;

import com.brarito.person.http.CustomerBindingEmp;
import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.ESignBean;
import com.brarito.person.service.entity.LocalPriceUnit;
import com.brarito.person.service.entity.Punch;
import com.brarito.person.service.entity.ReadWorkNoteState;
import com.brarito.person.service.entity.TaskWorkNoteDTO;
import com.brarito.person.service.persenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PunchControl {
    public interface Presenter extends BasePresenter<View> {

        void punch(Punch record);

        void getUserDetail();

        void getSystemTime();

        void getPieceUnits(String taskId);

        void punchCheck(Punch record);

        /**
         * All three work note calls take the work note id and the task id. Only this call and
         * readTaskWorkNote also take a taskDate and a mobile.
         */
        void isNeedReadWorkNote(String taskWorkNoteId, String taskId, String taskDate, String mobile, String readWorkNoteContract);

        void readTaskWorkNote(String taskWorkNoteId, String taskId, String taskDate, String mobile, String readWorkNoteSign);

        void getTaskWorkNote(String taskWorkNoteId, String taskId, String readWorkNoteSign);

        /**
         * The record is a String here, unlike the Punch object that punch and punchCheck take.
         */
        void checkPunchAbnormal(String record, String type);

        void getBindCustomerSign(CustomerBindingEmp customerBinding);
    }


    public interface View extends BaseView {

        void punchSuccess(Punch punch, String res);

        void punchFailed(String msg);

        void systemTime(long time);

        void pieceUnits(ArrayList<LocalPriceUnit> object);

        void punchCheckSuccess(Punch punch);

        void punchCheckFailed(String msg);

        void punchAbnormal(Boolean abnormal);

        void needReadWorkNote(ReadWorkNoteState state);

        void readTaskWorkNoteSuccess();

        void taskWorkNote(TaskWorkNoteDTO workNote);

        void bindCustomerSign(List<ESignBean> eSignBeans);
    }
}
