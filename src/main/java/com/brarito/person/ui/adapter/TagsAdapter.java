/*
 * Two-level skill picker on a multi-type list, where type 1 rows are industries and type 2 rows
 * are work-type skills. Tapping an industry asks the OnCheckedListener to load it the first time,
 * and afterwards expands or collapses it in place. Tapping a skill toggles its TalentSkill in the
 * shared checkTalentSkills list, capped by maxCount. Each change to the selection is reported to
 * the listener with that same list instance, and the touched row is redrawn.
 */
package com.brarito.person.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.TagBaselItem;
import com.brarito.person.service.entity.TagIndustryItem;
import com.brarito.person.service.entity.TagWorkTypeItem;
import com.brarito.person.service.entity.TalentSkill;

import java.util.ArrayList;

import javax.inject.Inject;

public class TagsAdapter extends BaseMultiItemQuickAdapter<TagBaselItem, BaseViewHolder> {

    /**
     * This must be set before any skill row binds, because convert checks membership in it. The
     * adapter edits this list in place rather than copying it.
     */
    private ArrayList<TalentSkill> checkTalentSkills;


    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Zero means no limit; any positive value is the largest allowed selection size.
     */
    private int maxCount;

    public ArrayList<TalentSkill> getCheckTalentSkills() {
        return checkTalentSkills;
    }

    public void setCheckTalentSkills(ArrayList<TalentSkill> checkTalentSkills) {
        this.checkTalentSkills = checkTalentSkills;
    }


    @Inject
    public TagsAdapter() {
        // Starts without data; each item's type picks the layout registered below.
        super(null);
        addItemType(1, R.layout.item_tag_industry);
        addItemType(2, R.layout.item_tag_worktype);
    }


    @Override
    protected void convert(BaseViewHolder helper, TagBaselItem localPriceUnitObj) {
        switch (helper.getItemViewType()) {
            // 行业
            case 1:
                tagIndustry(helper, localPriceUnitObj);
                break;
            // 工种
            case 2:
                tagWorkType(helper, localPriceUnitObj);
                break;
            default:
                break;
        }
    }


    private void tagWorkType(BaseViewHolder helper, TagBaselItem localPriceUnitObj) {
        TagWorkTypeItem tagWorkTypeItem = (TagWorkTypeItem) localPriceUnitObj;

        helper.setText(R.id.tv_name, tagWorkTypeItem.getTalentSkill().getSkillName());

        ImageView imageView = helper.getView(R.id.img_check);
        // Membership relies on TalentSkill's equals, which also decides what remove() deletes
        // below.
        imageView.setImageResource(checkTalentSkills.contains(tagWorkTypeItem.getTalentSkill()) ? R.mipmap.step_complete : R.mipmap.skill_unchecked);

        // The listener must be set before a skill row is tapped, because every branch calls it
        // directly.
        helper.itemView.setOnClickListener(view -> {
            if (checkTalentSkills.contains(tagWorkTypeItem.getTalentSkill())) {
                checkTalentSkills.remove(tagWorkTypeItem.getTalentSkill());
                onCheckedListener.onCheckedSkills(checkTalentSkills);
                // Rebinding only this row refreshes its check icon. The position is read at click
                // time, so it stays current after other rows move.
                notifyItemChanged(helper.getAdapterPosition());
            } else {
                if (maxCount == 0) {
                    checkTalentSkills.add(tagWorkTypeItem.getTalentSkill());
                    onCheckedListener.onCheckedSkills(checkTalentSkills);
                    notifyItemChanged(helper.getAdapterPosition());
                } else {
                    // For example, with maxCount 3 and three skills already selected, tapping a
                    // fourth only calls onToMuch and leaves the list unchanged.
                    if (checkTalentSkills.size() >= maxCount) {
                        onCheckedListener.onToMuch();
                    } else {
                        checkTalentSkills.add(tagWorkTypeItem.getTalentSkill());
                        onCheckedListener.onCheckedSkills(checkTalentSkills);
                        notifyItemChanged(helper.getAdapterPosition());
                    }
                }
            }
        });
    }


    private void tagIndustry(final BaseViewHolder helper, final TagBaselItem localTaskBalance) {

        final TagIndustryItem tagIndustryItem = (TagIndustryItem) localTaskBalance;

        helper.setText(R.id.tv_name, tagIndustryItem.getTalentSkill().getSkillName());

        final ImageView imageView = helper.getView(R.id.img_arrow);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap only swaps the arrow and asks the listener to load the children;
                // it does not expand. Later taps toggle expand and collapse only once isRequested
                // returns true.
                if (!localTaskBalance.isRequested()) {
                    imageView.setImageResource(R.mipmap.fold_light);
                    onCheckedListener.onRequest(localTaskBalance);
                } else {
                    if (tagIndustryItem.isExpanded()) {
                        imageView.setImageResource(R.mipmap.fold_light);
                        collapse(helper.getAdapterPosition());
                    } else {
                        imageView.setImageResource(R.mipmap.unfold_light);
                        expand(helper.getAdapterPosition());
                    }
                }
            }
        });

    }


    public OnCheckedListener getOnCheckedListener() {
        return onCheckedListener;
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public interface OnCheckedListener {
        void onCheckedSkills(ArrayList<TalentSkill> list);
        void onToMuch();
        void onRequest(TagBaselItem tagBaselItem);
    }

    private OnCheckedListener onCheckedListener;
}
