/*
 * Relative paths of the terms endpoints; Retrofit fills {mobileNumber} from the matching @Path
 * argument.
 */
package com.cylatra.lib.allforone.network.term;

public class TermURL {

    public static final String TERM = "/termsAndConditions/getTerms";

    public static final String SSB_TERM = "/auth/mobile/{mobileNumber}/termOfCondition";

}
