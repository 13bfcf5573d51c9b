/*
 * Calendar item carrying one CalenderRewards, which is null until the setter runs. The constructor
 * fixes the inherited type at 3, distinct from the 1, 2, 4 and 5 used by the other calendar items.
 */
package com.brarito.person.service.entity;

public class TalentCalenderReward extends TalentCalenderBaseItem {

    private CalenderRewards calenderRewards;

    public CalenderRewards getCalenderRewards() {
        return calenderRewards;
    }

    public void setCalenderRewards(CalenderRewards calenderRewards) {
        this.calenderRewards = calenderRewards;
    }

    public TalentCalenderReward(){
        setType(3);
    }
}
