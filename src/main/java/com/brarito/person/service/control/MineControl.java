/*
 * Pairs a presenter for account summary requests (user detail, avatar upload by path, unread
 * count, customers, month income) with a view that gets each result through its own callback.
 * Presenter extends BasePresenter<View>, so it is bound to this View. Customers arrive as generic
 * IPopListItem entries, and income arrives as a String.
 */
package com.brarito.person.service.control;

import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.CustomerInfoW;
import com.brarito.person.service.entity.User;
import com.brarito.person.service.persenter.BasePresenter;

import java.util.List;

public class MineControl {
    public interface Presenter extends BasePresenter<View> {

        void getUserDetail();

        void updateAvatar(String avatarPath);

        void unreadCount();

        void getCustomers();

        void monthIncome();

        void getCustomersBg();
    }


    public interface View extends BaseView {
        void userDetail(User user);

        void updateAvatarSuccess();

        void unreadCount(int count);

        void customerList(List<IPopListItem> list);

        void monthIncome(String incomes);

        void customerBg(CustomerInfoW customerInfoW);

    }
}
