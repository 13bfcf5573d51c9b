/*
 * Income record entry that hands the value 1 to its base class.
 */
package com.brarito.person.service.entity;

public class IncomeRecordTileItem extends IncomeRecordBaseItem {
    public IncomeRecordTileItem() {
        super(1);
    }
}
