/*
 * Static checks of the running Android API level against Jelly Bean and Marshmallow, and of the
 * build flavor string against three fixed names.
 */
package com.cylatra.aisroaming.utils;

import android.os.Build;

public class BuildThings {

	public static boolean isBuildBelow16(){
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
			return true;
		}
		return false;
	}
	public static boolean isBuildBelowMarshMallow(){
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
			return true;
		}
		return false;
	}
	
	public static boolean isProd(){
		return flavor.equalsIgnoreCase("production");
	}

	public static boolean isDev(){
		return flavor.equalsIgnoreCase("develop");
	}
	public static boolean isMock(){
		return flavor.equalsIgnoreCase("mock");
	}
	/**
	 * Public and mutable; each is* check compares it ignoring case, so production holds until it
	 * is reassigned.
	 */
	public static String flavor = "production";
}
