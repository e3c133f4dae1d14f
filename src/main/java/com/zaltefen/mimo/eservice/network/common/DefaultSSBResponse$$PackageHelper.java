package com.zaltefen.mimo.eservice.network.common;

/**
 * Static access to the package-private fields of DefaultSSBResponse for the Parcelable wrappers
 * of its subclasses: $FS$ assigns a field, $FG$ returns it.
 */
public class DefaultSSBResponse$$PackageHelper {
    public static void accessDefaultSSBResponse$FS$resultCode(DefaultSSBResponse who, String str) {
        who.resultCode = str;
    }

    public static String accessDefaultSSBResponse$FG$resultCode(DefaultSSBResponse who) {
        return who.resultCode;
    }

    public static void accessDefaultSSBResponse$FS$resultDescription(DefaultSSBResponse who, String str) {
        who.resultDescription = str;
    }

    public static String accessDefaultSSBResponse$FG$resultDescription(DefaultSSBResponse who) {
        return who.resultDescription;
    }

    public static void accessDefaultSSBResponse$FS$developerMessage(DefaultSSBResponse who, String str) {
        who.developerMessage = str;
    }

    public static String accessDefaultSSBResponse$FG$developerMessage(DefaultSSBResponse who) {
        return who.developerMessage;
    }
}
