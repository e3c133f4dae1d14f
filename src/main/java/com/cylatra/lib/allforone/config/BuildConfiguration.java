/*
 * Compile-time feature switches, all false, so any code branching on these constants is fixed when
 * it is compiled.
 */
package com.cylatra.lib.allforone.config;

public class BuildConfiguration {

    public static class Mode {

        public final static boolean PRINT_RESPONSE_TO_SDCARD = false;
        public final static boolean DEVELOPER_MODE = false;
        public final static boolean DEVELOPER_BYPASS = false;
        public final static boolean DEVELOPER_BYPASS_ID_CARD = false;


    }

}
