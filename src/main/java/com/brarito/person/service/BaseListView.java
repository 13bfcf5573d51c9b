/*
 * Adds three list callbacks to BaseView; showListData takes any list plus an isLoadMore flag.
 */
package com.brarito.person.service;

import java.util.List;

public interface BaseListView extends BaseView {
    void loadFailed();

    void noMoreData();

    void showListData(List<?> list, boolean isLoadMore);

}
