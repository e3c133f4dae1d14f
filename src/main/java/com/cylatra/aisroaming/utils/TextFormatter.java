/*
 * Builds display text for package amounts from raw strings and Android string resources. Data
 * packages show their localized amount, with a unit resource only for plain digit strings; other
 * packages combine outgoing-call and SMS phrases, leaving out whichever value is empty.
 */
package com.cylatra.aisroaming.utils;

import android.content.Context;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.models.UpPackCDATA;

public class TextFormatter {

	/**
	 * Strips spaces and commas, parses to double and regroups with no decimals, so " 12,345.6 "
	 * becomes "12,346"; text that does not parse throws NumberFormatException.
	 */
	public static String addComma(String number) {
		return RoamingUtil.safeWrapNumberFormat(RoamingUtil.wrapNumber(number));
	}

	public static String addCommaAndAddSuffix(Context context, String amount) {
		String formattedAmount = addComma(amount);
		return context.getString(R.string.roaming_package_detail_baht_suffix, formattedAmount);
	}

	public static String getAmountText(Context context, UpPackCDATA upPackCDATA, boolean isTheBahtInclude, String lang) {
		String amount;
		if (upPackCDATA.getType().equals("data")) {
			amount = lang.equals("th") ? upPackCDATA.getAmountTh() : upPackCDATA.getAmountEn();
			return getDataText(context, amount, isTheBahtInclude);
		} else {
			String outGoingCall = upPackCDATA.getOutGoingCall();
			String sendSMS = upPackCDATA.getSendSMS();
			return getOutGoingAndSMSText(context, outGoingCall, sendSMS);
		}
	}

	public static String getDataText(Context context, String rawAmount, boolean isTheBahtInclude) {
		String output = rawAmount;
		// Only a digit-only amount with the flag set gets the resource wrapper; "500" is wrapped,
		// while "1.5" or "1,000" come back unchanged.
		boolean isExistingAmount = TextFormatter.isNumber(output) && isTheBahtInclude;
		if (isExistingAmount) {
			output = context.getString(R.string.roaming_package_detail_mb, output);
		}
		return output;
	}

	private static String getOutGoingAndSMSText(Context context, String outGoingCall, String sendSMS) {
		String outGoingCallFormat = context.getString(R.string.roaming_package_detail_outgoing_call_format);
		String sendSMSFormat = context.getString(R.string.roaming_package_detail_send_sms_format);
		String and = " " + context.getString(R.string.roaming_package_detail_and_text) + " ";
		// Both phrases are built first, then one of four cases picks both, either or neither; both
		// arguments must be non-null, and whitespace-only counts as non-empty.
		String outGoingCallPart = String.format(outGoingCallFormat, outGoingCall);
		String sendSMSPart = String.format(sendSMSFormat, sendSMS);
		String bothOutGoingCallAndSMSPart = outGoingCallPart + and + sendSMSPart;
		String outGoingCallAndSMSValue;

		if (isBothEmptyCase(outGoingCall, sendSMS)) {
			outGoingCallAndSMSValue = "";

		} else if (isOutGoingCallOnlyCase(outGoingCall, sendSMS)) {
			outGoingCallAndSMSValue = outGoingCallPart;

		} else if (isSendSmsOnlyCase(outGoingCall, sendSMS)) {
			outGoingCallAndSMSValue = sendSMSPart;

		} else {
			outGoingCallAndSMSValue = bothOutGoingCallAndSMSPart;
		}
		return outGoingCallAndSMSValue;
	}

	public static String hyphenEmpty(String str) {
		// Whitespace-only input also becomes "-", but any other input is returned untrimmed.
		boolean isIsNullOrEmpty = str == null || "".equalsIgnoreCase(str.trim());
		if (isIsNullOrEmpty) {
			str = "-";
		}

		return str;
	}

	private static boolean isBothEmptyCase(String outGoingCall, String sendSMS) {
		return isEmptyCase(sendSMS) && isEmptyCase(outGoingCall);
	}

	private static boolean isEmptyCase(String str) {
		return str.equalsIgnoreCase("");
	}

	public static boolean isNumber(String text) {
		// Needs at least one ASCII digit and nothing else, so empty text gives false.
		return text.matches("[0-9]+");
	}

	private static boolean isOutGoingCallOnlyCase(String outGoingCall, String sendSMS) {
		return isEmptyCase(sendSMS)
				&& !isEmptyCase(outGoingCall);
	}

	private static boolean isSendSmsOnlyCase(String outGoingCall, String sendSMS) {
		return !isEmptyCase(sendSMS)
				&& isEmptyCase(outGoingCall);
	}
}
