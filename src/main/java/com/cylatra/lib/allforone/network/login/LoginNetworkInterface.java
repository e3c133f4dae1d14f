/*
 * Declares the Retrofit calls of the login service: MSISDN checks, OTP request and confirmation
 * (including secondary email or mobile targets), e-statement check and registration, package
 * transform, the welcome name, and the per-number OTP login. Every method is asynchronous and
 * delivers its parsed result or error to the Callback given last.
 */
package com.cylatra.lib.allforone.network.login;

import com.cylatra.lib.allforone.network.Blank;
import com.cylatra.lib.allforone.network.login.model.ConfirmOTPResult;
import com.cylatra.lib.allforone.network.login.model.EStatement;
import com.cylatra.lib.allforone.network.login.model.GetOTPBypassResult;
import com.cylatra.lib.allforone.network.login.model.GetOTPResult;
import com.cylatra.lib.allforone.network.login.model.GetSecondaryOTPResult;
import com.cylatra.lib.allforone.network.login.model.LoginDataReceive;
import com.cylatra.lib.allforone.network.login.model.MSISDNResult;
import com.cylatra.lib.allforone.network.login.model.PackageTransformInfo;
import com.cylatra.lib.allforone.network.login.model.SecondaryOTPResult;
import com.cylatra.lib.allforone.network.login.model.WelcomeName;
import com.cylatra.lib.allforone.network.login.model.estatement.CheckEStatementResult;
import com.cylatra.lib.allforone.network.login.model.estatement.GetDetailEStatementResult;
import com.cylatra.lib.allforone.network.login.model.estatement.RegisterEStatementRequest;
import com.cylatra.lib.allforone.network.login.model.estatement.RegisterEStatementResult;
import com.cylatra.lib.allforone.network.login.model.ssb.AppSettingsResult;
import com.cylatra.lib.allforone.network.login.model.ssb.LoginWithOtpBody;
import com.cylatra.lib.allforone.network.login.model.ssb.LoginWithOtpResult;
import com.cylatra.lib.allforone.network.login.model.ssb.LoginWithSecretBody;
import com.cylatra.lib.allforone.network.login.model.ssb.NewMSISDNResult;
import com.cylatra.lib.allforone.network.login.model.ssb.OtpMethodResult;
import com.cylatra.lib.allforone.network.login.model.ssb.OtpMethodWithSecretResult;
import com.cylatra.lib.allforone.network.login.model.ssb.RequestOtpBody;
import com.cylatra.lib.allforone.network.login.model.ssb.RequestOtpResult;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Suppresses every compiler warning for this interface.
 */
@SuppressWarnings("all")
public interface LoginNetworkInterface {

    /**
     * The secret is declared with encodeValue false, so Retrofit puts it in the query as given and
     * the caller must pass it already URL-encoded; mobile and lang are encoded normally.
     */
    @GET("/logindataRecieve.json")
    void loginDataReceive(@Query("mobile") String mobileNumber,
                          @Query(value = "secret", encodeValue = false) String encodedSecret,
                          @Query("lang") String lang,
                          Callback<LoginDataReceive> response);

    /**
     * A Blank object is the body, so the request carries only that body plus whatever headers the
     * service's interceptor adds.
     */
    @POST("/login/newCheckMSISDN")
    void checkMSISDN2(@Body Blank blank,
                      Callback<NewMSISDNResult> response);

    /**
     * Form-encoded, so secret and isCorp go in the request body as fields, with the boolean
     * written as true or false.
     */
    @FormUrlEncoded
    @POST("/login/newGetOTP")
    void newGetOTP(@Field("secret") String encryptedSecret,
                   @Field("isCorp") boolean isCorp,
                   Callback<GetOTPBypassResult> newGetOTPResult);

    /**
     * A GET with no parameters; the request carries only the interceptor's headers.
     */
    @GET("/login/checkMSISDN")
    void checkMSISDN(Callback<MSISDNResult> response);

    // ------------------------ Page Setting -------------------------

    @GET("/api/pagesettings/json/POSTPAID/{lang}/ESTATEMENT.json")
    void getDetailEStatement(@Path(value = "lang") String lang, Callback<GetDetailEStatementResult> response);

    // ------------------------ E-Statement -------------------------

    @GET("/estatement/checkEstatement")
    void checkEStatement(Callback<EStatement> response);

    /**
     * The path comes from LoginURL rather than a literal as above, so editing that constant moves
     * this call; {mobileNumber} is filled from the argument.
     */
    @GET(LoginURL.URL_CHECK_ESTATEMENT_2)
    void checkEStatement2(@Path(value = "mobileNumber") String mobileNumber,
                          Callback<CheckEStatementResult> response);

    /**
     * The body comes before the path argument; Retrofit binds each argument by its annotation, not
     * by position, so the order matters only to callers.
     */
    @POST(LoginURL.URL_REGISTER_ESTATEMENT)
    void registerEStatement(@Body RegisterEStatementRequest body,
                            @Path(value = "mobileNumber") String mobileNumber,
                            Callback<RegisterEStatementResult> response);

    // ------------------------ OTP -------------------------

    @POST("/login/getOTP")
    void getOTP(@Query("mobileNo") String msisdn,
                @Body String blank,
                Callback<GetOTPResult> response);

