/*
 * Holds short string codes for network types, grouped by postpaid or prepaid and by GSM or O2C.
 */
package com.cylatra.lib.allforone.constant;

public class NetworkType {

    /**
     * GSM and O2C reuse the values of POSTPAID_2G and PREPAID_2G, so comparing a code by value
     * cannot tell these pairs apart.
     */
    public static String GSM = "GSM";
    public static String O2C = "O2C";

    //POST GSM
    public static String POSTPAID_2G = "GSM";
    public static String POSTPAID_2G_1800 = "DPC"; //POSTPAID 2G 1800

    public static String POSTPAID_2G_CORP = "2CO";

    //PRE GSM
    public static String PREPAID_2G = "O2C";
    public static String PREPAID_2G_CORP = "2CE";



    //POST O2C
    public static String POSTPAID_3G = "3PO";
    public static String POSTPAID_3G_BOS = "3BO";
    public static String POSTPAID_3G_CORP = "3CO";
    public static String POSTPAID_3G_BOS_CORP = "BCO";
    public static String OTHER = "FBB";
    public static String POSTPAID_3G_BOS_CORP_HYBRID = "3HO";

    //PRE O2C
    public static String PREPAID_3G = "3PE";
    public static String PREPAID_3G_BOS = "3BE";
    public static String PREPAID_3G_BOS_CORP = "CBE";

    public static String PREPAID_3G_CORP = "3CE"; //CORP

}
