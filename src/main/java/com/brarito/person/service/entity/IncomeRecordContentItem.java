/*
 * Income record entry that hands the value 2 to its base class.
 */
package com.brarito.person.service.entity;

public class IncomeRecordContentItem extends IncomeRecordBaseItem {
    public IncomeRecordContentItem() {
        super(2);
    }
}
