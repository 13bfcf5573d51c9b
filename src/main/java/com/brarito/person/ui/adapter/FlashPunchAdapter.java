/*
 * Flash-punch variant of BaseFlashPunchAdapter. It maps view types 1 to 4 to the calendar
 * scheduling, punch, reward and menu layouts and turns off the completion status.
 */
package com.brarito.person.ui.adapter;

import com.brarito.person.R;

import javax.inject.Inject;

public class FlashPunchAdapter extends BaseFlashPunchAdapter {
    @Inject
    public FlashPunchAdapter() {
        addItemType(1, R.layout.item_schedule_calendar_scheduling_flash);
        addItemType(2, R.layout.item_schedule_calendar_punch);
        addItemType(3, R.layout.item_schedule_calendar_reward);
        addItemType(4, R.layout.item_schedule_calendar_menu);
    }


    @Override
    protected boolean showCompleteStatus() {
        return false;
    }
}
