/*
 * Joins RxPresenter's subscription handling with the list presenter contract.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.service.BaseListView;

public abstract class RxListPresenter<T extends BaseListView> extends RxPresenter<T> implements BaseListPresenter<T> {
}
