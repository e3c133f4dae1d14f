/*
 * Collects path templates for the login and e-statement services; segments in braces are filled by
 * @Path arguments of the same name. Several constants hold the same strings that
 * LoginNetworkInterface writes as literals, for example GET_OTP and /login/getOTP. The interface's
 * own annotation decides each request path, so changing one of those constants leaves the literal
 * calls unchanged.
 */
package com.cylatra.lib.allforone.network.login;

public class LoginURL {

    // ------ SSB --------
    public static final String SSB_APP_SETTINGS = "/appsettings";
    public static final String SSB_MOBILE_CONTACT = "/auth/mobile/{mobileNumber}/FBB/mobileContact";
    public static final String SSB_GET_OTP_METHOD = "/auth/mobile/{mobileNumber}/getOtpMethod";
    public static final String SSB_GET_OTP_METHOD_WITH_SECRET = "/auth/mobile/{mobileNumber}/getOtpMethodWithSecret";
    public static final String SSB_REQUEST_OTP = "/auth/mobile/{mobileNumber}/requestOtp";
    public static final String SSB_LOGIN_WITH_OTP = "/auth/mobile/{mobileNumber}/loginWithOtp";
    public static final String SSB_LOGIN_WITH_SECRET = "/auth/mobile/{mobileNumber}/loginWithSecret";

    // ------------------------ Page Setting -------------------------
    public static final String URL_GET_DETAIL_ESTATEMENT = "/api/pagesettings/json/POSTPAID/{lang}/ESTATEMENT.json";

    // ------------------------ E-Statement -------------------------
    public static final String URL_CHECK_ESTATEMENT = "/estatement/checkEstatement";
    /**
     * The register path extends the check path with /applyEstatement, and both are keyed by
     * {mobileNumber}.
     */
    public static final String URL_CHECK_ESTATEMENT_2 = "/service/mobile/{mobileNumber}/preferencesettings/billmedia";
    public static final String URL_REGISTER_ESTATEMENT = "/service/mobile/{mobileNumber}/preferencesettings/billmedia/applyEstatement";

    // ------------------------ Package Transform -------------------------
    public static final String URL_GET_PACKAGE_TRANSFORM = "/packageTransform/getPackageTransform";

    // ------------------------ For My Profile -------------------------
    public static final String URL_GET_WELCOME_NAME = "/myProfile/getWelcomeName";

    // ------------------------ OTP -------------------------
    public static final String CHECK_MSISDN = "/login/checkMSISDN";
    /**
     * CHECK_MSISDN_2 matches the POST path of checkMSISDN2, and CHECK_MSISDN matches the GET path
     * of checkMSISDN.
     */
    public static final String CHECK_MSISDN_2 = "/login/newCheckMSISDN";
    public static final String NEW_LOGIN_BYPASS = "/login/newGetOTP";
    public static final String GET_OTP = "/login/getOTP";
    public static final String CONFIRM_OTP = "/login/confirmOTP";
    public static final String SECONDARY_OTP = "/login/getSecondaryOTP";
    public static final String LOGOUT = "/logout";
    public static final String LOGIN_DATA_RECEIVE = "/logindataRecieve.json";

}
