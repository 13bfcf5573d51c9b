/*
 * Contract for a scheduling income list filtered by date, customer and task. Note that
 * setOrderId's parameter is a customerId. Results come as IPopListItem choices and a String amount
 * and number.
 */
package com.brarito.person.service.control;

import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.BaseListPresenter;

import java.util.List;

public class SchedulingIncomeControl {
    public interface Presenter extends BaseListPresenter<View> {

        void setDate(String date);

        void setOrderId(String customerId);

        void setTaskId(String taskId);

        void getTaskList();
    }


    public interface View extends BaseListView {

        void typeList(List<IPopListItem> list);

        void totalInfo(String amount, String number);
    }
}
