/*
 * Contract for a sign contract record list that declares nothing beyond BaseListPresenter and
 * BaseListView.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.BaseListPresenter;

public class SignContractRecordControl {
    public interface Presenter extends BaseListPresenter<View> {

    }


    public interface View extends BaseListView {

    }
}
