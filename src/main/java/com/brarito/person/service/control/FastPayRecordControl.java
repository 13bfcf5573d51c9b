/*
 * Adds one request, lastRePay(orderId, payType), and a rePaySuccess callback that carries no data.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.BaseListPresenter;

public class FastPayRecordControl {
    public interface Presenter extends BaseListPresenter<View> {
        public void lastRePay(String orderId,String payType);
    }

    public interface View extends BaseListView {
        public void rePaySuccess();
    }
}
