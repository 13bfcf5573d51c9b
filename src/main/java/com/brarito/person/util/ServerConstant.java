/*
 * Holds shared constants: string keys and values at the top level, and grouped string keys and int
 * codes in nested classes whose names and comments say what each group is for. Every field is a
 * public static final compile-time constant, so Java copies its value into each class that uses
 * it. Changing a value therefore needs every user recompiled. Codes are only unique within one
 * group: 1 and 2 appear in several groups, so an int alone does not tell which group it came from.
 */
package com.brarito.person.util;

/**
 * 请求Get参数常量
 */
public class ServerConstant {

    /**
     * A String, not an int, so code must compare it with equals() rather than ==.
     */
    public static final String USERTYPE = "5";

    /**
     * These keys are case-sensitive lowercase literals, and the numbered variants such as BUTTON2
     * and PATH2 are separate keys from their plain forms.
     */
    public static final String BUTTON = "button";
    public static final String BUTTON2 = "button2";
    public static final String LEFT = "left";
    public static final String RIGHT = "right";
    public static final String URL = "url";
    public static final String TYPE = "type";
    public static final String TIP = "tip";
    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    /**
     * The extra space before the equals sign does not change the value "path".
     */
    public static final String PATH  = "path";
    public static final String PATH2 = "path2";
    /**
     * LATITUDE and LONGITUDE are declared apart but form one coordinate pair.
     */
    public static final String LATITUDE = "latitude";
    public static final String CHECKED = "checked";
    public static final String ALIVE = "alive";
    public static final String COUNT = "count";
    /**
     * MESSAGEOBJ ("messageobj") is a different key from MESSAGE ("message"), so a value stored
     * under one is not found under the other.
     */
    public static final String MESSAGEOBJ = "messageobj";
    public static final String POSITION = "position";
    public static final String SCHEDULING = "scheduling";
    public static final String TIME = "time";
    public static final String INDUSTRY = "industry";
    public static final String LONGITUDE = "longitude";
    public static final String ID = "id";
    public static final String OBJECT = "object";
    /**
     * From here on, multi-word keys use underscores, as in "one_key_status", unlike the
     * run-together top-level keys above.
     */
    public static final String ONE_KEY_STATUS = "one_key_status";
    public static final String ATT_TYPE = "att_type";
    public static final String CUSTOMER_ID = "customer_id";
    public static final String NAME = "name";
    public static final String MOBILE = "mobile";
    public static final String ID_CARD = "id_card";
    public static final String LOCATION = "location";
    public static final String TASK_NOTE = "task_note";
    public static final String PUNCH_TYPE = "punch_type";
    public static final String PROTECT = "protect";
    public static final String LIST = "list";
    /**
     * SING_CONTRACT is used exactly as spelled; its value is "sing_contract".
     */
    public static final String SING_CONTRACT = "sing_contract";
    /** 协议1 **/
    public static final String XIEYI_URL1 = "wgw/index.html#/agreement1";
    /** 协议2 **/
    public static final String XIEYI_URL2 = "wgw/index.html#/agreement2";

    /**
     * Keys grouped under LoginUser; LOGINUSER and CUSTOMER are uppercase while the rest are
     * lowercase, so each lookup must match that case exactly.
     */
    public final static class LoginUser {
        public static final String TOKEN = "token";
        public static final String LOGINUSER = "LOGINUSER";
        public static final String CUSTOMER = "CUSTOMER";
        public static final String UUID = "uuid";
        public static final String AGAMENT = "agament";
        /**
         * Same value "url" as the top-level URL, so either constant names the same key.
         */
        public static final String URL = "url";
    }
    /** 自由职业者服务合作协议 **/
    public static final String XIEYI_URL3 = "https://www.vendor.example/qiniusource/E9C8EA05900C499F9239C3DD352B86DB/自由职业者服务合作协议.pdf";

    /**
     * 协议1
     */
    public static final String AGMENT_1 = "https://img.vendor.example/8A9E80FBC8BC478B9DB2A3E344B133A2/个人用户注册协议.pdf";

    /**
     * 协议2
     */
    public static final String AGMENT_2 = "https://img.vendor.example/2AC5A53D629543DB9AC55768A2686320/个人信息权保护规定.pdf";



    /**
     * Every value here is a lowercase string key named after its field; the comments on each field
     * describe the parameter it names.
     */
    public final static class SystemParm {
        /** 解除绑定限制时间 **/
        public static final String UNBIND_BETWEEN_DAYS = "unbind_between_days";
        /** 签约方绑定被服务方限制时间 **/
        public static final String CHANGE_BIND_BETWEEN_DAYS = "change_bind_between_days";
        /** 保险公司联系方式 **/
        public static final String INSU_SERVER_PHONE = "insu_server_phone";
        /** 考勤认证时人脸时时检测通过率 **/
        public static final String FACE_PASS_RATE = "face_pass_rate";
        /** 证件认证时人脸时时检测通过率 **/
        public static final String FACE_PASS_RATE_REGISTER = "face_pass_rate_register";
        /** 考勤多少分钟后可以进入验证页面主动验证 **/
        public static final String AUTO_AGREE_SCHEDULING_MINUTES = "auto_agree_scheduling_minutes";
    }

