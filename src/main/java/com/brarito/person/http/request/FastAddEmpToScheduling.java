/*
 * Request holder for adding a talent to a scheduling, with an industry code and name, boolean
 * flags, and an optional nested BindingAttr. Top-level getters return fields as stored. The nested
 * class's getters turn null into "", so readers of BindingAttr never receive null strings.
 */
package com.brarito.person.http.request;

public class FastAddEmpToScheduling {

    /**
     * Like the other boolean flags, this is false until set.
     */
    private boolean syncBook;
    private boolean needPunch;
    /**
     * May be null; unlike the nested getters, getBindingAttr does not replace null.
     */
    private BindingAttr bindingAttr;
    private String schedulingId;
    private String talentId;
    private String industry;
    private String industryName;
    /**
     * The accessors for this field are named isScan and setScan.
     */
    private boolean isScan;

    public boolean isSyncBook() {
        return syncBook;
    }

    public void setSyncBook(boolean syncBook) {
        this.syncBook = syncBook;
    }

    public boolean isNeedPunch() {
        return needPunch;
    }

    public void setNeedPunch(boolean needPunch) {
        this.needPunch = needPunch;
    }

    public BindingAttr getBindingAttr() {
        return bindingAttr;
    }

    public void setBindingAttr(BindingAttr bindingAttr) {
        this.bindingAttr = bindingAttr;
    }

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    public String getTalentId() {
        return talentId;
    }

    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public boolean isScan() {
        return isScan;
    }

    public void setScan(boolean scan) {
        isScan = scan;
    }

    /**
     * Setters store null as given, but each getter returns "" for it. For example, a fresh
     * BindingAttr gives getSource() == "".
     */
    public static class BindingAttr {

        private String source;
        private String settlementType;
        private String settlementTypeName;
        private String attributeId;
        private String attributeName;

        public String getSource() {
            return source == null ? "" : source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSettlementType() {
            return settlementType == null ? "" : settlementType;
        }

        public void setSettlementType(String settlementType) {
            this.settlementType = settlementType;
        }

        public String getSettlementTypeName() {
            return settlementTypeName == null ? "" : settlementTypeName;
        }

        public void setSettlementTypeName(String settlementTypeName) {
            this.settlementTypeName = settlementTypeName;
        }

        public String getAttributeId() {
            return attributeId == null ? "" : attributeId;
        }

        public void setAttributeId(String attributeId) {
            this.attributeId = attributeId;
        }

        public String getAttributeName() {
            return attributeName == null ? "" : attributeName;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }
    }
}
