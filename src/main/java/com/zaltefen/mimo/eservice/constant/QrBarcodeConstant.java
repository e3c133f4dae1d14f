/*
 * Holds two fixed tax-number strings, one for 2G and one for 3G.
 */
package com.zaltefen.mimo.eservice.constant;

public class QrBarcodeConstant {
	public static final String AIS_2G_TAX_NUMBER = "0107535000265";
	public static final String AIS_3G_TAX_NUMBER = "0105548115897";
}
