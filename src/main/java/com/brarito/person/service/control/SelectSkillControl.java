/*
 * Contract for choosing skills. industryData delivers a TalentSkill list, and getTags asks for the
 * tags of one TagBaselItem. tagsList returns that item with its skills, so the view knows which
 * item they belong to.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseListView;
import com.brarito.person.service.entity.TagBaselItem;
import com.brarito.person.service.entity.TalentSkill;
import com.brarito.person.service.persenter.BaseListPresenter;

import java.util.List;

public class SelectSkillControl {
    public interface Presenter extends BaseListPresenter<View> {

        void getTags(TagBaselItem item);
    }


    public interface View extends BaseListView {

        void industryData(List<TalentSkill> talentSkills);

        void tagsList(TagBaselItem item, List<TalentSkill> talentSkills);
    }
}
