/*
 * Records whether a customer binding exists and its id; the flag starts false until
 * setBindCustomer is called.
 */
package com.brarito.person.service.entity;

public class BindCustomerInfo {
    private String bindId;
    private boolean isBindCustomer = false;

    /**
     * Never returns null: an unset id comes back as an empty string.
     */
    public String getBindId() {
        if(bindId==null){
            return "";
        }
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public boolean isBindCustomer() {
        return isBindCustomer;
    }

    public void setBindCustomer(boolean bindCustomer) {
        isBindCustomer = bindCustomer;
    }
}
