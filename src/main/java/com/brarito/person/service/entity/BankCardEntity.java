package com.brarito.person.service.entity;

/**
 * Result of reading a bank card photo.
 */
public class BankCardEntity {

    /**
     * Only the card number is carried; nothing here names the bank.
     */
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }
}
