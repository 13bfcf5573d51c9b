/*
 * Income entry whose constructor hands the value 1 to its base class.
 */
package com.brarito.person.service.entity;

public class IncomeTileItem extends IncomeBaseItem {
    public IncomeTileItem() {
        super(1);
    }
}
