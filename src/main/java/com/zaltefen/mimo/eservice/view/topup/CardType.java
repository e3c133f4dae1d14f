/*
 * String keys for top-up channels; the confirm screen compares a top-up's channel key against
 * them, ignoring case, to choose its display and request path.
 */
package com.zaltefen.mimo.eservice.view.topup;

public class CardType {
    public static final String TYPE_AIS_TOPUP = "AIS_TOPUP";
    public static final String TYPE_REFILL = "REFILL";
    public static final String TYPE_DEBIT = "DEBIT";
    public static final String TYPE_CREDIT = "CREDIT";
    public static final String TYPE_CASH_CARD = "CASH_CARD";
}
