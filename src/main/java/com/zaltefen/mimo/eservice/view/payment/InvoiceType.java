/*
 * String values for the two invoice network types.
 */
package com.zaltefen.mimo.eservice.view.payment;

public class InvoiceType {
    public static final String TYPE_2G = "2G";
    public static final String TYPE_3G = "3G";
}
