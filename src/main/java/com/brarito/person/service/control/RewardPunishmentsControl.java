/*
 * Contract for a rewards and punishments list. setMonth and setType pass filter values as Strings
 * to the list presenter, and getTypeList fetches the type choices as IPopListItem entries.
 */
package com.brarito.person.service.control;

import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.BaseListPresenter;

import java.util.List;

public class RewardPunishmentsControl {
    public interface Presenter extends BaseListPresenter<View> {

        void setMonth(String month);

        void setType(String type);

        void getTypeList();
    }


    public interface View extends BaseListView {

        void typeList(List<IPopListItem> list);
    }
}
