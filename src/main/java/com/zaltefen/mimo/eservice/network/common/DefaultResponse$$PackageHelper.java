/*
 * Static get/set pairs that read or assign each DefaultResponse field directly, taking the target
 * instance as the first argument. Methods whose names contain $FS$ assign a value and those with
 * $FG$ return one. Each pair covers one field, including fields for which DefaultResponse itself
 * has no setter. The methods do no checks, so a null instance throws NullPointerException.
 */
package com.zaltefen.mimo.eservice.network.common;

public class DefaultResponse$$PackageHelper {
    public static void accessDefaultResponse$FS$status(DefaultResponse who, String str) {
        who.status = str;
    }

    public static String accessDefaultResponse$FG$status(DefaultResponse who) {
        return who.status;
    }

    public static void accessDefaultResponse$FS$description(DefaultResponse who, String str) {
        who.description = str;
    }

    public static String accessDefaultResponse$FG$description(DefaultResponse who) {
        return who.description;
    }

    /**
     * detail is one of the values checkSessionTimeout compares, so assigning SESSION_EXPIRE or
     * SESSION_DUPLICATED here makes that check report a session timeout.
     */
    public static void accessDefaultResponse$FS$detail(DefaultResponse who, String str) {
        who.detail = str;
    }

    public static String accessDefaultResponse$FG$detail(DefaultResponse who) {
        return who.detail;
    }

    public static void accessDefaultResponse$FS$detailTh(DefaultResponse who, String str) {
        who.detailTh = str;
    }

    public static String accessDefaultResponse$FG$detailTh(DefaultResponse who) {
        return who.detailTh;
    }

    public static void accessDefaultResponse$FS$detailEn(DefaultResponse who, String str) {
        who.detailEn = str;
    }

    public static String accessDefaultResponse$FG$detailEn(DefaultResponse who) {
        return who.detailEn;
    }

    /**
     * DefaultResponse exposes getSid but no setter, so this static pair and the parcel reader are
     * the shown ways to assign sid.
     */
    public static void accessDefaultResponse$FS$sid(DefaultResponse who, String str) {
        who.sid = str;
    }

    public static String accessDefaultResponse$FG$sid(DefaultResponse who) {
        return who.sid;
    }

    public static void accessDefaultResponse$FS$portalId(DefaultResponse who, String str) {
        who.portalId = str;
    }

    public static String accessDefaultResponse$FG$portalId(DefaultResponse who) {
        return who.portalId;
    }

    public static void accessDefaultResponse$FS$messageTh(DefaultResponse who, String str) {
        who.messageTh = str;
    }

    public static String accessDefaultResponse$FG$messageTh(DefaultResponse who) {
        return who.messageTh;
    }

    public static void accessDefaultResponse$FS$messageEn(DefaultResponse who, String str) {
        who.messageEn = str;
    }

    public static String accessDefaultResponse$FG$messageEn(DefaultResponse who) {
        return who.messageEn;
    }

    public static void accessDefaultResponse$FS$networkType(DefaultResponse who, String str) {
        who.networkType = str;
    }

    public static String accessDefaultResponse$FG$networkType(DefaultResponse who) {
        return who.networkType;
    }

    public static void accessDefaultResponse$FS$msisdn(DefaultResponse who, String str) {
        who.msisdn = str;
    }

    public static String accessDefaultResponse$FG$msisdn(DefaultResponse who) {
        return who.msisdn;
    }

    /**
     * resultCode is also compared by checkSessionTimeout; a value of SSBREST004 in any letter case
     * marks the response as timed out there.
     */
    public static void accessDefaultResponse$FS$resultCode(DefaultResponse who, String str) {
        who.resultCode = str;
    }

    public static String accessDefaultResponse$FG$resultCode(DefaultResponse who) {
        return who.resultCode;
    }

    public static void accessDefaultResponse$FS$resultDescription(DefaultResponse who, String str) {
        who.resultDescription = str;
    }

    public static String accessDefaultResponse$FG$resultDescription(DefaultResponse who) {
        return who.resultDescription;
    }

    public static void accessDefaultResponse$FS$developerMessage(DefaultResponse who, String str) {
        who.developerMessage = str;
    }

    public static String accessDefaultResponse$FG$developerMessage(DefaultResponse who) {
        return who.developerMessage;
    }

    /**
     * Unlike DefaultResponse.setSuccess, which returns the instance for chaining, this setter
     * returns nothing.
     */
    public static void accessDefaultResponse$FS$success(DefaultResponse who, boolean b) {
        who.success = b;
    }

    public static boolean accessDefaultResponse$FG$success(DefaultResponse who) {
        return who.success;
    }

    /**
     * Assigning sessionTimeout here leaves success untouched, whereas checkSessionTimeout sets
     * success to false whenever it sets sessionTimeout to true.
     */
    public static void accessDefaultResponse$FS$sessionTimeout(DefaultResponse who, boolean b) {
        who.sessionTimeout = b;
    }

    public static boolean accessDefaultResponse$FG$sessionTimeout(DefaultResponse who) {
        return who.sessionTimeout;
    }
}