    /**
     * Shares its path with both confirmSecondaryOTP methods; this variant sends only otp, tid and
     * sid in the query.
     */
    @POST("/login/confirmOTP")
    void confirmOTP(@Query("otp") String otp,
                    @Query("tid") String tId,
                    @Query("sid") String sid,
                    @Body String blank,
                    Callback<ConfirmOTPResult> response);

    /**
     * The fixed bypass=true stays in the query, and mobileNo and key are appended after it; key is
     * sent without URL encoding, so the caller must encode it.
     */
    @POST("/login/getOTP?bypass=true")
    void getOTPBypass(@Query("mobileNo") String msisdn,
                      @Query(value = "key", encodeValue = false) String encryptedSecret,
                      @Body String blank,
                      Callback<GetOTPBypassResult> response);

    // ------------------------ Secondary OTP -------------------------

    @POST("/login/getOTP?isSecondary=true")
    void getSecondaryOTPByEmail(@Query("mobileNo") String msisdn,
                                @Query("secondaryType") String secondaryType,
                                @Query("secondaryEmail") String secondaryEmail,
                                @Body String blank,
                                Callback<GetSecondaryOTPResult> response);

    /**
     * Uses the same path and fixed isSecondary=true as getSecondaryOTPByEmail; the two differ only
     * in sending secondaryMobile instead of secondaryEmail.
     */
    @POST("/login/getOTP?isSecondary=true")
    void getSecondaryOTPByMobile(@Query("mobileNo") String msisdn,
                                 @Query("secondaryType") String secondaryType,
                                 @Query("secondaryMobile") String secondaryMobile,
                                 @Body String blank,
                                 Callback<GetSecondaryOTPResult> response);

    /**
     * Only mobileNo goes in the query; the body is the String passed as blank.
     */
    @POST("/login/getSecondaryOTP")
    void checkSecondaryOTP(@Query("mobileNo") String msisdn,
                           @Body String blank,
                           Callback<SecondaryOTPResult> response);

    /**
     * Posts to the same confirmOTP path as confirmOTP, adding secondaryType and secondaryEmail to
     * the query.
     */
    @POST("/login/confirmOTP")
    void confirmSecondaryOTPByEmail(@Query("otp") String otp,
                                    @Query("tid") String tId,
                                    @Query("sid") String sid,
                                    @Query("secondaryType") String secondaryType,
                                    @Query("secondaryEmail") String secondaryEmail,
                                    @Body String blank,
                                    Callback<ConfirmOTPResult> response);

    /**
     * The mobile counterpart of the method above: secondaryMobile replaces secondaryEmail.
     */
    @POST("/login/confirmOTP")
    void confirmSecondaryOTPByMobile(@Query("otp") String otp,
                                     @Query("tid") String tId,
                                     @Query("sid") String sid,
                                     @Query("secondaryType") String secondaryType,
                                     @Query("secondaryMobile") String secondaryMobile,
                                     @Body String blank,
                                     Callback<ConfirmOTPResult> response);

    // ------------------------ Package Transform -------------------------

    @POST("/packageTransform/getPackageTransform")
    void getPackageTransform(@Body Blank blank,
                             Callback<PackageTransformInfo> response);

    // ------------------------ For My Profile -------------------------

    @GET("/myProfile/getWelcomeName")
    void getWelcomeName(Callback<WelcomeName> response);

    // ------------------------ For New Login (by OTP) -------------------------

    @GET(LoginURL.SSB_APP_SETTINGS)
    void appSettings(@Query("random") String random,
                     Callback<AppSettingsResult> response);

    /**
     * A GET whose only input is the number in the path.
     */
    @GET(LoginURL.SSB_GET_OTP_METHOD)
    void getOtpMethod(@Path("mobileNumber") String mobileNumber,
                      Callback<OtpMethodResult> response);

    /**
     * Here the encrypted secret is the whole request body, a String sent through the converter the
     * service was built with.
     */
    @POST(LoginURL.SSB_GET_OTP_METHOD_WITH_SECRET)
    void getOtpMethodWithSecret(@Path("mobileNumber") String mobileNumber,
                                @Body String encryptedSecret,
                                Callback<OtpMethodWithSecretResult> response);

    /**
     * requestOtp and the two login calls below share the {mobileNumber} path pattern from LoginURL
     * and differ in their body types.
     */
    @POST(LoginURL.SSB_REQUEST_OTP)
    void requestOtp(@Path("mobileNumber") String mobileNumber,
                    @Body RequestOtpBody body,
                    Callback<RequestOtpResult> response);

    @POST(LoginURL.SSB_LOGIN_WITH_OTP)
    void loginWithOtp(@Path("mobileNumber") String mobileNumber,
                      @Body LoginWithOtpBody body,
                      Callback<LoginWithOtpResult> response);

    /**
     * Answers with the same LoginWithOtpResult as loginWithOtp, so both login calls share one
     * result type.
     */
    @POST(LoginURL.SSB_LOGIN_WITH_SECRET)
    void loginWithSecret(@Path("mobileNumber") String mobileNumber,
                         @Body LoginWithSecretBody body,
                         Callback<LoginWithOtpResult> response);
}
