package norterio;

import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;

/** The result texts of the root-level KYC screens, in the library's current language. */
public final class KycMessages {
    public static final KycMessages current = new KycMessages();
    public static String defaultErrorMessage = KYCTextLanguage.kyc_result_99;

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

    public String getConfirmText() {
        return KYCTextLanguage.kyc_text_confirm;
    }
}
