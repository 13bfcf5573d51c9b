/*
 * Lists the reward and punishment records tied to one id passed in the fragment arguments, with a
 * type drop-down, a date picker that also shows hours and minutes, and a summary line.
 * setArguments keeps the id, and initData gives it to the presenter before the first load, then
 * requests the type list. That list comes back through typeList, which builds the drop-down. Each
 * filter change stores its value in the presenter and calls updateData. The presenter reports the
 * record count and amount through totalInfo.
 */
package com.brarito.person.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.control.RewardRecordControl;
import com.brarito.person.service.entity.PopEntity;
import com.brarito.person.service.persenter.RewardRecordPresenter;
import com.brarito.person.ui.adapter.RewardRecordAdapter;
import com.brarito.person.ui.view.CustomDatePicketNoMonth;
import com.brarito.person.ui.view.TopFiltrateItemPop;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardRecordFragment extends BaseListFragment<RewardRecordAdapter, RewardRecordPresenter> implements RewardRecordControl.View {
    /**
     * Taken from the "id" argument and passed to the presenter through setOrderId; null if the key
     * is absent.
     */
    String id;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    private IPopListItem selectedType;
    private TopFiltrateItemPop topFiltrateItemPop;
    @BindView(R.id.tv_date)
    TextView tvDate;
    private CustomDatePicketNoMonth timeDialog;
    private String selectedTime;


    @Override
    public void setArguments(@Nullable Bundle arguments) {
        super.setArguments(arguments);
        // Callers must pass a non-null Bundle, because a null one throws here.
        id = arguments.getString("id");
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("奖惩");

        // Picker callback. An empty result clears the date filter and restores the label.
        // Otherwise only the first ten characters become the date filter, so a non-empty result
        // shorter than ten characters would throw.
        timeDialog = new CustomDatePicketNoMonth(getActivity(), selectedTime -> {
            this.selectedTime = selectedTime;
            checkView(tvDate, this.selectedTime != null, false);
            if (TextUtils.isEmpty(selectedTime)) {
                tvDate.setText("日期");
                mPresenter.setDate(null);
            } else {
                mPresenter.setDate(selectedTime.substring(0, 10));
                changeText(selectedTime);
            }
            mPresenter.updateData();
        }, DateUtils.getNowyyyyMMddHHmm50Year(-5), DateUtils.getNowyyyyMMddHHmm50Year(0));// 初始化日期类型选择器
        timeDialog.showSpecificTime(true); // 显示时和分
        timeDialog.showCleanButton();
        timeDialog.setIsLoop(false); // 不循环滚动
        RxViewUtils.click(llType, o -> {
            if (topFiltrateItemPop == null) {
                return;
            }
            if (topFiltrateItemPop.isShowing()) {
                topFiltrateItemPop.dismiss();
            } else {
                topFiltrateItemPop.setFocusable(true);
                // Integer.MIN_VALUE preselects the no-filter entry added in typeList; a
                // non-numeric type id would make parseInt throw.
                topFiltrateItemPop.setDefaultSelectId(selectedType == null ? Integer.MIN_VALUE : Integer.parseInt(selectedType.getPopListItemId()));
                topFiltrateItemPop.showAsDropDown(llMenu);
            }
        });
        RxViewUtils.click(tvDate, o -> {
            timeDialog.show(selectedTime == null ? DateUtils.getNowyyyyMMddHHmm50Year(0) : selectedTime);
        });
        // The id must reach the presenter before the first updateData, so the first load already
        // uses it. The waiting dialog covers that load.
        mPresenter.setOrderId(id);
        showWaiteDialog();
        mPresenter.updateData();
        mPresenter.getTypeList();
    }

    private void changeText(String selectedTime) {
        // The label shows only the first ten characters of the picked string, as reformatted by
        // DateUtils.replaceTag.
        String s = selectedTime.substring(0, 10);
        String show = DateUtils.replaceTag(s);
        tvDate.setText(show);
    }

    /**
     * An active filter gets colour c6 and an orange arrow, and an inactive one gets colour c2 and
     * the plain arrow. anim picks fold_orange instead of unfold_orange.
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
        // Without explicit bounds, setCompoundDrawables would draw the arrow at zero size.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tvType.setCompoundDrawables(null, null, d, null);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_reward_record;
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
        topFiltrateItemPop = new TopFiltrateItemPop(mActivity);
        topFiltrateItemPop.setPopItemSelected(new TopFiltrateItemPop.PopItemSelected() {
            @Override
            public void checked(IPopListItem object, int id) {
                // Position 0 is the no-filter entry added below, so picking it clears the type
                // filter.
                if (id == 0) {
                    tvType.setText("奖惩类型");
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
                checkView(tvType, selectedType != null, false);
            }
        });
        PopEntity popEntity = new PopEntity();
        popEntity.setName("不限");
        popEntity.setId(String.valueOf(Integer.MIN_VALUE));
        // The entry is inserted in place at index 0, which changes the caller's list and puts it
        // where checked treats position 0 as "clear".
        list.add(0, popEntity);
        topFiltrateItemPop.setData(list);
    }

    @Override
    public void totalInfo(String count, String money) {
        tvInfo.setText(String.format("合计：%s条奖惩记录，共%s元", count, EntityStringUtils.numberFormat00(money)));
    }
}
