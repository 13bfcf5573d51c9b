/*
 * Carries one display flag parsed from JSON; an absent flag reads as an empty string, matching
 * neither listed code.
 */
package com.brarito.person.service.entity;

/**
 *  {"showInsu":"2"}
 */
public class CustomerInfo {
    private String showInsu;//1 显示 2不显示

    public String getShowInsu() {
        if(showInsu==null){
            return "";
        }
        return showInsu;
    }

    public void setShowInsu(String showInsu) {
        this.showInsu = showInsu;
    }
}
