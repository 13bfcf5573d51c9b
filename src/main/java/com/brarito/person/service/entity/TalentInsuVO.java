/*
 * Holds one insurance policy record as strings: insurer, product name, rules text, ids, product
 * type, coverage dates, policy number and status. Only getFlow maps null to "". Every other getter
 * returns its field unchanged, so callers see null for any value the server leaves out.
 */
package com.brarito.person.service.entity;

public class TalentInsuVO {


    /**
     * insuCompany : 人保财险
     * insuName : 体育活动
     * rules : 保险期限及保险责任说明
     * talentInsuId : 1025859806379249665
     * insuType : 3
     * insuStartAt : 2019-09-19
     * insuEndAt : 2020-09-18
     * policyNo : ABC1232456654
     * policyStatus :   保单状态  03 退保   04 失效 01 生效
     */

    private String insuCompany;
    private String insuName;
    private String rules;
    /**
     * The sample id 1025859806379249665 has 19 digits; as a string it keeps every one, which a
     * double, exact only up to 2^53, would not.
     */
    private String talentInsuId;

    /**
     * Absent from the sample block above; it is read through getFlow, which returns "" when unset.
     */
    private String flow;

    public String getFlow() {
        return flow == null ? "" : flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getInsuCompany() {
        return insuCompany;
    }

    public void setInsuCompany(String insuCompany) {
        this.insuCompany = insuCompany;
    }

    public String getInsuName() {
        return insuName;
    }

    public void setInsuName(String insuName) {
        this.insuName = insuName;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getTalentInsuId() {
        return talentInsuId;
    }

    public void setTalentInsuId(String talentInsuId) {
        this.talentInsuId = talentInsuId;
    }

    private String insuType; // 代表保险产品类型  0 综合保险  1雇主责任保险 2商业保险 3体育运保险
    /**
     * Coverage dates stay in their yyyy-MM-dd text form, such as "2019-09-19"; nothing here parses
     * or orders them.
     */
    private String insuStartAt;
    private String insuEndAt;
    private String policyNo;
    private String policyStatus; // 保单状态  03 退保   04 失效 01 生效

    public String getInsuType() {
        return insuType;
    }

    public void setInsuType(String insuType) {
        this.insuType = insuType;
    }

    public String getInsuStartAt() {
        return insuStartAt;
    }

    public void setInsuStartAt(String insuStartAt) {
        this.insuStartAt = insuStartAt;
    }

    public String getInsuEndAt() {
        return insuEndAt;
    }

    public void setInsuEndAt(String insuEndAt) {
        this.insuEndAt = insuEndAt;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }
}
