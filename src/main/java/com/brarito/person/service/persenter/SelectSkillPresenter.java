/*
 * Builds TalentSkill lists from dictionary data for a skill picker. updateData loads the industry
 * tree and offers the children of its first entry as skills. getTags loads the child nodes of one
 * chosen skill as its tags. Everything arrives in one reply, so updateData ends loading at once
 * and moreData does nothing.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonExtraDataSubscriber;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.SelectSkillControl;
import com.brarito.person.service.entity.DictionaryVO;
import com.brarito.person.service.entity.TagBaselItem;
import com.brarito.person.service.entity.TalentSkill;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectSkillPresenter extends RxListPresenter<SelectSkillControl.View> implements SelectSkillControl.Presenter {

    @Inject
    public SelectSkillPresenter(){

    }

    @Override
    public void getTags(TagBaselItem tagBaselItem){
        // The parent id is taken from the skill inside the item, so both must be set. The item is
        // carried along and comes back with the reply.
        add(HttpRequestManager.getInstance().getSonNodeByParentId(tagBaselItem.getTalentSkill().getId(), "", new CommonExtraDataSubscriber<List<DictionaryVO>, TagBaselItem>(mView, tagBaselItem) {

            @Override
            protected void onAnalysisNext(List<DictionaryVO> list, TagBaselItem talentSkillTagBaseItem) {
                List<TalentSkill> talentSkillList = new ArrayList<>();
                if(list != null){
                    for(DictionaryVO dictionaryVO : list){
                        TalentSkill talentSkill = new TalentSkill();
                        // Each tag records its parent's name, taken from the carried item rather
                        // than from the reply.
                        talentSkill.setParentName(talentSkillTagBaseItem.getTalentSkill().getSkillName());
                        talentSkill.setSkillName(dictionaryVO.getDicName());
                        talentSkill.setSkillValue(dictionaryVO.getDicVal());
                        talentSkillList.add(talentSkill);
                    }
                }
                mView.tagsList(talentSkillTagBaseItem, talentSkillList);
            }

        }));
    }

    @Override
    public void updateData() {
        add(HttpRequestManager.getInstance().getByCodeAndLevelUsingNormalGET("industry", "1", null, new CommonSubscriber<List<DictionaryVO>>(mView){

            @Override
            protected void onAnalysisNext(List<DictionaryVO> list) {
                List<TalentSkill> talentSkillList = new ArrayList<>();
                // Only the first top-level entry's child nodes become skills. A null or empty
                // reply gives an empty list.
                if(list != null && !list.isEmpty()){
                    for(DictionaryVO dictionaryVO : list.get(0).getSonNode()){
                        TalentSkill talentSkill = new TalentSkill();
                        talentSkill.setSkillName(dictionaryVO.getDicName());
                        talentSkill.setSkillValue(dictionaryVO.getDicVal());
                        // The id is kept so that getTags can use it later as the parent id.
                        talentSkill.setId(dictionaryVO.getId());
                        talentSkillList.add(talentSkill);
                    }
                }
                mView.industryData(talentSkillList);
                // Called on every reply because the whole list comes in one request.
                mView.noMoreData();
            }
        }));
    }

    /**
     * Nothing to load here: updateData signals the end right after its only reply.
     */
    @Override
    public void moreData() {
    }
}
