/*
 * Holds three compile-time boolean switches for developer mode and bypass behavior, all currently
 * set to false.
 */
package com.zaltefen.mimo.eservice.config;

/**
 * Developer/Environment Enabling Switch
 */
public class Configuration {

	public static class Mode {
		public static final boolean DEVELOPER_MODE          = false;
		public static final boolean DEVELOPER_BYPASS        = false;
		public static final boolean DEVELOPER_BYPASS_ID_CARD = false;
	}
}
