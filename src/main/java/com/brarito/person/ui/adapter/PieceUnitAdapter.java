/*
 * Multi-select grid of LocalPriceUnit chips. Two lists hold the state: protect marks units that
 * cannot be toggled, and checkItems holds the current selections. convert styles each chip from
 * these lists, and a row tap toggles membership in checkItems and then rebinds every row. Callers
 * seed the lists through the setters and read the result through getCheckItems.
 */
package com.brarito.person.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.entity.LocalPriceUnit;

import java.util.ArrayList;

import javax.inject.Inject;

public class PieceUnitAdapter extends BaseQuickAdapter<LocalPriceUnit, BaseViewHolder> {

    /**
     * Membership is tested with contains, so LocalPriceUnit.equals decides it, and an equal but
     * different object counts as selected. The getter returns this live list, so outside changes
     * alter the adapter's state.
     */
    private ArrayList<LocalPriceUnit> checkItems = new ArrayList<>();
    private ArrayList<LocalPriceUnit> protect = new ArrayList<>(); //禁止删除

    @Inject
    public PieceUnitAdapter() {
        super(R.layout.item_piece_unit);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalPriceUnit item) {
        boolean isDisable = protect.contains(item); //禁选
        boolean isSelect = checkItems.contains(item); //已选

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getDicName());

        // Protected wins over selected: a unit found in both lists is drawn disabled and ignores
        // taps.
        if (isDisable){
            tvName.setBackgroundResource(R.drawable.background_c15_corners18);
            tvName.setTextColor(WCApplication.getInstance().getWColor(R.color.c17));
        }else if (isSelect){
            tvName.setBackgroundResource(R.drawable.background_c5_corners18);
            tvName.setTextColor(WCApplication.getInstance().getWColor(R.color.white));
        }else{
            tvName.setBackgroundResource(R.drawable.background_c16_corners18);
            tvName.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
        }

        // isDisable is captured when the row is bound. A toggle only becomes visible after
        // notifyDataSetChanged rebinds the rows. If checkItems was set to null, it is recreated
        // before toggling.
        helper.itemView.setOnClickListener(v -> {
            if (isDisable){
                return;
            }

            if (null == checkItems){
                checkItems = new ArrayList<>();
            }

            if (checkItems.contains(item)){
                checkItems.remove(item);
            }else{
                checkItems.add(item);
            }

            notifyDataSetChanged();
        });
    }

    public ArrayList<LocalPriceUnit> getCheckItems() {
        return checkItems;
    }

    public void setCheckItems(ArrayList<LocalPriceUnit> checkItems) {
        this.checkItems = checkItems;
    }

    public ArrayList<LocalPriceUnit> getProtect() {
        return protect;
    }

    public void setProtect(ArrayList<LocalPriceUnit> protect) {
        this.protect = protect;
    }
}
