/*
 * Lets the user choose up to three skills from a presenter-loaded list of industry groups, with a
 * wrapping strip above it showing the skills already chosen. talentSkills, taken from the "list"
 * argument, is the shared selection: both adapters receive it, and removing a skill from the strip
 * deletes it there and redraws the main list. When the tag adapter asks for a group's tags, the
 * presenter is called and the answer returns through tagsList, which fills and expands that group.
 * Submitting posts the selection on RxBus under "checked_skill" and finishes the activity.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hwangjr.rxbus.RxBus;
import com.brarito.person.R;
import com.brarito.person.service.control.SelectSkillControl;
import com.brarito.person.service.entity.TagBaselItem;
import com.brarito.person.service.entity.TagIndustryItem;
import com.brarito.person.service.entity.TagWorkTypeItem;
import com.brarito.person.service.entity.TalentSkill;
import com.brarito.person.service.persenter.SelectSkillPresenter;
import com.brarito.person.ui.adapter.TagsAdapter;
import com.brarito.person.ui.adapter.TagsHadAdapter;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SelectSkillFragment extends BaseListFragment<TagsAdapter, SelectSkillPresenter>
        implements SelectSkillControl.View {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.f_rv_had)
    RecyclerView rvHad;
    private TagsHadAdapter tagsHadAdapter;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // initData uses talentSkills, so this must run before it with a bundle carrying "list".
        talentSkills = (ArrayList<TalentSkill>) args.getSerializable("list");
    }

    /**
     * Limit shown in the counter and passed to the tag adapter; the onToMuch message names three
     * as fixed text.
     */
    int maxCount = 3;
    private ArrayList<TalentSkill> talentSkills;

    /**
     * For example, with two skills chosen the counter reads "已选技能 2/3"; the chosen strip hides
     * when the list is empty and shows otherwise.
     */
    private void selectCount() {
        tvCount.setText(String.format("已选技能 %d/%d", talentSkills.size(), maxCount));
        rvHad.setVisibility(talentSkills.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_skill;
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("我的技能");
        tagsHadAdapter = new TagsHadAdapter();
        rvHad.setAdapter(tagsHadAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvHad.setLayoutManager(flexboxLayoutManager);
        tagsHadAdapter.setNewData(talentSkills);
        // The same list serves as the strip's data and as its checked set.
        tagsHadAdapter.setChecked(talentSkills);
        tagsHadAdapter.setCheckedListener(new TagsHadAdapter.CheckedListener() {
            @Override
            public void onRemove(TalentSkill skill) {
                // Removes the skill from the shared list, then redraws the main list so its tags
                // reflect the change, and updates the counter.
                talentSkills.remove(skill);
                baseQuickAdapter.notifyDataSetChanged();
                selectCount();
            }
        });
        tagsHadAdapter.setSupportDelete(true);
        selectCount();
        baseQuickAdapter.setMaxCount(maxCount);
        ((TagsAdapter) baseQuickAdapter).setCheckTalentSkills(talentSkills);
        baseQuickAdapter.setOnCheckedListener(new TagsAdapter.OnCheckedListener() {
            @Override
            public void onCheckedSkills(ArrayList<TalentSkill> items) {
                // The strip shows the list the tag adapter reports, while the counter is
                // recomputed from talentSkills.
                tagsHadAdapter.setNewData(items);
                selectCount();
            }

            @Override
            public void onToMuch() {
                ToastUtils.show("最多只能添加三个标签");
            }

            @Override
            public void onRequest(TagBaselItem item) {
                // A wait dialog is shown before the presenter request for this group's tags.
                showWaiteDialog();
                mPresenter.getTags(item);
            }
        });
        RxViewUtils.click(tvSubmit, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // With nothing chosen a toast appears and the screen stays open.
                if (talentSkills.isEmpty()) {
                    ToastUtils.show("至少选择一个技能");
                } else {
                    RxBus.get().post("checked_skill", talentSkills);
                    getActivity().finish();
                }
            }
        });
        // Initial load; the industry groups come back through industryData.
        showWaiteDialog();
        mPresenter.updateData();
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void tagsList(TagBaselItem group, List<TalentSkill> tags) {
        // Old sub-items are cleared first so a repeated request does not duplicate children. If
        // tags is null, the group is still marked requested but gets no children and is not
        // expanded.
        if (group.getSubItems() != null) group.getSubItems().clear();
        group.setRequested(true);
        if (tags != null) {
            for (TalentSkill skill : tags) {
                TagWorkTypeItem item1 = new TagWorkTypeItem();
                item1.setTalentSkill(skill);
                group.addSubItem(item1);
            }
            // Each skill is wrapped in a TagWorkTypeItem under the group; the group is then
            // expanded at its current index in the adapter data.
            baseQuickAdapter.expand(baseQuickAdapter.getData().indexOf(group));
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noMoreData() {
        // Ends load-more paging and stops the pull-to-refresh spinner.
        baseQuickAdapter.loadMoreEnd(true);
        srlLayout.setRefreshing(false);
    }

    @Override
    public void industryData(List<TalentSkill> skills) {
        // Each skill is wrapped in a TagIndustryItem; a null list gives the adapter an empty list.
        List<TagBaselItem> entities = new ArrayList<>();
        if (skills != null) {
            for (TalentSkill skill : skills) {
                TagIndustryItem item = new TagIndustryItem();
                item.setTalentSkill(skill);
                entities.add(item);

            }
        }
        baseQuickAdapter.setNewData(entities);
    }

    @Override
    protected boolean needEmpty() {
        return false;
    }

}