    /**
     * 考勤流流程状态
     */
    public final static class SCHEDULING_PROCESS_STATUS{
        /**	考勤状态 **/
        public static final int WAIT = 1;
        /** 考勤审核通过待结算 **/
        public static final int WAIT_BALANCE = 2;
        /** 考勤结算完成 **/
        public static final int COMPLETE = 3;
        /** 考勤流程已结束  **/
        public static final int OVER = 4;
    }

    /**
     * 保险生效状态
     */
    public final static class INSU_STATUS {
        /** 未生效  **/
        public static final int WAIT = 0;
        /** 已生效 **/
        public static final int GUARANTEE = 1;
        /** 已过期 **/
        public static final int EXPIRED = 2;
        /** 需要试用 **/
        public static final int NEED_TRY = 3;
        /** 保险识别失败 **/
        public static final int FAILED = 4;
    }

    /**
     * 考勤打卡类型
     */
    public final static class PUNCHTYPE{
        /** 上班  **/
        public static final int UP = 1;
        /** 下班  **/
        public static final int DOWN = 2;
    }

    /**  扫码、自行打卡 */
    public final static class SCHEDULING_ATT_TYPE{
        /** 扫码  **/
        public static final int QRCODE = 1;
        /** 自行打卡  **/
        public static final int SELF = 2;
    }

    /** 解除绑定类型 */
    public final static class ENDWORK_TYPE{
        /** 今天解除  **/
        public static final int TODAY = 1;
        /** 明天解除  **/
        public static final int TOMORROW = 2;
    }

    /**  打卡类型 */
    public final static class ATTTYPE{
        /** 开始打卡  **/
        public static final int START = 1;
        /** 结束打卡  **/
        public static final int END = 2;
        /**
         * A third value after START and END, declared with no comment of its own.
         */
        public static final int NO_CLOCK = 3;
    }

    /**  结算方式 */
    public final static class SETTLEMENT_TYPE{
        /**
         * Codes 1 to 4 are labels only: TIME is 3 and WEEK is 4, so numeric order does not follow
         * period length.
         */
        public static final int DAY = 1;
        public static final int MONTH = 2;
        public static final int TIME = 3;
        public static final int WEEK = 4;
    }

    /**  性别限制 */
    public final static class SETTLEMENT_SEX_TYPE{
        /**
         * Only two codes exist, 1 and 2, so any other value matches neither constant.
         */
        public static final int BOY = 1;
        public static final int GIRL = 2;
    }

    /**
     * 服务器返回的错误码
     */
    public final static class ServerErrorCode {
        /** 考勤失败 **/
        public final static int ATT_CLASH = 3022;
        /** 重复注册 **/
        public final static int IDCARD_EXISTS = 1301;
        /** 人脸识别失败 **/
        public final static int FACE_CARD_AUTH_FAIED = 1302;
        /**
         * A second code, 2011, placed beside FACE_CARD_AUTH_FAIED under the same comment, so a
         * check against only one of them misses the other.
         */
        public final static int FACE_CARD_AUTH_FAIED2 = 2011;
        /** 注册次数过多 **/
        public final static int COUNT_TOO_MORE = 1303;
        /**
         * A second code, 1304, placed beside COUNT_TOO_MORE (1303), so both values need handling.
         */
        public final static int COUNT_TOO_MORE2 = 1304;
        /** 闪纳注册失败变成立即注册 **/
        public final static int FAST_REGISTER_USER = 13012;
        /** 快速绑定扫码次数达上限 **/
        public final static int FACE_COMPARE_MAX = 2106;
    }

    /**
     * 二维码类型
     */
    public final static class QRCODE_TYPE{
        /**
         * 1-客户码绑定(个人使用,不需要半签)
         */
        public static final String BIND_CUSTOMER = "1";
        /**
         * 12-快速发包树立码绑定
         */
        public static final String QUICK_BIND_CUSTOMER = "12";
        /**
         * 2-工作包半签
         */
        public static final String WORK_HALF_SIGN = "2";
        /**
         * 3-快速打卡半签
         */
        public static final String TASK_QUICK_TALENT_HALF_SIGN = "3";
        /**
         * 4-快速打卡开始或者结束不需要半签
         */
        public static final String TASK_QUICK_TALENT_NOT_SIGN = "4";
        /**
         * 5-工作包智能导购半签
         */
        public static final String WORK_SMART_SIGN = "5";
        /**
         * 6-快速打卡智能导购半签
         */
        public static final String TASK_QUICK_TALENT_SMART_SIGN = "6";
        /**
         * 发包树立码绑定
         */
        public static final String TASK_QUICK_TALENT_BIND = "7";
        /**
         * 发包树立码绑定(智能导购)
         */
        public static final String TASK_QUICK_TALENT_BIND2 = "11";

        /**
         * 9-区域机构码绑定(注册时使用，存储二维码中的区域机构编码)
         */
        public static final String AREA_MACHINE = "9";

        /**
         * 自己门店注册设备
         */
        public static final String MD_REGISTER_DEVICE = "22";
    }

}
