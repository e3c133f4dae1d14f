/*
 * String constants that name the two transfer kinds the fragment supports.
 */
package com.zaltefen.mimo.eservice.view.transfer;

public class TransferType {
	public static final String TYPE_DAY = "type_day";
	public static final String TYPE_MONEY = "type_money";
}
