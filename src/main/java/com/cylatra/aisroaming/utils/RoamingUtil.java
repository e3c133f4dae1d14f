package com.cylatra.aisroaming.utils;

import java.text.DecimalFormat;

public class RoamingUtil {
	/**
	 * Returns the literal text "null" for null or "", so the result is never null.
	 */
	public static String fcodeCheck(String fCode){
		if(fCode==null || fCode.equalsIgnoreCase(""))
			return "null";
		return fCode;
	}

	/**
	 * Safe number formatting with comma.
	 *
	 * @param number
	 * @return number when exception occurred.
	 */
	public static String safeWrapNumberFormat(double number) {
		try {
			// "#,###" drops decimals with half-even rounding, so 1234.56 gives "1,235" and 1234.5
			// gives "1,234".
			DecimalFormat formatter = new DecimalFormat("#,###");
			return formatter.format(number);
		} catch (Exception e) {
			return String.valueOf(number);
		}
	}

	/**
	 * A text converter.
	 *
	 * @param rawString a raw string wrapped number such as " 1,000.00 ".
	 * @return a number.
	 */
	public static double wrapNumber(String rawString) {
		// Removes spaces and commas, so " 1,000.00 " gives 1000.0. Empty or non-numeric text
		// throws NumberFormatException.
		return Double.valueOf(rawString.replaceAll(" ", "")
				.trim().replaceAll("^\\s*", "")
				.replaceAll(",", ""));
	}
}
