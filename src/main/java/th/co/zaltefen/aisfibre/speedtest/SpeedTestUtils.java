/*
 * Static helpers for the speed test: converting GSM signal units and network type codes, a rough
 * check that two coordinates are close, and converting and formatting throughput values; none
 * keeps state.
 */
package th.co.zaltefen.aisfibre.speedtest;

import android.telephony.TelephonyManager;

import java.text.DecimalFormat;

/**
 * A collection of basic, stateless utilities
 * 
 */
public class SpeedTestUtils {

	/**
	 * Conversion factor from KBps to Mbps.
	 */
	public static final double KBpsToMbps = 0.0078125;

	/**
	 * This function converts the GSM signal units (ASU's 0..31, 99) to dBm
	 */
	public static int convertGsmSignalStrengthToDbm(final int signal) {
		// 99 means unknown and gives -1; otherwise 31 gives -51 and 0 gives -113.
		int dbm = -1;
		if (signal != 99) {
			dbm = (signal * 2) - 113;
		}
		return dbm;
	}

	/**
	 * This function converts network codes to readable strings
	 */
	public static String networkCodeToString(final int netCode) {
		// Codes not listed in the switch keep this text, the same as the NETWORK_TYPE_UNKNOWN
		// case.
		String netString = "UNKNOWN:" + netCode;

		switch (netCode) {
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			netString = "1xRTT";
			break;
		case TelephonyManager.NETWORK_TYPE_CDMA:
			netString = "CDMA";
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			netString = "EDGE";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			netString = "EVDO revision 0";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			netString = "EVDO revision A";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			netString = "EVDO revision B";
			break;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			netString = "GPRS";
			break;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			netString = "HSDPA";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPA:
			netString = "HSPA";
			break;
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			netString = "HSUPA";
			break;
		case TelephonyManager.NETWORK_TYPE_IDEN:
			netString = "iDen";
			break;
		case TelephonyManager.NETWORK_TYPE_UMTS:
			netString = "UMTS";
			break;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			netString = "UNKNOWN:" + netCode;
			break;
		}
		return netString;
	}

	public static boolean similarLocation(final double lat1,
			final double lon1, final double lat2, final double lon2,
			final double radius) {
		// Each axis is checked on its own, so the match area is a square, not a circle; the small
		// tolerance lets a difference exactly equal to radius still pass the strict comparison.
		boolean res = false;
		final double tolerancy = 0.00001;
		final double r = radius + tolerancy;
		if ((Math.abs(lat1 - lat2) < r) && (Math.abs(lon1 - lon2) < r)) {
			res = true;
		}
		return res;
	}
	
	public static float convertToMbps(final float KBps) {
		// The factor is 8/1024, so 1024 KBps gives 8 Mbps.
		float ret = (float) (KBps * KBpsToMbps);
		return ret;
	}
	
	/**
	 * Formats the given value with at most two decimals.
	 */
	public static String convertToMbpsString(final float value) {
		// 3.14159 gives "3.14" and 2.0 gives "2"; DecimalFormat rounds half-even by default.
		DecimalFormat pattern = new DecimalFormat("#.##");
		String ret = pattern.format(value);
		return ret;
	}
}
