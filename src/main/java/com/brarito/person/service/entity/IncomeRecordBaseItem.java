package com.brarito.person.service.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the income record list: item type 1 is a month header (month), 2 a payout order
 * (talentSalaryOrderTotalVO). The subclasses pass their type to the constructor.
 */
public class IncomeRecordBaseItem implements MultiItemEntity {

    /**
     * Final, so a row keeps the type, and therefore the layout, it was built with.
     */
    private final int itemType;
    /**
     * A header row fills only month and an order row only talentSalaryOrderTotalVO; the unused
     * field stays null.
     */
    private String month;
    private TalentSalaryOrderTotalVO talentSalaryOrderTotalVO;

    public IncomeRecordBaseItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public TalentSalaryOrderTotalVO getTalentSalaryOrderTotalVO() {
        return talentSalaryOrderTotalVO;
    }

    public void setTalentSalaryOrderTotalVO(TalentSalaryOrderTotalVO talentSalaryOrderTotalVO) {
        this.talentSalaryOrderTotalVO = talentSalaryOrderTotalVO;
    }
}
