/*
 * Carries one scanned code's content together with the store, organisation, location, punch route
 * and task data tied to it, as a Serializable bean of strings, one boolean and one nested instance
 * of its own type. The getters in the upper part of the class turn null into "". The plain getters
 * from getAttrid onward hand back null unchanged, so callers must check those. getSignAttId reads
 * att and attrid together and falls back to a fixed value. Because state nests a second instance,
 * serializing one object writes the nested one with it.
 */
package com.brarito.person.service.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 二维码 的实体类
 */
public class QrCodeEntity implements Serializable {

    private String c; // 保存二维码内容
    private String type; // 服务器返回的二维码原始类型
    /**
     * Being of the same Serializable type, the nested instance is written out along with this one;
     * it stays null until setState is called.
     */
    private QrCodeEntity state; // 保存打卡或者存储时的二维码返回的内容实体+对应的状态


    private String id;  // 二维码的唯一id
    private String t; // 标题
    private String pt;  // 时间

    private String stName; // 二维码打卡，门店名称
    private String cusName; // 所属机构名称
    private String att; // Sign_att_id
    private String attName;  // 标签名称
    private String attrid; //二维码打卡和二维码普通打卡 的Sign_att_id

    private String cusId; // 所属机构id
    private String name; // 普工打卡，门店名称
    private String toc; // 最上层职业行业编码，此门店所属的行业编码
    private String ind; // 行业编码
    private String st; // 门店编码

    private String latitude; // 纬度
    private String longitude; // 经度
    private String punchWay; // 打卡途径

    private String source; // 来源
    private String taskId; // 该二维码属于的任务
    /**
     * A primitive, so it reads false until set and cannot hold an unknown value.
     */
    private boolean syncBook; // 标记是否同步日历工时

    /**
     * Returns "" rather than null so callers can compare or concatenate without a null check; the
     * getters down to getAttName follow the same rule.
     */
    public String getPunchWay() {
        return punchWay == null ? "" : punchWay;
    }

    public void setPunchWay(String punchWay) {
        this.punchWay = punchWay;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public boolean isSyncBook() {
        return syncBook;
    }

    public void setSyncBook(boolean syncBook) {
        this.syncBook = syncBook;
    }

    public String getTaskId() {
        return taskId == null ? "" : taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStName() {
        return stName == null ? "" : stName;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

    public String getCusName() {
        return cusName == null ? "" : cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getAtt() {
        return att == null ? "" : att;
    }

    public void setAtt(String att) {
        this.att = att;
    }

    public String getAttName() {
        return attName == null ? "" : attName;
    }

    public void setAttName(String attName) {
        this.attName = attName;
    }

    /**
     * Unlike getAtt, this getter passes null through; getSignAttId is the way to read either id
     * without a null result.
     */
    public String getAttrid() {
        return attrid;
    }

    public void setAttrid(String attrid) {
        this.attrid = attrid;
    }

    /**
     * Picks the first non-empty value of att and attrid, where TextUtils.isEmpty treats null and
     * "" alike, and otherwise returns the literal "2". For example, att = null with attrid = "8"
     * gives "8"; att = "5" with attrid = "8" gives "5"; both empty gives "2".
     */
    public String getSignAttId() {
        if (!TextUtils.isEmpty(att)) {
            return att;
        } else if (!TextUtils.isEmpty(attrid)) {
            return attrid;
        }
        return "2";

    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getToc() {
        return toc;
    }

    public void setToc(String toc) {
        this.toc = toc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInd() {
        return ind;
    }

    public void setInd(String ind) {
        this.ind = ind;
    }

    public QrCodeEntity getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getT() {
        return t;
    }

    public String getPt() {
        return pt;
    }

    public String getId() {
        return id;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setState(QrCodeEntity state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public void setId(String id) {
        this.id = id;
    }
}
