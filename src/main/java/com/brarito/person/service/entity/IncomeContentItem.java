/*
 * Income entry whose constructor hands the value 2 to its base class.
 */
package com.brarito.person.service.entity;

public class IncomeContentItem extends IncomeBaseItem {
    public IncomeContentItem() {
        super(2);
    }
}
