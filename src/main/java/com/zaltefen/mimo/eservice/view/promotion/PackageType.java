/*
 * Holds string constants for package type keys, and the display-icon codes "0" to "3" that choose
 * which badge a package shows.
 */
package com.zaltefen.mimo.eservice.view.promotion;

public class PackageType {

    public static final String TYPE_MAIN = "type_main";
    public static final String TYPE_INTERNET = "type_internet";
    public static final String TYPE_VOICE = "type_voice";
    public static final String TYPE_VOICE_AND_INTERNET = "type_voice_and_internet";
    public static final String TYPE_ONTOP = "type_ontop";


    /**
     * Icon codes are digit strings, not ints, so compare them with equals.
     */
    public static final String DISPLAY_ICON_NONE = "0";
    public static final String DISPLAY_ICON_BEST_SELLER = "1";
    public static final String DISPLAY_ICON_RECOMMEND = "2";
    public static final String DISPLAY_ICON_BEST_VALUE = "3";

}
