/*
 * List presenter contract: updateData reloads from the start, and moreData fetches the next page.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.service.BaseView;

public interface BaseListPresenter<T extends BaseView> extends BasePresenter<T> {

    void updateData();

    void moreData();
}
