/*
 * Turns raw server values and user input into display text: status and type codes become Chinese
 * labels, numbers are trimmed or rounded, card, phone and ID numbers are masked or grouped, and
 * price settings become readable rate lines. Price text is built in two steps. mateTaskPrice picks
 * one LocalTaskPrice out of a JSON list by settlement type and sex. getTaskPriceDesc then renders
 * it, handing tiered rates to getJietiString. Every method is static and keeps no state, so calls
 * can come in any order.
 */
package com.brarito.person.util;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.entity.CalenderPunch;
import com.brarito.person.service.entity.LadderObj;
import com.brarito.person.service.entity.LocalPriceUnit;
import com.brarito.person.service.entity.LocalPriceUnitObj;
import com.brarito.person.service.entity.LocalTaskPrice;
import com.brarito.person.service.entity.LocalTaskPriceResult;
import com.brarito.person.service.entity.PopEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class EntityStringUtils {


    //为空时返回"无"，否则返回原文本
    public static String getStringWu(String text) {
        return TextUtils.isEmpty(text) ? "无" : text;
    }


    //  0000 0000 0000 0000 (19位)
    public static String getString4Secret2(String text) {
        // Masks all but the last four characters behind a fixed card-style prefix, e.g.
        // "6222021234567890123" becomes "**** **** **** 0123". Text of four characters or fewer
        // comes back unchanged, as do null and empty text.
        if (!TextUtils.isEmpty(text)) {
            if (text.length() > 4) {
                return "**** **** **** " + text.substring(text.length() - 4);
            }
            return text;
        }
        return text;
    }

    /**
     * 去掉最后无用的零
     *
     * @param str
     * @return
     */
    public static String rvZeroAndDot(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Trimming runs only when a dot comes after at least one digit, so integers like "100"
        // keep their zeros and ".50" is left alone. The first pattern strips the trailing run of
        // zeros and the second removes a dot left behind: "12.500" becomes "12.5", and "3.000"
        // becomes "3." and then "3".
        if (str.indexOf(".") > 0) {
            //正则表达 去掉多余的.与0
            str = str.replaceAll("0+?$", "");
            str = str.replaceAll("[.]$", "");
        }
        return str;
    }


    /**
     * 输入价钱
     *
     * @param s
     * @param maxInt
     * @param maxWei
     */
    public static void autoCut(Editable s, int maxInt, int maxWei) {
        // Rewrites the Editable in place as a price is typed, keeping at most maxInt digits before
        // the dot (0 or less means no limit) and maxWei digits after it. t is the dot position,
        // and it is recomputed when a leading zero is dropped, e.g. "05" becomes "5".
        String str = s.toString();
        int t = str.lastIndexOf(".");
        // Input that starts with a dot is cleared outright, and input starting with "00" collapses
        // to a single "0".
        if (t == 0) {
            s.clear();
            return;
        }
        if (str.startsWith("00")) {
            s.clear();
            s.append("0");
            return;
        }
        if (str.length() > 1 && str.startsWith("0")) {//以数字0开头
            String t1 = str.substring(1, 2);//得到第二位数字
            if (!".".equals(t1)) {//如果第二位不是小数点，把首个0删除
                str = str.substring(1);
                t = str.lastIndexOf(".");
                s.clear();
                s.append(str);
            }
        }
        // Cuts extra decimals, e.g. "12.345" with maxWei 2 becomes "12.34". A trailing dot is left
        // so the user can keep typing.
        if (t > 0 && t != str.length() - 1) {
            if (s.toString().length() - 1 - t > maxWei) {
                s.clear();
                s.append(str.substring(0, t + maxWei + 1));
            }
        }
        // With a dot, only the integer part is shortened and the decimals are kept. Without one,
        // the whole text is cut, e.g. "123456" with maxInt 5 becomes "12345".
        if (maxInt > 0) {
            if (t > 0) {
                if (str.substring(0, t).length() > maxInt) {
                    str = str.substring(0, maxInt) + str.substring(t);
                    s.clear();
                    s.append(str);
                }
            } else {
                if (str.length() > maxInt) {
                    str = str.substring(0, maxInt);
                    s.clear();
                    s.append(str);
                }
            }
        }
        if (t > 0) {//如果有小数点
            if (maxWei == 0 && t == str.length() - 1) {//设置不允许输入小数,则去除小数点
                s.clear();
                s.append(str.substring(0, str.length() - 1));
                return;
            }
            if (t != str.length() - 1) {//小数点不在末尾
                if (s.toString().length() - 1 - t > maxWei) {//去除多余小数位，超过限制的小数位数截取之前
                    s.clear();
                    s.append(str.substring(0, t + maxWei + 1));
                }
            }

        }
    }

    /**
     * Sizes are in dp because the spans are built with dip set to true. Text before the first dot
     * gets size1 and the dot onward gets size2, e.g. "12.50" shows "12" at size1 and ".50" at
     * size2. Empty text, "null" or text without a dot comes back with no spans.
     */
    public static SpannableString createSpan(String str, int size1, int size2) {
        SpannableString ss = new SpannableString(str);
        if (isEmpty(str)) {
            return ss;
        }
        if (!str.contains(".")) {
            return ss;
        }
        int index = str.indexOf(".");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size1, true);
        // EXCLUSIVE_INCLUSIVE lets text inserted later at a span's end take on that span's size.
        ss.setSpan(ass, 0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(size2, true);
        ss.setSpan(ass2, index, ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return ss;
    }

    public static boolean isEmpty(String str) {
        // The literal text "null" also counts as empty, and createSpan relies on this.
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * Only text of exactly 11 characters is masked, keeping the first three and last four, e.g.
     * "12345678901" becomes "123****8901". Any other length is returned as given.
     */
    public static String getString4Secret(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.length() == 11) {
                return text.substring(0, 3) + "****" + text.substring(text.length() - 4);
            }
            return text;
        }
        return text;
    }


    /**
     * 获取接单人报价信息
     *
     * @param localTaskPrice
     * @return
     */
    public static String getTaskPriceDesc(LocalTaskPrice localTaskPrice) {
        // "#.####" drops trailing zeros and keeps at most four decimals, so "0.10" prints as "0.1"
        // and "2.00" as "2".
        DecimalFormat format = new DecimalFormat("#.####");
        if (localTaskPrice == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // valuationType must be a numeric string, because Integer.parseInt throws on null or other
        // text. A code with no matching case leaves the builder empty and "" is returned. Types 4
        // and 7 append their unit rates back to back with no separator.
        switch (Integer.parseInt(localTaskPrice.getValuationType())) {
            case 1:
                //1 按时长[只填写每小时多少]
                builder.append(String.format("%s元/小时", format.format(Double.valueOf(localTaskPrice.getCountTime()))));
                break;
            case 3:
                //3 按件数
                builder.append(getJietiString(localTaskPrice.getLadderObj(), localTaskPrice.getPieceUnit(), "\n"));
                break;
            case 4:
                //4 按方量[备注 单价 单位 没有顺序]
                for (LocalPriceUnitObj localPriceUnitObj : localTaskPrice.getUnitPrice()) {
                    builder.append(String.format("%s元/%s", format.format(Double.valueOf(localPriceUnitObj.getCount())), localPriceUnitObj.getUnit().getDicName()));
                }
                break;
            case 5:
                //5 保底工资按时长[ 0.1元/小时  2元/票]
                builder.append(String.format("%s元/小时", format.format(Double.valueOf(localTaskPrice.getCountTime()))));
                builder.append("\n");
                // The per-piece line is written only when a piece unit is set, so type 5 can end
                // in a bare newline.
                if (localTaskPrice.getPieceUnit() != null) {
                    builder.append(String.format("%s元/%s", format.format(Double.valueOf(localTaskPrice.getCountFixed())), localTaskPrice.getPieceUnit().getDicName()));
                }
                break;
            case 6:
                //6 结梯保底按时长[ 0.1元/小时 接梯]
                builder.append(String.format("%s元/小时", format.format(Double.valueOf(localTaskPrice.getCountTime()))));
                builder.append("\n");
                builder.append(getJietiString(localTaskPrice.getLadderObj(), localTaskPrice.getPieceUnit(), "\n"));
                break;
            case 7:
                //7 保底工资按时长[0.1元/小时  5元/面  5元/点]
                builder.append(String.format("%s元/小时", format.format(Double.valueOf(localTaskPrice.getCountTime()))));
                builder.append("\n");
                for (LocalPriceUnitObj localPriceUnitObj : localTaskPrice.getUnitPrice()) {
                    builder.append(String.format("%s元/%s", format.format(Double.valueOf(localPriceUnitObj.getCount())), localPriceUnitObj.getUnit().getDicName()));
                }
                break;
            case 8:
                //8 综合保底工资
                builder.append(String.format("%s元/天", format.format(Double.valueOf(localTaskPrice.getCountFixed()))));
                break;
            case 2:
                //2 一口价 结算类型:日结 [0.1元/票] and 月结 [500元/月]
                if (localTaskPrice.getPieceUnit() != null) {
                    builder.append(String.format("%s元/%s", format.format(Double.valueOf(localTaskPrice.getCountFixed())), localTaskPrice.getPieceUnit().getDicName()));
                }
                break;
        }
        return builder.toString();
    }

    //获取接梯类型的费用信息
    private static String getJietiString(List<LadderObj> ladderObjList, LocalPriceUnit pieceUnit, String line) {
        //件数接梯
        if (pieceUnit == null || ladderObjList == null) {
            return "";
        }
        // oldCount carries the previous tier's formatted count, which becomes the lower bound of
        // the next range. With tiers (100, 0.5), (200, 0.6) and an over rate of 0.8 in unit 件, the
        // output is "100件(含)以下,0.5元/件", "100件(不含)-200件(含),0.6元/件" and "200件以上,0.8元/件", joined by
        // line.
        String oldCount = "";
        StringBuilder tempBuilder = new StringBuilder();
        String unitName = pieceUnit.getDicName();
        DecimalFormat format = new DecimalFormat("#.####");
        for (int i = 0; i < ladderObjList.size(); i++) {
            LadderObj ladderObj = ladderObjList.get(i);
            // A tier whose count, over rate and unit price are all empty is skipped and leaves
            // oldCount as it was.
            if (TextUtils.isEmpty(ladderObj.getCount()) &&
                    TextUtils.isEmpty(ladderObj.getOverUnit()) &&
                    TextUtils.isEmpty(ladderObj.getUnit())) {
                continue;
            }

            // The branch depends on list position. The first tier uses count and unit price, the
            // last uses only the over rate, and the ones in between form a range, so a one-tier
            // list only ever takes the first branch. The last line gets no trailing separator.
            if (i == 0) {
                if (!TextUtils.isEmpty(ladderObj.getCount()) && !TextUtils.isEmpty(ladderObj.getUnit())) {
                    tempBuilder.append(String.format("%s%s(含)以下,%s元/%s", format.format(Double.valueOf(ladderObj.getCount())), unitName, format.format(Double.valueOf(ladderObj.getUnit())), unitName));
                    tempBuilder.append(line);
                }
            } else if (i == ladderObjList.size() - 1) {
                if (!TextUtils.isEmpty(ladderObj.getOverUnit())) {
                    tempBuilder.append(String.format("%s%s以上,%s元/%s", format.format(Double.valueOf(oldCount)), unitName, format.format(Double.valueOf(ladderObj.getOverUnit())), unitName));
                }
            } else {
                if (!TextUtils.isEmpty(ladderObj.getCount()) && !TextUtils.isEmpty(ladderObj.getUnit())) {
                    tempBuilder.append(String.format("%s%s(不含)-%s%s(含),%s元/%s", oldCount, unitName, format.format(Double.valueOf(ladderObj.getCount())), unitName, format.format(Double.valueOf(ladderObj.getUnit())), unitName));
                    tempBuilder.append(line);
                }
            }
            // Only a non-empty count moves the bound forward, so a middle tier without a count
            // keeps the previous bound.
            if (!TextUtils.isEmpty(ladderObj.getCount())) {
                oldCount = format.format(Double.valueOf(ladderObj.getCount()));
            }
        }
        return tempBuilder.toString();
    }

    /**
     * 获取接单人选中的类型
     * 根据settlementType结算类型 和 接单人sex 性别
     *
     * @param taskPriceStr   接口返回的String格式集合
     * @param settlementType 结算类型
     * @param sex            接单人性别
     * @return
     */
    public static LocalTaskPrice mateTaskPrice(String taskPriceStr, String settlementType, String sex) {
        // The JSON is an array of results, each holding a settlement type and a list of prices.
        // Results are scanned in order, and inside each one whose type equals
        // Integer.valueOf(settlementType), the first price whose sex matches is returned.
        // TextUtils.equals treats two nulls as equal. Gson yields null for null or empty JSON,
        // which ends in null here, as does a search with no match.
        Gson gson = new Gson();
        List<LocalTaskPriceResult> lists = gson.fromJson(taskPriceStr, new TypeToken<List<LocalTaskPriceResult>>() {
        }.getType());
        if (lists == null || lists.isEmpty()) {
            return null;
        }
        for (LocalTaskPriceResult localTaskPriceResult : lists) {
            if (localTaskPriceResult.getSettlementType().equals(Integer.valueOf(settlementType))) {
                for (LocalTaskPrice localTaskPrice : localTaskPriceResult.getPrice()) {
                    if (android.text.TextUtils.equals(localTaskPrice.getSex(), sex)) {
                        return localTaskPrice;
                    }
                }
            }
        }
        return null;
    }


    /**
     * 验证字符文本转换成double，并限制两位小数
     */

    public static String numberFormat00(String strValue) {
        if (TextUtils.isEmpty(strValue)) {
            return null;
        }
        // Only empty input returns null. Unparseable text falls back to 0, so "abc" gives "0.00",
        // while "2" gives "2.00" and longer decimals are rounded to two places.
        java.text.NumberFormat nb = new java.text.DecimalFormat("0.00");
        double value = 0.00;
        try {
            value = Double.parseDouble(strValue);
        } catch (Exception n) {
            n.printStackTrace();
        }

        return nb.format(value);
    }

    /**
     * 验证字符文本转换成double，并限制一位小数
     */

    public static String numberFormat0(String strValue) {
        if (TextUtils.isEmpty(strValue)) {
            return null;
        }
        // Works like numberFormat00 but keeps one decimal: "2" gives "2.0" and unparseable text
        // gives "0.0".
        java.text.NumberFormat nb = new java.text.DecimalFormat("0.0");
        double value = 0.00;
        try {
            value = Double.parseDouble(strValue);
        } catch (Exception n) {
            n.printStackTrace();
        }

        return nb.format(value);
    }


    /**
     * 大于0 颜色 c2
     * 小于0 颜色 c10
     * 等于0 颜色 c3
     *
     * @param amount
     * @return
     */

    public static int getAmountTextColor(double amount) {

        // NaN fails both the zero test and the positive test, so it gets the negative colour c10.
        if (amount == 0) {
            return WCApplication.getInstance().getWColor(R.color.c3);
        } else if (amount > 0) {
            return WCApplication.getInstance().getWColor(R.color.c2);
        } else {
            return WCApplication.getInstance().getWColor(R.color.c10);
        }

    }

    /**
     * 件数设置
     */
    public static String getAttCount(List<LocalPriceUnitObj> unitPrice) {
        if (unitPrice == null || unitPrice.isEmpty()) {
            return "";
        }
        StringBuilder attCount = new StringBuilder();
        // Counts are joined with their unit names and a slash, skipping entries with an empty
        // count, and the trailing slash is then removed: ("5", 面) and ("3", 点) give "5面/3点".
        for (LocalPriceUnitObj priceUnitObj : unitPrice) {
            if (!TextUtils.isEmpty(priceUnitObj.getCount())) {
                attCount.append(priceUnitObj.getCount());
                attCount.append(priceUnitObj.getUnit().getDicName());
                attCount.append("/");
            }
        }
        if (attCount.length() > 1) {
            attCount.deleteCharAt(attCount.length() - 1);
        }
        return attCount.toString();
    }

    /**
     * 出勤类型
     */

    public static String getAttType(String jobAttendanceType) {
        if (TextUtils.isEmpty(jobAttendanceType)) {
            return "不限";
        }
        // Integer.parseInt throws on non-numeric codes, and unknown numbers fall through to "不限".
        switch (Integer.parseInt(jobAttendanceType)) {
            case 1:
                return "开始签到";
            case 2:
                return "结束签到";
            case 3:
                return "添加产量";
        }
        return "不限";
    }

    public static String getSchedulingStatus(String orderStatus, String settlementType, List<CalenderPunch> signList) {
        if (TextUtils.isEmpty(orderStatus)) {
            return "不限";
        }
        // As in the other code-to-label methods, a non-numeric status throws from Integer.parseInt
        // and unknown numbers give "不限".
        switch (Integer.parseInt(orderStatus)) {
            case 1:
                return "待开始";
            case 2:
                //结算方式为2且没有签到记录
                if ("2".equals(settlementType) && (signList == null || signList.isEmpty())) {
                    return "执行中";
                }
                //获取最后一次签到
                if (signList == null || signList.isEmpty()) {
                    return "待开始";
                } else {
                    CalenderPunch calenderPunch = signList.get(signList.size() - 1);
                    // Only the last punch in the list is checked. A missing start or end time
                    // means the work is still running, and having both means it is over.
                    if (TextUtils.isEmpty(calenderPunch.getWorkStartTime()) ||
                            TextUtils.isEmpty(calenderPunch.getWorkEndTime())) {
                        return "执行中";
                    } else {
                        return "已结束";
                    }
                }
            case 3:
                return "已完成";
            case 4:
                return "已结束";
        }
        return "不限";
    }


    public static String getSettlementType(String settlementType) {
        if (TextUtils.isEmpty(settlementType)) {
            return "不限";
        }
        switch (Integer.parseInt(settlementType)) {
            case 1:
                return "日结";
            case 2:
                return "月结";
            case 3:
                return "实时结";
            case 4:
                return "周结";
        }
        return "不限";
    }

    /**
     * 性别类型
     *
     * @param sex
     * @return
     */
    public static String getSexType(String sex) {
        if (TextUtils.isEmpty(sex)) {
            return "";
        }
        // Codes other than 1 and 2 give an empty label rather than "不限".
        switch (Integer.parseInt(sex)) {
            case 1:
                return "先生";
            case 2:
                return "女士";
        }
        return "";
    }


    /**
     * 剪切身份证
     *
     * @param id
     * @return
     */
    public static String cutIdcard(String id) {
        if (TextUtils.isEmpty(id))
            return "";
        // Groups the ID as 6-4-4-4 separated by spaces, and characters past the eighteenth are not
        // copied. A short ID stops in the group where it runs out: "12345678" gives "123456 78".
        int[] idCardArr = new int[]{6, 4, 4, 4};
        StringBuilder idCard2 = new StringBuilder();
        int start = 0;
        for (int i = 0, size = idCardArr.length; i < size; i++) {
            int end = start + idCardArr[i];
            if (id.length() < end) {
                idCard2.append(id.substring(start));
                break;
            } else {
                idCard2.append(id.substring(start, end));
                idCard2.append(" ");
            }
            start = end;
        }
        // An ID that ends exactly on a group boundary leaves a trailing space, which is removed
        // here.
        if (idCard2.lastIndexOf(" ") == idCard2.length() - 1) {
            return idCard2.substring(0, idCard2.length() - 1);
        }
        return idCard2.toString();

    }

    //过滤掉 除数字、空格、x、X  输入
    public static String stringIdCardFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[^0-9 xX]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Every character other than digits, space, x and X is removed before trimming, e.g.
        // "1101-05 19x" becomes "110105 19x".
        return m.replaceAll("").trim();
    }

    public static List<IPopListItem> getIncomeDetailsType() {
        List<IPopListItem> list = new ArrayList<>();
        // String.valueOf(Integer.MIN_VALUE) is "-2147483648", the id given to the "不限" (no filter)
        // entry. Each call builds a new list with that entry first.
        list.add(new PopEntity(String.valueOf(Integer.MIN_VALUE), "不限"));
        list.add(new PopEntity("1", "任务收入"));
        list.add(new PopEntity("2", "奖惩"));
        list.add(new PopEntity("3", "扣费"));
        return list;
    }

    public static List<IPopListItem> getIncomeStatus() {
        List<IPopListItem> list = new ArrayList<>();
        // Uses the same sentinel id for "不限" as getIncomeDetailsType.
        list.add(new PopEntity(String.valueOf(Integer.MIN_VALUE), "不限"));
        list.add(new PopEntity("1", "待发放"));
        list.add(new PopEntity("2", "已发放"));
        return list;
    }

}
