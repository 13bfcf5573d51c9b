/*
 * Shows the outcome of a sign-in or sign-out punch. The Punch and a schedule name arrive in the
 * argument Bundle and are kept in fields, and initData later fills the bound views from them, so
 * setArguments must run before initData. A type of 1 hides the piece-size row; any other type
 * shows it with the piece size turned into price units and then into display text. The back view
 * posts a "to_work" event on the RxBus and finishes the host activity.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.brarito.person.R;
import com.brarito.person.service.entity.LocalPriceUnitObj;
import com.brarito.person.service.entity.Punch;
import com.brarito.person.util.ConvertUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.RxViewUtils;

import java.util.List;

public class PunchSuccessFragment extends BaseFragment {

    @BindView(R.id.img_sign)
    ImageView imgSign;
    @BindView(R.id.tv_scheduling)
    TextView tvScheduling;
    @BindView(R.id.tv_piecesize)
    TextView tvPieceSize;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tag)
    TextView tvTag;

    @BindView(R.id.fl_piecesize)
    FrameLayout flPieceSize;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Read by initData; null until setArguments has run.
     */
    Punch punch;
    String name;
    @Override
    public void initInject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_punch_success;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // The Bundle is dereferenced directly, so callers must pass a Bundle holding "object" and
        // "name".
        punch = (Punch) args.getSerializable("object");
        name = args.getString("name");
    }

    @Override
    public void initData() {
        hideBackBtn();
        // The type string is parsed as an int: "1" gives the start title and any other number the
        // end title, while a non-numeric type throws NumberFormatException.
        tvTitle.setText(Integer.parseInt(punch.getType()) == 1 ? "开始签到" : "结束签到");
        tvTime.setText(punch.getTime());
        tvTag.setText(punch.getIndustryName());
        tvScheduling.setText(name);
        if (Integer.parseInt(punch.getType()) == 1) {
            flPieceSize.setVisibility(View.GONE);
        } else {
            flPieceSize.setVisibility(View.VISIBLE);
            // Piece size is converted to a list of price units first, and that list is then
            // formatted into the shown text.
            List<LocalPriceUnitObj> priceUnitStr = ConvertUtils.getPriceUnit(punch.getPieceSize());
            String attCountStr = EntityStringUtils.getAttCount(priceUnitStr);
            tvPieceSize.setText(attCountStr);
        }

        // Posts "to_work" with an empty payload before finishing the activity.
        RxViewUtils.click(tvBack, o -> {
            RxBus.get().post("to_work", "");
            getActivity().finish();
        });
    }
}
