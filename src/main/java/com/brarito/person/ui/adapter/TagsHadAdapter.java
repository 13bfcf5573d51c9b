/*
 * Shows already chosen TalentSkill entries as "parent·skill" tags. When supportDelete is on,
 * tapping a tag removes that skill from the checked list and tells the CheckedListener.
 */
package com.brarito.person.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.TalentSkill;

import java.util.ArrayList;
import java.util.List;

public class TagsHadAdapter extends BaseQuickAdapter<TalentSkill, BaseViewHolder> {

    /**
     * Off by default; while it is off, convert strips the tag's compound drawables and clicks do
     * nothing.
     */
    private boolean supportDelete;

    public TagsHadAdapter() {
        super(R.layout.item_tags_had);
    }

    public boolean isSupportDelete() {
        return supportDelete;
    }

    public void setSupportDelete(boolean supportDelete) {
        this.supportDelete = supportDelete;
    }

    private List<TalentSkill> checked = new ArrayList<>();

    public void setChecked(List<TalentSkill> checked) {
        // Keeps the caller's list itself, so removals made here are visible through the caller's
        // reference.
        this.checked = checked;
    }

    public List<TalentSkill> getChecked() {
        return checked;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TalentSkill skill) {
        TextView tgTag = helper.getView(R.id.tv_tag);

        if (!supportDelete) {
            tgTag.setCompoundDrawablePadding(0);
            tgTag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!supportDelete) {
                    return;
                }
                // Only skills present in checked are removed; a tag whose skill is not in that
                // list ignores the tap.
                if (checked.contains(skill)) {
                    checked.remove(skill);
                    if (checkedListener != null) {
                        checkedListener.onRemove(skill);
                        // onRemove is called first, and then the whole list rebinds.
                        notifyDataSetChanged();
                    }
                }
            }
        });
        // For example, parent name "Kitchen" and skill "Cook" display as "Kitchen·Cook".
        tgTag.setText(String.format("%s·%s", skill.getParentName(), skill.getSkillName()));
    }


    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    private CheckedListener checkedListener;

    public interface CheckedListener {
        void onRemove(TalentSkill skill);
    }

}
