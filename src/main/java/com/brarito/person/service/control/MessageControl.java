/*
 * The only addition is a no-argument readAll request, and the view adds nothing to BaseListView.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.BaseListPresenter;

public class MessageControl {
	public interface Presenter extends BaseListPresenter<View> {
        public void readAll();
    }

    public interface View extends BaseListView {

    }
}
