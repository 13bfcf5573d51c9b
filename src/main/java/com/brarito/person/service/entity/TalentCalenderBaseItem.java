package com.brarito.person.service.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the scheduling calendar lists. Each subclass sets its row type in its constructor:
 * 1 scheduling, 2 punch, 3 reward, 4 menu, 5 spacer, matching the layouts the adapters register.
 * index is the position of a punch or reward row within its day.
 */
public class TalentCalenderBaseItem implements MultiItemEntity {

    /**
     * Defaults to 0, which matches no registered layout, so every subclass has to set it.
     */
    private int type;
    /**
     * Meaningful only for punch and reward rows; other rows leave it at 0, which is also a valid
     * first position.
     */
    private int index;
    private TalentCalenderDetail talentCalenderDetail;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public TalentCalenderDetail getTalentCalenderDetail() {
        return talentCalenderDetail;
    }

    public void setTalentCalenderDetail(TalentCalenderDetail talentCalenderDetail) {
        this.talentCalenderDetail = talentCalenderDetail;
    }
}
