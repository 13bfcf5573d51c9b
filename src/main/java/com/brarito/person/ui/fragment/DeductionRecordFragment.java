/*
 * Shows one order's deduction records as a list, with a drop-down filter by deduction type and a
 * line that sums the records. setArguments stores the order id. initData passes that id to the
 * presenter, starts the first load and requests the type list. The presenter calls back typeList,
 * which builds the filter popup, and totalInfo, which fills the summary line. Each filter choice
 * is kept in selectedType and sent to the presenter before it reloads.
 */
package com.brarito.person.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.control.DeductionRecordControl;
import com.brarito.person.service.entity.PopEntity;
import com.brarito.person.service.persenter.DeductionRecordPresenter;
import com.brarito.person.ui.adapter.DeductionRecordAdapter;
import com.brarito.person.ui.view.TopFiltrateItemPop;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DeductionRecordFragment extends BaseListFragment<DeductionRecordAdapter, DeductionRecordPresenter> implements DeductionRecordControl.View {
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;

    private TopFiltrateItemPop topFiltrateItemPop;
    private IPopListItem selectedType;
    /**
     * Order id from the "id" argument. It must be set before initData passes it to the presenter.
     */
    String id;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        id = args.getString("id");
    }

    @Override
    public void initData() {
        super.initData();

        tvTitle.setText("扣费");

        // Until typeList has built the popup, a tap does nothing. A second tap while the popup is
        // open closes it.
        RxViewUtils.click(llType, view -> {
            if (topFiltrateItemPop == null) {
                return;
            }
            if (topFiltrateItemPop.isShowing()) {
                topFiltrateItemPop.dismiss();
            } else {
                topFiltrateItemPop.setFocusable(true);
                // Integer.MIN_VALUE matches the id given to the "不限" entry in typeList, so that
                // entry is preselected when no type is chosen. Any other id must parse as an int,
                // or parseInt throws NumberFormatException.
                topFiltrateItemPop.setDefaultSelectId(selectedType == null ? Integer.MIN_VALUE : Integer.parseInt(selectedType.getPopListItemId()));
                topFiltrateItemPop.showAsDropDown(llMenu);
            }
        });

        mPresenter.setOrderId(id);
        showWaiteDialog();
        mPresenter.updateData();
        mPresenter.getTypeList();
    }

    /**
     * Styles the type label: colour c6 with an orange arrow when a filter is active, otherwise
     * colour c2 with a plain unfold arrow. The top flag picks the fold arrow, but the callers here
     * always pass false.
     */
    private void checkView(TextView textView, boolean focusable, boolean top) {
        Drawable drawable;
        if (focusable) {
            textView.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
            drawable = getResources().getDrawable(top ? R.mipmap.fold_orange : R.mipmap.unfold_orange);
        } else {
            drawable = getResources().getDrawable(R.mipmap.unfold);
            textView.setTextColor(WCApplication.getInstance().getWColor(R.color.c2));
        }
        // setCompoundDrawables draws using the drawable's bounds, so without this line the arrow
        // would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deduction_record;
    }

    /**
     * Each call builds a new popup and replaces the old one. A null list becomes empty, so the
     * popup still offers "不限".
     */
    @Override
    public void typeList(List<IPopListItem> typeList) {
        if (null == typeList) {
            typeList = new ArrayList<>();
        }
        topFiltrateItemPop = new TopFiltrateItemPop(mActivity);
        topFiltrateItemPop.setPopItemSelected(new TopFiltrateItemPop.PopItemSelected() {
            @Override
            public void checked(IPopListItem popListItem, int pos) {
                // Position 0 is always the "不限" entry inserted below, so choosing it clears the
                // filter (type null) rather than filtering by its MIN_VALUE id.
                if (pos == 0) {
                    tvType.setText("扣费类型");
                    selectedType = null;
                    mPresenter.setType(null);
                } else {
                    tvType.setText(popListItem.getPopListItemName());
                    selectedType = popListItem;
                    mPresenter.setType(popListItem.getPopListItemId());
                }
                checkView(tvType, selectedType != null, false);
                // Reloads the list after every selection, including a re-selection of the current
                // type.
                mPresenter.updateData();
            }

            @Override
            public void dismiss() {
                // Closing the popup without a choice still redraws the arrow, so the label matches
                // the current filter.
                checkView(tvType, selectedType != null, false);
            }
        });
        PopEntity popEntity = new PopEntity();
        popEntity.setName("不限");
        popEntity.setId(String.valueOf(Integer.MIN_VALUE));
        // Inserts into the caller's list, so the list passed in gains this entry.
        typeList.add(0, popEntity);

        topFiltrateItemPop.setData(typeList);
    }

    @Override
    public void totalInfo(String totalCount, String totalAmount) {
        tvInfo.setText(String.format("合计：%s条扣费记录，共%s元", totalCount, EntityStringUtils.numberFormat00(totalAmount)));
    }
}
