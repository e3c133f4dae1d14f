/*
 * Maps screen and action names to integer menu identifiers.
 */
package com.zaltefen.mimo.eservice.constant;

public class MenuId {
	/**
	 * Fields are static but not final, so reassigning one changes the value that every reader
	 * sees.
	 */
	public static int MENU_ID_CHANGE_PACKAGE = 80;
	public static int MENU_ID_APPLY_PACKAGE = 74;
	public static int MENU_ID_CURRENT_BILLING_CYCLE = 72;
	public static int MENU_ID_USAGE_DETAIL_HISTORY = 7;
	public static int MENU_ID_USAGE_SWOP = 86;
	public static int MENU_ID_ID_CARD_VERIFICATION = 19;
	public static int MENU_ID_CURRENT_PACKAGE = 3;
	/**
	 * Several names share one number: the three confirm entries here are all 10001, so the value
	 * alone cannot tell them apart.
	 */
	public static int MENU_ID_APP_CONFIRM_REFILL = 10001;
	public static int MENU_ID_APP_CONFIRM_TOPUP_CREDIT = 10001;
	public static int MENU_ID_APP_CONFIRM_TOPUP_DEBIT = 10001;
	/**
	 * The three entries here share 10018, and the four paybill entries below share 10017.
	 */
	public static int MENU_ID_APP_CONFIRM_TOPUP_CREDIT_POSTPAID = 10018;
	public static int MENU_ID_APP_CONFIRM_TOPUP_DEBIT_POSTPAID = 10018;
	public static int MENU_ID_APP_CONFIRM_TOPUP_AIS_TOPUP = 10018;
	public static int MENU_ID_APP_CONFIRM_PAYBILL_ANOTHER_CREDIT = 10017;
	public static int MENU_ID_APP_CONFIRM_PAYBILL_ANOTHER_DEBIT = 10017;
	public static int MENU_ID_APP_CONFIRM_PAYBILL_CREDIT = 10017;
	public static int MENU_ID_APP_CONFIRM_PAYBILL_DEBIT = 10017;
	/**
	 * All seven transfer and profile entries map to 101.
	 */
	public static int MENU_ID_TRANSFER_PARAMETER = 101;
	public static int MENU_ID_TRANSFER_DROPDOWN = 101;
	public static int MENU_ID_TRANSFER_USER_PROFILE = 101;
	public static int MENU_ID_TRANSFER_CHECK_VALIDITY = 101;
	public static int MENU_ID_TRANSFER_REMARK = 101;
	public static int MENU_ID_TRANSFER_BALANCE_VALIDITY = 101;
	public static int MENU_ID_MY_PROFILE = 101;
}
