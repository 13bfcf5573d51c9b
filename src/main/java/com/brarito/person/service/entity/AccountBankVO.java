package com.brarito.person.service.entity;

import java.util.List;

/**
 * The user's bank cards together with a notice message for the card list screen.
 */
public class AccountBankVO {

    /**
     * Nothing in this class sets either field.
     */
    private List<AccountBank> list;
    private String message;

    public List<AccountBank> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }
}
