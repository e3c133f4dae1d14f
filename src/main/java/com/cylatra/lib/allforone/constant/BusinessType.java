/*
 * Holds short string codes for business types: postpaid, prepaid, 2G, corporate and unknown.
 */
package com.cylatra.lib.allforone.constant;

public class BusinessType {

    public static String POSTPAID = "POST";
    public static String PREPAID = "PRE";
    public static String UNKNOWN = "UNKNOWN";
    public static String OLD_2G = "2G";

    public static String CORPORATE = "CORP";

}
