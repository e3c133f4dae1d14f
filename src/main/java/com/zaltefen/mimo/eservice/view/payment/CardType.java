/*
 * String values for the two card types, credit and debit.
 */
package com.zaltefen.mimo.eservice.view.payment;

public class CardType {
    public static final String TYPE_CREDIT = "CREDIT";
    public static final String TYPE_DEBIT = "DEBIT";
}
