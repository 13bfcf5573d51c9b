/*
 * Both interfaces are empty, so the contract is only the inherited base list members.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.BaseListPresenter;

public class CommonListControl {
    public interface Presenter extends BaseListPresenter<View> {
    }

    public interface View extends BaseListView {
    }
}
