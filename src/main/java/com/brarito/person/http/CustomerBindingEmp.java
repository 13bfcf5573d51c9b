/*
 * Holds the fields of a talent-to-customer binding as plain getter and setter pairs with no
 * validation, so every field stays null until it is set. The ids, the status and the settlement
 * type are all kept as strings.
 */
package com.brarito.person.http;

import com.brarito.person.service.entity.TalentSkill;
import java.util.List;

/**
 * Binding of the talent to a customer (and the query of that customer's agreements to sign).
 */
public class CustomerBindingEmp {
    private String customerId;
    private String attributeId;
    private String talentId;
    private String settlementType;
    private String status;
    /**
     * The list is held by reference: the getter returns the same list that was set, so changes
     * made to that list show through this object.
     */
    private List<TalentSkill> empCustomerSkills;
    /**
     * No set of allowed values is enforced here, so any string, or null, is accepted.
     */
    private String source;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public String getTalentId() {
        return talentId;
    }

    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<TalentSkill> getEmpCustomerSkills() {
        return empCustomerSkills;
    }

    public void setEmpCustomerSkills(List<TalentSkill> empCustomerSkills) {
        this.empCustomerSkills = empCustomerSkills;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
