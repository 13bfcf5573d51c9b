/*
 * Renders an income list that mixes month headers (view type 1) and per-day salary rows (view type
 * 2) from IncomeBaseItem entries. A header looks up its month total in map, which the caller
 * replaces through setMap. An expanded day row shows a nested DetailsAdapter list of
 * TalentSalaryDetailVO entries, taken from the details cache keyed by record date. Callers fill
 * that cache with setSalaryDetails and can check it with hasLoadDetails before expanding a row.
 */
package com.brarito.person.ui.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.entity.IncomeBaseItem;
import com.brarito.person.service.entity.SalaryDateDetailV0;
import com.brarito.person.service.entity.TalentSalaryDetailVO;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class IncomeAdapter extends BaseMultiItemQuickAdapter<IncomeBaseItem, BaseViewHolder> {


    /**
     * Maps a month label to its total amount string; a month with no entry gets a blank header
     * total.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Holds detail lists per record date. An entry stays until setSalaryDetails replaces it for
     * the same date, since nothing here removes entries.
     */
    private Map<String, List<TalentSalaryDetailVO>> details = new HashMap<>();

    @Inject
    public IncomeAdapter() {
        super(null);

        addItemType(1, R.layout.item_income_title);
        addItemType(2, R.layout.item_income_content_date);
    }

    @Override
    protected void convert(BaseViewHolder holder, IncomeBaseItem item) {

        // The view type comes from each item's type, so items must report 1 or 2; any other type
        // binds nothing here.
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_month, item.getMonth());
                if (!map.containsKey(item.getMonth())) {
                    // The total is cleared because holders are recycled; without this, another
                    // month's total would stay visible.
                    holder.setText(R.id.tv_title, null);
                } else {
                    holder.setText(R.id.tv_title, String.format("合计：%s元", EntityStringUtils.numberFormat00(map.get(item.getMonth()))));
                }
                break;
            case 2:
                SalaryDateDetailV0 salaryDateDetailV0 = item.getSalaryDateDetailV0();
                // The salary must parse as a double for the colour. The arrow icon and the nested
                // list's visibility both follow the expand flag.
                holder.setText(R.id.tv_income_date, salaryDateDetailV0.getDisplayRecordDate())
                        .setText(R.id.tv_income_amount, EntityStringUtils.numberFormat00(salaryDateDetailV0.getSalary()) + "元")
                        .setTextColor(R.id.tv_income_amount, EntityStringUtils.getAmountTextColor(Double.parseDouble(salaryDateDetailV0.getSalary())))
                        .setImageResource(R.id.iv_income_more, salaryDateDetailV0.isExpand() ? R.mipmap.fold_light : R.mipmap.unfold_light)
                        .setGone(R.id.rv_income_details,  salaryDateDetailV0.isExpand());

                if (salaryDateDetailV0.isExpand()) {
                    // A new nested adapter is built on every bind of an expanded row, using the
                    // cached list for its record date.
                    DetailsAdapter detailsAdapter = new DetailsAdapter(details.get(salaryDateDetailV0.getRecordDate()));
                    RecyclerView rv = holder.getView(R.id.rv_income_details);
                    rv.setAdapter(detailsAdapter);
                }
                break;
        }
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    /**
     * Binds one salary detail line inside an expanded day row. It is static, so it holds no
     * reference to the outer adapter.
     */
    private static class DetailsAdapter extends BaseQuickAdapter<TalentSalaryDetailVO, BaseViewHolder> {
        public DetailsAdapter(List<TalentSalaryDetailVO> datalist) {
            super(R.layout.item_income_content, datalist);

        }

        @Override
        protected void convert(BaseViewHolder helper, TalentSalaryDetailVO item) {
            String statusStr = item.getStatus();
            boolean justLookMe = false;
            String status = "";
            // Only status "1" and "2" get a label; any other value leaves the status empty and,
            // below, hidden.
            if ("1".equals(statusStr)) {
                status = "待发放";
            } else if ("2".equals(statusStr)) {
                status = "已发放";
            }
            helper.setText(R.id.tv_scheduling, item.getSchedulingName() + DateUtils.getyyyyMMddStr(item.getSchedulingDate()))
                    .setText(R.id.tv_money, EntityStringUtils.numberFormat00(item.getSalary()) + "元")
                    .setText(R.id.tv_status, status)
                    .setTextColor(R.id.tv_status, WCApplication.getInstance()
                            .getWColor("1".equals(statusStr) ? R.color.c10 : R.color.c26))
                    .setBackgroundColor(R.id.tv_status, WCApplication.getInstance()
                            .getWColor("1".equals(statusStr) ? R.color.c19 : R.color.c27))
                    .setGone(R.id.tv_status, "1".equals(statusStr) || "2".equals(statusStr))
                    .setTextColor(R.id.tv_money, EntityStringUtils.getAmountTextColor(Double.parseDouble(item.getSalary())));
            // The type must be a numeric string or parseInt throws. Types other than 1, 2 and 3
            // keep only the common fields. Each case sets the time, tag and scheduling blocks so a
            // recycled holder does not keep another type's visibility.
            switch (Integer.parseInt(item.getType())) {
                case 1:
                    String date = item.getSchedulingDate();
                    String start = DateUtils.getyyyyMMddHHmm(item.getPunchStartTime());
                    String end = DateUtils.getyyyyMMddHHmm(item.getPunchEndTime());

                    String s;
                    // If both formatted punch times start with the scheduling date, only the parts
                    // after the space are shown. An end on another date gets the 次日 marker. A
                    // start on another date shows both full strings.
                    if (start.startsWith(date)) {
                        if (end.startsWith(date)) {
                            s = String.format("%s~%s", start.split(" ")[1], end.split(" ")[1]);
                        } else {
                            s = String.format("%s~次日%s", start.split(" ")[1], end.split(" ")[1]);
                        }
                    } else {
                        s = String.format("%s~%s", start, end);
                    }

                    // Punch types "1" and "3" are the only ones that show the time block.
                    if ("1".equals(item.getPunchType()) || "3".equals(item.getPunchType())) {
                        justLookMe = true;
                    }
                    helper.setText(R.id.tv_title, item.getTypeName())
                            .setText(R.id.tv_time, s)
                            .setGone(R.id.ll_time, justLookMe)
                            .setGone(R.id.ll_tag, true)
                            .setGone(R.id.ll_scheduling, true)
                            .setText(R.id.tv_tag, item.getIndustryName());
                    break;
                case 3:
                    String deDate = "";
                    if (!TextUtils.isEmpty(item.getFeeDate())) {
                        String str = item.getFeeDate();
                        // Same suffix rule as the deduction list: the last five characters in
                        // parentheses, so a non-empty value needs at least five characters.
                        deDate = "(" + str.substring(str.length() - 5) + ")";
                    }
                    helper.setGone(R.id.ll_scheduling, false)
                            .setText(R.id.tv_title, item.getTypeName() + "——" + item.getNote() + deDate)
                            .setText(R.id.tv_time, DateUtils.replaceTag(DateUtils.getyyyyMMddHHmm(item.getCreatedAt())))
                            .setGone(R.id.ll_time, true)
                            .setGone(R.id.ll_tag, false)
                    ;
                    break;

                case 2:
                    helper.setText(R.id.tv_title, item.getTypeName() + "——" + item.getNote())
                            .setGone(R.id.ll_time, false)
                            .setGone(R.id.ll_scheduling, true)
                            .setGone(R.id.ll_tag, false)
                    ;
                    break;
            }
        }
    }

    public void setSalaryDetails(String recordDate, List<TalentSalaryDetailVO> list) {
        details.put(recordDate, list);
    }

    public boolean hasLoadDetails(String date) {
        // Returns true once setSalaryDetails has stored an entry for this date, even a null or
        // empty list.
        return details.containsKey(date);
    }
}
