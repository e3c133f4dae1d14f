/*
 * Relative path template for the contact request. Retrofit substitutes the {mobileNumber} segment.
 */
package com.cylatra.lib.allforone.network.mobilecontact;

public class MobileContactURL {
    public static final String GET_MOBILE_CONTACT = "/service/mobile/{mobileNumber}/FBB/mobileContact";
}
