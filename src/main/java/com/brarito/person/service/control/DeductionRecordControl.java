/*
 * setType and setOrderId take strings, and typeList delivers IPopListItem entries, each a name
 * plus an id. totalInfo passes price and count as strings.
 */
package com.brarito.person.service.control;

import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.BaseListPresenter;

import java.util.List;

public class DeductionRecordControl {
    public interface Presenter extends BaseListPresenter<View> {
        public void getTypeList();
        public void setType(String type);
        public void setOrderId(String id);
    }

    public interface View extends BaseListView {
        void typeList(List<IPopListItem> list);
        void totalInfo(String price,String count);
    }
}
