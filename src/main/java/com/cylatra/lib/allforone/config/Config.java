/*
 * Re-exposes the two bypass switches from BuildConfiguration.Mode under shorter names.
 */
package com.cylatra.lib.allforone.config;

public class Config {

    public final static boolean DEVELOPER_BYPASS = BuildConfiguration.Mode.DEVELOPER_BYPASS;
    public final static boolean ID_CARD_BYPASS = BuildConfiguration.Mode.DEVELOPER_BYPASS_ID_CARD;
}
