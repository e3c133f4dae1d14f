package com.cylatra.lib.allforone.network.common;

/**
 * Field access for the generated $$Parcelable classes of AISDefaultSSBResponse's subclasses in
 * other packages, shaped as Parceler generates it.
 */
public class AISDefaultSSBResponse$$PackageHelper {

    public static String accessAISDefaultSSBResponse$FG$developerMessage(AISDefaultSSBResponse base) {
        return base.developerMessage;
    }

    public static void accessAISDefaultSSBResponse$FS$developerMessage(AISDefaultSSBResponse base, String value) {
        base.developerMessage = value;
    }

    public static String accessAISDefaultSSBResponse$FG$resultCode(AISDefaultSSBResponse base) {
        return base.resultCode;
    }

    public static void accessAISDefaultSSBResponse$FS$resultCode(AISDefaultSSBResponse base, String value) {
        base.resultCode = value;
    }

    public static String accessAISDefaultSSBResponse$FG$resultDescription(AISDefaultSSBResponse base) {
        return base.resultDescription;
    }

    public static void accessAISDefaultSSBResponse$FS$resultDescription(AISDefaultSSBResponse base, String value) {
        base.resultDescription = value;
    }
}
