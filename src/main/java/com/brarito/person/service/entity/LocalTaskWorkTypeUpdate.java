/*
 * One row in a multi-item list adapter: getItemType returns localViewType, which the adapter uses
 * to choose the row's layout. The VIEW_ constants are those layout codes, the CAL_ constants are
 * calculation modes held in calType or dialogCalType, and the UNIT_ constants are unit codes. The
 * remaining fields carry the text, money, count, order, group and flags that a row shows or edits.
 */
package com.brarito.person.service.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LocalTaskWorkTypeUpdate implements MultiItemEntity {
    /**
     * Layout codes returned by getItemType; together they cover 1 to 16 with no gaps, although
     * they are not declared in numeric order, and each must stay distinct so the adapter can tell
     * layouts apart.
     */
    public final static int VIEW_LINE = 3;// 划线
    public final static int VIEW_SPACE = 2;// 空view
    public final static int VIEW_TITLE = 1;// 标题
    public final static int VIEW_SELECT_CAL_TYPE = 4;//选择计算方式
    public final static int VIEW_CAL_COUNT = 7;
    public final static int VIEW_CAL_COUNT_FIXED = 6;
    public final static int VIEW_CAL_TIME = 5;
    public final static int VIEW_CAL_COUNT_ADD = 8;
    public final static int VIEW_CAL_COUNT_PASS = 9;
    public final static int VIEW_CAL_COUNT_TOTAL = 10;
    public final static int VIEW_SELECT_TASK_CAL_TYPE = 11;
    public final static int VIEW_LINE_FULL = 12;
    public final static int VIEW_SMALL_TITLE = 13;
    public final static int VIEW_JUMP_PAGE = 14;
    public final static int VIEW_CAL_DAY = 15;
    public final static int VIEW_GENDER = 16;

    /**
     * Calculation modes numbered 1 to 8; they reuse numbers also used by the view codes, so a
     * value only has meaning together with the field it was stored in.
     */
    public final static int CAL_TIME = 1;
    public final static int CAL_FIXED_COUNT = 2;
    public final static int CAL_COUNT = 3;
    public final static int CAL_GROUP_COUNT = 4;
    public final static int CAL_COUNT_FIXED_AND_TIME = 5;
    public final static int CAL_COUNT_AND_TIME = 6;
    public final static int CAL_GROUP_COUNT_AND_TIME = 7;
    public final static int CAL_DAY = 8;

    /**
     * Unit codes 1 to 4, kept apart from the unitType field, which holds a LocalPriceUnit object
     * rather than one of these integers.
     */
    public final static int UNIT_COUNT = 1;
    public final static int UNIT_DAI = 2;
    public final static int UNIT_CHE = 3;
    public final static int UNIT_DUN = 4;


    private String title;
    /**
     * Money and count stay as text; nothing in this class parses or checks them.
     */
    private String money;
    private String count;
    private int order;
    private int group;

    /**
     * Returned by getItemType, so it should hold one of the VIEW_ codes.
     */
    private int localViewType;
    private int calType;
    private LocalPriceUnit unitType;
    /**
     * Held apart from calType; nothing in this class copies one into the other.
     */
    private int dialogCalType;

    private boolean autoChangeTitle;

    private boolean showDelete;

    @Override
    public int getItemType() {
        return localViewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLocalViewType() {
        return localViewType;
    }

    public void setLocalViewType(int localViewType) {
        this.localViewType = localViewType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCalType() {
        return calType;
    }

    public void setCalType(int calType) {
        this.calType = calType;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public LocalPriceUnit getUnitType() {
        return unitType;
    }

    public void setUnitType(LocalPriceUnit unitType) {
        this.unitType = unitType;
    }

    public boolean isAutoChangeTitle() {
        return autoChangeTitle;
    }

    public void setAutoChangeTitle(boolean autoChangeTitle) {
        this.autoChangeTitle = autoChangeTitle;
    }

    public int getDialogCalType() {
        return dialogCalType;
    }

    public void setDialogCalType(int dialogCalType) {
        this.dialogCalType = dialogCalType;
    }
}
