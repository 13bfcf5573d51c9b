package com.brarito.person.service.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the income list: item type 1 is a month header (month), 2 a day entry
 * (salaryDateDetailV0). The subclasses pass their type to the constructor.
 */
public class IncomeBaseItem implements MultiItemEntity {

    /**
     * Final: the type is fixed at construction and picks the row's layout, so a row cannot switch
     * between header and entry.
     */
    private final int itemType;
    /**
     * A header row fills only month and an entry row only salaryDateDetailV0; the other field
     * stays null.
     */
    private String month;
    private SalaryDateDetailV0 salaryDateDetailV0;

    public IncomeBaseItem(int itemType) {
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

    public SalaryDateDetailV0 getSalaryDateDetailV0() {
        return salaryDateDetailV0;
    }

    public void setSalaryDateDetailV0(SalaryDateDetailV0 salaryDateDetailV0) {
        this.salaryDateDetailV0 = salaryDateDetailV0;
    }
}
