package com.brarito.person.service.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the skill picker holding one TalentSkill. Type 1 rows are industries, expandable into
 * their work types once those were requested; type 2 rows are the work types.
 */
public class TagBaselItem<T> extends AbstractExpandableItem<T> implements MultiItemEntity {

    /**
     * Defaults to 0, which is neither row type, until setType is called.
     */
    private int type;
    /**
     * Starts false; once true, expanding the row again does not need to fetch the work types a
     * second time.
     */
    private boolean requested;
    private TalentSkill talentSkill;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public boolean isRequested() {
        return requested;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public TalentSkill getTalentSkill() {
        return talentSkill;
    }

    public void setTalentSkill(TalentSkill talentSkill) {
        this.talentSkill = talentSkill;
    }
}
