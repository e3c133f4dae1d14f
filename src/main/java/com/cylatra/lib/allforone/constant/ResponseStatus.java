/*
 * Names the result codes and detail strings that services return, and gives checks on them that
 * return false for a null argument instead of throwing.
 */
package com.cylatra.lib.allforone.constant;

public class ResponseStatus {
    public static final String CODE_SUCCESS1 = "000";
    public static final String CODE_SUCCESS2 = "20000";
    public static final String CODE_ERROR = "999";
    public static final String CODE_SESSION_EXPIRE = "ERROR";
    public static final String SESSION_EXPIRE = "SESSION_EXPIRE";
    public static final String CODE_NOT_FOUND_SECONDARY_OTP = "004";
    public static final String CODE_CONFIRM_FAIL = "005";
    public static final String CONFIRM_FAIL = "CONFIRM_FAIL";

    /**
     * Two codes count as success, "000" and "20000"; any other value, such as "999", does not.
     */
    public static boolean isSuccess(String code) {
        if (code == null) {
            return false;
        }
        return (CODE_SUCCESS1.equals(code) || CODE_SUCCESS2.equals(code));
    }

    public static boolean isError(String code) {
        if (code == null) {
            return false;
        }
        return CODE_ERROR.equals(code);
    }

    /**
     * Both parts must match: the code must be "ERROR" and the detail "SESSION_EXPIRE". A matching
     * code with any other detail returns false.
     */
    public static boolean isSessionExpire(String code, String detail) {
        if (code == null || detail == null)
            return false;
        return CODE_SESSION_EXPIRE.equals(code) && SESSION_EXPIRE.equals(detail);
    }

    public static boolean isNotFoundSecondaryOTP(String code) {
        if (code == null) {
            return false;
        }
        return CODE_NOT_FOUND_SECONDARY_OTP.equals(code);
    }
    /**
     * Unlike the other checks, this one reads the detail string, not the code.
     */
    public static boolean isConfirmFail(String detail){
        if (detail == null) {
            return false;
        }
        return CONFIRM_FAIL.equals(detail);
    }
}
