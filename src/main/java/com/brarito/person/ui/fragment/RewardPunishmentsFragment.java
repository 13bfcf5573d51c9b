/*
 * Shows a filterable list of the user's reward and punishment records, with a type drop-down and a
 * month picker above the list. initData builds the picker and the click handlers, then asks the
 * presenter for the first page and for the type list. The type list comes back through typeList,
 * which builds the drop-down, so taps on the type bar do nothing until it arrives. Each filter
 * stores its value in the presenter and then calls updateData, so the presenter holds the active
 * filters and every reload uses both. Tapping a row opens the detail screen for that record.
 */
package com.brarito.person.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.control.RewardPunishmentsControl;
import com.brarito.person.service.entity.PopEntity;
import com.brarito.person.service.entity.RewardsPunishments;
import com.brarito.person.service.persenter.RewardPunishmentsPresenter;
import com.brarito.person.ui.activity.RewardPunishmentsDetailActivity;
import com.brarito.person.ui.adapter.RewardPunishmentsAdapter;
import com.brarito.person.ui.view.CustomDatePicketNoMonth;
import com.brarito.person.ui.view.TopFiltrateItemPop;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardPunishmentsFragment extends BaseListFragment<RewardPunishmentsAdapter, RewardPunishmentsPresenter> implements RewardPunishmentsControl.View {
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    /**
     * Type picked in the drop-down, or null when the no-filter entry is picked. Its id is parsed
     * with Integer.parseInt when the drop-down reopens, so type ids must be numeric strings.
     */
    private IPopListItem selectedType;
    private TopFiltrateItemPop topFiltrateItemPop;
    @BindView(R.id.tv_date)
    TextView tvDate;
    private CustomDatePicketNoMonth timeDialog;
    /**
     * Last string returned by the picker, null until the first pick. Reopening the picker starts
     * from this value instead of the current time.
     */
    private String selectedTime;


    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("我的奖惩");
        // Picker callback. An empty result, from the clean button, resets the label and clears the
        // month filter. Otherwise only the first seven characters become the month filter, so a
        // non-empty result shorter than seven characters would throw here.
        timeDialog = new CustomDatePicketNoMonth(getActivity(), selectedTime -> {
            this.selectedTime = selectedTime;
            checkView(tvDate, this.selectedTime != null, false);
            if (TextUtils.isEmpty(selectedTime)) {
                tvDate.setText("月份");
                mPresenter.setMonth(null);
            } else {
                mPresenter.setMonth(selectedTime.substring(0, 7));
                changeText(selectedTime);
            }
            mPresenter.updateData();
        }, DateUtils.getNowyyyyMMddHHmm50Year(-5), DateUtils.getNowyyyyMMddHHmm50Year(0));// 初始化日期类型选择器
        timeDialog.showSpecificTime(false); // 不显示时和分
        timeDialog.showCleanButton();
        timeDialog.setIsLoop(false); // 不循环滚动
        // A second tap closes the open drop-down. When opening it, Integer.MIN_VALUE preselects
        // the no-filter entry, matching the id that typeList gives that entry.
        RxViewUtils.click(llType, o -> {
            if (topFiltrateItemPop == null) {
                return;
            }
            if (topFiltrateItemPop.isShowing()) {
                topFiltrateItemPop.dismiss();
            } else {
                topFiltrateItemPop.setFocusable(true);
                topFiltrateItemPop.setDefaultSelectId(selectedType == null ? Integer.MIN_VALUE : Integer.parseInt(selectedType.getPopListItemId()));
                topFiltrateItemPop.showAsDropDown(llMenu);
            }
        });
        RxViewUtils.click(tvDate, o -> {
            timeDialog.show(selectedTime == null ? DateUtils.getNowyyyyMMddHHmm50Year(0) : selectedTime);
        });
        // The first load runs with no month or type filter; the type list is delivered later
        // through typeList.
        mPresenter.updateData();
        mPresenter.getTypeList();
    }

    /**
     * The label shows only the first seven characters of the picked string, as reformatted by
     * DateUtils.replaceTag.
     */
    private void changeText(String selectedTime) {
        String s = selectedTime.substring(0, 7);
        String show = DateUtils.replaceTag(s);
        tvDate.setText(show);
    }

    /**
     * An active filter gets colour c6 and an orange arrow (fold_orange when anim is true,
     * unfold_orange otherwise). An inactive one gets colour c2 and the plain unfold arrow.
     */
    private void checkView(TextView tvType, boolean highLigh, boolean anim) {
        int id = R.mipmap.unfold;
        if (highLigh) {
            tvType.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
            id = anim ? R.mipmap.fold_orange : R.mipmap.unfold_orange;
        } else {
            tvType.setTextColor(WCApplication.getInstance().getWColor(R.color.c2));
        }
        Drawable d = getResources().getDrawable(id);
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // arrow would have zero size and not show.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tvType.setCompoundDrawables(null, null, d, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast assumes the adapter holds only RewardsPunishments. The record is passed as a
        // Serializable under the key "object", which the detail screen must read with the same
        // key.
        RewardsPunishments rewardsPunishments = (RewardsPunishments) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", rewardsPunishments);
        ActivityUtils.switchTo(WCApplication.getInstance(), RewardPunishmentsDetailActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reward_punishments;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void typeList(List<IPopListItem> list) {
        // A null list becomes an empty one, so the drop-down still offers the no-filter entry.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Each call builds a new drop-down that replaces any earlier one, along with its listener.
        topFiltrateItemPop = new TopFiltrateItemPop(mActivity);
        topFiltrateItemPop.setPopItemSelected(new TopFiltrateItemPop.PopItemSelected() {
            @Override
            public void checked(IPopListItem object, int id) {
                // Position 0 is the no-filter entry inserted below, so picking it clears the type
                // filter instead of sending that entry's id.
                if (id == 0) {
                    tvType.setText("类型");
                    selectedType = null;
                    mPresenter.setType(null);
                } else {
                    tvType.setText(object.getPopListItemName());
                    selectedType = object;
                    mPresenter.setType(object.getPopListItemId());
                }
                checkView(tvType, selectedType != null, false);
                mPresenter.updateData();
            }

            @Override
            public void dismiss() {
                // Closing the drop-down without a pick only restores the label style for the
                // current selection.
                checkView(tvType, selectedType != null, false);
            }
        });
        PopEntity popEntity = new PopEntity();
        popEntity.setName("不限");
        popEntity.setId(String.valueOf(Integer.MIN_VALUE));
        // The entry is inserted in place, which changes the caller's list. Putting it at index 0
        // is what lets checked treat position 0 as "clear".
        list.add(0, popEntity);
        topFiltrateItemPop.setData(list);
    }

}
