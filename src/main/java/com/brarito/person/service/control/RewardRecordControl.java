/*
 * Contract for a reward record list filtered by date, order id and type, each passed as a String.
 * getTypeList yields IPopListItem choices, and totalInfo gives the View an amount and a number,
 * both as Strings.
 */
package com.brarito.person.service.control;

import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.BaseListPresenter;

import java.util.List;

public class RewardRecordControl {
    public interface Presenter extends BaseListPresenter<View> {

        void setDate(String date);

        void setOrderId(String orderId);

        void setType(String type);

        void getTypeList();
    }


    public interface View extends BaseListView {

        void typeList(List<IPopListItem> list);

        void totalInfo(String amount, String number);
    }
}
