/*
 * A full-width drop-down popup that lists IPopListItem rows in a vertical RecyclerView and reports
 * the row the user taps. The caller fills it with setData and may mark a row as selected by id
 * before or after showing it. Tapping a row passes the item and its position to the
 * PopItemSelected listener and then closes the popup. Tapping the background view also closes it,
 * and each dismiss call also notifies the listener. On API 24 and above, showAsDropDown shrinks a
 * fixed height so the popup fits below the anchor.
 */
package com.brarito.person.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarito.person.R;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.ui.adapter.PopListItemAdapter;
import com.brarito.person.util.OsPopUtils;
import com.brarito.person.util.RxViewUtils;

import java.util.List;

/**
 * @Description: 可以过滤字段的顶部POP
 */
public class TopFiltrateItemPop extends PopupWindow {

    public final static int DEFULAT_VALUE = Integer.MIN_VALUE;

    private Context mContext;
    private RecyclerView mRecyclerView;
    private View mBgView;
    private PopListItemAdapter popListItemAdapter;
    private PopItemSelected popItemSelected;

    public TopFiltrateItemPop(Context context) {
        super(context);

        this.mContext = context;
        View contentView = View.inflate(context, R.layout.layout_popwindow_top_filtrate_item, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecyclerView = contentView.findViewById(R.id.rv_view);
        mBgView = contentView.findViewById(R.id.bg_view);

        this.setOutsideTouchable(true);
        // A non-null background drawable is set along with setOutsideTouchable so that touches
        // outside the window dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        RxViewUtils.click(mBgView, aVoid -> {
            dismiss();
        });
        popListItemAdapter = new PopListItemAdapter();
        // Field initializers run before this constructor body, so mOnItemClickListener is already
        // non-null when it is attached here.
        popListItemAdapter.setOnItemClickListener(this.mOnItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(popListItemAdapter);
    }

    // 设置默认选中
    public void setDefaultSelectId(int selectedItemId) {
        popListItemAdapter.setSelectedItemId(selectedItemId);
        popListItemAdapter.notifyDataSetChanged();
    }

    // 设置默认选中
    public void setDefaultSelectId(String selectedItemId) {
        // Unlike the int overload and setSelectId, this does not call notifyDataSetChanged. Rows
        // that are already bound keep their old look until the adapter rebinds them, for example
        // after setData.
        popListItemAdapter.setSelectedItemId(selectedItemId);
    }

    public void setSelectId(String selectedItemId) {
        popListItemAdapter.setSelectedItemId(selectedItemId);
        popListItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener hears about every call to dismiss, including the one after an item click,
        // so checked is always followed by dismiss on the same listener.
        if(popItemSelected != null) {
            popItemSelected.dismiss();
        }
    }

    /**
     * 设置数据
     */

    public void setData(List<? extends IPopListItem> data) {
        // The unchecked cast is needed because setNewData takes List<IPopListItem>, while callers
        // may pass a list of any subtype.
        popListItemAdapter.setNewData((List<IPopListItem>) data);
    }

    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if(null != popItemSelected){
                // position indexes the adapter's current data list. The listener gets the item
                // before dismiss runs.
                popItemSelected.checked((IPopListItem) adapter.getData().get(position), position);
            }
            dismiss();
        }
    };

    public void setPopItemSelected(PopItemSelected popItemSelected) {
        this.popItemSelected = popItemSelected;
    }

    public interface PopItemSelected {
        void checked(IPopListItem item, int position);

        void dismiss();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The constructor sets WRAP_CONTENT, so capping only happens after a caller sets another
        // height. Example: content height 1800, anchor top 200, anchor height 100, so dropDownY is
        // 300 and popHeight is 1500. A height of 600 is kept as it is, and 2000 is cut to 1500.
        if (Build.VERSION.SDK_INT >= 24) {
            //高度不是自适应时
            if (getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
                Context context = this.getContentView().getContext();
                if (context instanceof Activity) {
                    int screenHeight = OsPopUtils.getContentHeight((Activity) context);
                    //getLocationOnScreen获取锚点在整个屏幕内的绝对坐标
                    int[] location = new int[2];
                    anchor.getLocationOnScreen(location);
                    int dropDownY = location[1] + anchor.getHeight();
                    int popHeight = screenHeight - dropDownY;
                    // MATCH_PARENT is -1 and fails the > 0 test, so it is also replaced by the
                    // space below the anchor.
                    if (getHeight() > 0 && getHeight() < popHeight) {
                        showCompatSuper(anchor, xoff, yoff, gravity);
                    } else {
                        //高度限制为锚点下方的可用空间
                        setHeight(popHeight);
                        showCompatSuper(anchor, xoff, yoff, gravity);
                    }
                }
            } else {
                showCompatSuper(anchor, xoff, yoff, gravity);
            }
        } else {
            showCompatSuper(anchor, xoff, yoff, gravity);
        }

    }

    /**
     * 低版本不支持带gravity参数的显示方式
     */
    private void showCompatSuper(View anchor, int xoff, int yoff, int gravity) {
        // The four-argument showAsDropDown with gravity is used only above API 18. Lower versions
        // drop the gravity.
        if (Build.VERSION.SDK_INT > 18) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
