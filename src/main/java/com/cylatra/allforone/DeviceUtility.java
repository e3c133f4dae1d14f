/*
 * Checks whether the device_size string resource equals "SamsungGalaxyView", ignoring case.
 */
package com.cylatra.allforone;

import android.content.Context;

public class DeviceUtility {

	public static boolean isGalaxyView(Context context) {
		return context.getString(R.string.device_size).equalsIgnoreCase("SamsungGalaxyView");
	}

}
