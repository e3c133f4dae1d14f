package norterio;

import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;

/** The result texts of the root-level KYC screens, in the library's current language. */
public final class KycMessages {
    public static final KycMessages current = new KycMessages();
    public static String defaultErrorMessage = KYCTextLanguage.kyc_result_99;
    /** The humanity check's liveness texts: the status line, the count's unit and the action asked for. */
    public static String faceStatusWaiting = "Look at the camera";
    public static String faceStatusFound = "Face found";
    public static String countPrefix = "";
    public static String countUnit = "times";
    public static String actionBlink = "Blink";
    public static String actionSmile = "Smile";
    public static String actionTurnHead = "Turn your head";

    public String getApproveText() {
        return KYCTextLanguage.kyc_result_01;
    }

    public String getRejectText() {
        return KYCTextLanguage.kyc_result_02;
    }

    public String getResult03Text() {
        return KYCTextLanguage.kyc_result_03;
    }

    public String getResult04Text() {
        return KYCTextLanguage.kyc_result_04;
    }

    public String getResult05Text() {
        return KYCTextLanguage.kyc_result_05;
    }

    public String getResult06Text() {
        return KYCTextLanguage.kyc_result_06;
    }

    public String getResult101Text() {
        return KYCTextLanguage.kyc_result_101;
    }

    public String getGeneralErrorText() {
        return KYCTextLanguage.kyc_result_99;
    }

    public String getSelectCardDescription() {
        return KYCTextLanguage.kyc_card_description;
    }

    public String getConfirmText() {
        return KYCTextLanguage.kyc_text_confirm;
    }
}
