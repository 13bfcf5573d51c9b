/*
 * Holds one signed-contract record as strings: contract and company names, sign time, file URL,
 * channel and source customer id. Every getter maps null to "", so display code can bind the
 * values directly. The time stays in its raw text form, with no parsing here.
 */
package com.brarito.person.service.entity;

public class SignContractRecordEntity {

    /**
     * contractName : 小程序合同
     * signCompanyName : 某制片有限公司
     * signTime : 2020-09-15 13:46:38
     * signFileUrl : 合同文件地址
     * channel :
     */

    private String contractName;
    private String signCompanyName;
    /**
     * Kept as text such as "2020-09-15 13:46:38"; nothing here checks its format.
     */
    private String signTime;
    private String signFileUrl;
    private String channel;
    /**
     * Not named in the sample block above, yet handled the same way: an unset value reads back as
     * "".
     */
    private String sourceCusId;


    public String getContractName() {
        return contractName == null ? "" : contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getSignCompanyName() {
        return signCompanyName == null ? "" : signCompanyName;
    }

    public void setSignCompanyName(String signCompanyName) {
        this.signCompanyName = signCompanyName;
    }

    public String getSignTime() {
        return signTime == null ? "" : signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignFileUrl() {
        return signFileUrl == null ? "" : signFileUrl;
    }

    public void setSignFileUrl(String signFileUrl) {
        this.signFileUrl = signFileUrl;
    }

    public String getChannel() {
        return channel == null ? "" : channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSourceCusId() {
        return sourceCusId == null ? "" : sourceCusId;
    }

    public void setSourceCusId(String sourceCusId) {
        this.sourceCusId = sourceCusId;
    }
}
