package com.cylatra.allforone.config;

public class DebugConfig {
	
	// Declare all Flags to development here
	public static boolean DEBUG_ENABLED;
	
	static {
		// Set once in a static block, so the flag holds from class load.
		DEBUG_ENABLED 				= true;
	}

}
