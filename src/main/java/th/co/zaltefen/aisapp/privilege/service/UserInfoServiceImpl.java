/*
 * Wraps the static Mobile state, the login manager and two SOAP calls through the shared web
 * service behind UserInfoService. login and switchUser read name and number from Mobile only after
 * the library reports success, so the returned object reflects the ID active then. getPoint and
 * checkRegisterPoint build their envelopes from the active ID at call time, so after switchUser
 * later calls query the new number. Library failures reach callers as fail(null), while network
 * failures pass the RetrofitError.
 */
package th.co.zaltefen.aisapp.privilege.service;

import android.content.Context;
import androidx.annotation.NonNull;

import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.login.AISLoginManager;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

import th.co.zaltefen.aisapp.privilege.model.UserInfoResponse;
import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;

public class UserInfoServiceImpl implements UserInfoService {

    /**
     * Used by login and switchUser, which hand it to the library.
     */
    Context context;

    public UserInfoServiceImpl(Context context) {
        this.context = context;
    }


    @Override
    public void login(final Callback<UserInfoResponse> callback) {

        AISLoginManager.login(context, new AISLoginManager.OnLoginCallback() {
            @Override
            public void onLoginSuccess() {
                // Built only after the library confirms login, so the names and number read here
                // belong to the newly logged-in ID.
                UserInfoResponse userInfoResponse = new UserInfoResponse();
                userInfoResponse.setNameEN(Mobile.getNameEn());
                userInfoResponse.setNameTH(Mobile.getNameTh());
                userInfoResponse.setPhoneNo(com.cylatra.lib.allforone.config.Mobile.getActiveId(false).getIdNumber());

                callback.success(userInfoResponse);
            }

            @Override
            public void onLoginFailed() {
                // No error object exists on this path, so callers get null and must not
                // dereference it.
                callback.fail(null);
            }
        });
    }


    @Override
    public void getPoint(final Callback<String> mDataCallback) {

        ApiPrivilegesAIS.getWebService("getPrivilegeInfo")
                .getPointAndChance(new TypedString(getPointApiParameter()), new retrofit.Callback<ApiPrivilegesAIS.ResponseGetPointAndChance>() {
                    @Override
                    public void success(ApiPrivilegesAIS.ResponseGetPointAndChance pointAndChanceResponse, Response response) {

                        // Only the points text is forwarded; everything else in the reply is
                        // dropped.
                        mDataCallback.success(pointAndChanceResponse.pointAndChance.points);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        mDataCallback.fail(error);
                    }
                });
    }


    @Override
    public void checkRegisterPoint(final Callback<RegisterStatus> mDataCallback) {
        ApiPrivilegesAIS.getWebService("getPrivilegeInfo")
                .checkAunjaiRegistration(new TypedString(getRegisterApiParameter()), new retrofit.Callback<ApiPrivilegesAIS.ResponseCheckAunjai>() {
                    @Override
                    public void success(ApiPrivilegesAIS.ResponseCheckAunjai checkRegisterResponse, Response response) {
                        // Any exception here, such as a missing checkAunjai or a null status, is
                        // printed and the caller receives fail(null).
                        try {
                            String status = checkRegisterResponse.checkAunjai.status;
                            // Only the exact text "true" means Registered; "false", "TRUE" or an
                            // empty string all give NonRegister.
                            mDataCallback.success(status.equals("true") ? RegisterStatus.Registered : RegisterStatus.NonRegister);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mDataCallback.fail(null);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        mDataCallback.fail(error);
                    }
                });
    }


    @Override
    public UserInfoResponse getUserInfo() {

        // Synchronous and makes no web request: it assembles a fresh object from the current
        // Mobile state on each call, so it reflects whichever ID is active now.
        UserInfoResponse userInfoResponse = new UserInfoResponse();
        userInfoResponse.setNameEN(Mobile.getNameEn());
        userInfoResponse.setNameTH(Mobile.getNameTh());
        userInfoResponse.setPhoneNo(com.cylatra.lib.allforone.config.Mobile.getActiveId(false).getIdNumber());

        return userInfoResponse;
    }


    @Override
    public int getAvailableIdCount() {
        // Passes false, the same flag used with getActiveId throughout this class.
        return Mobile.getAvailableIdCount(false);
    }


    @Override
    public void switchUser(final Callback<UserInfoResponse> mDataCallback) {

        // Fields are read after the library reports that the selection succeeded, so they describe
        // the newly chosen ID rather than the previous one.
        Mobile.selectActiveId(context, false, new AISLoginManager.MobileContactCallback() {
            @Override
            public void onMobileContactLoginSuccess() {
                UserInfoResponse userInfoResponse = new UserInfoResponse();
                userInfoResponse.setPhoneNo(com.cylatra.lib.allforone.config.Mobile.getActiveId(false).getIdNumber());
                userInfoResponse.setNameTH(com.cylatra.lib.allforone.config.Mobile.getNameTh());
                userInfoResponse.setNameEN(com.cylatra.lib.allforone.config.Mobile.getNameEn());
                mDataCallback.success(userInfoResponse);
            }

            @Override
            public void onMobileContactLoginFailed() {
                // Like login, a failed switch reports fail with a null error.
                mDataCallback.fail(null);
            }
        });

    }


    @Override
    public boolean isLogin() {
        // Reads the library's state directly; nothing is cached in this class.
        return com.cylatra.lib.allforone.config.Mobile.isLoggedIn();
    }


    private String getRegisterApiParameter() {
        StringBuilder msisdnArea = new StringBuilder();
        // Read at call time, so the envelope carries the ID that is active when checkRegisterPoint
        // runs.
        msisdnArea.append("<msisdn>" + com.cylatra.lib.allforone.config.Mobile.getActiveId(false).getIdNumber() + "</msisdn>");

        StringBuilder parameterArea = new StringBuilder();
        // Opening tags here and closing tags below must stay in matching reverse order for a
        // well-formed envelope.
        parameterArea.append("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        parameterArea.append("<Body><checkAunjaiRegistration xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">");
        parameterArea.append(msisdnArea);
        parameterArea.append("<username>AllForOne</username>");
        parameterArea.append("<password>PASSWORD_PLACEHOLDER</password>");
        parameterArea.append("<ipAddress>203.0.113.9</ipAddress>");
        parameterArea.append("</checkAunjaiRegistration>");
        parameterArea.append("</Body>");
        parameterArea.append("</Envelope>");
        return parameterArea.toString();
    }

    @NonNull
    private String getPointApiParameter() {

        StringBuilder msisdnArea = new StringBuilder();
        msisdnArea.append("<msisdn>" + com.cylatra.lib.allforone.config.Mobile.getActiveId(false).getIdNumber() + "</msisdn>");


        // The inner body is built first and then wrapped, giving the same envelope shape as
        // getRegisterApiParameter with getPointAndChance as the operation element.
        StringBuilder pointAndChanceArea = new StringBuilder();
        pointAndChanceArea.append("<getPointAndChance xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">");
        pointAndChanceArea.append(msisdnArea);
        pointAndChanceArea.append("<username>AllForOne</username>");
        pointAndChanceArea.append("<password>PASSWORD_PLACEHOLDER</password>");
        pointAndChanceArea.append("<ipAddress>203.0.113.9</ipAddress>");
        pointAndChanceArea.append("</getPointAndChance>");

        StringBuilder parameterArea = new StringBuilder();
        parameterArea.append("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        parameterArea.append("<Body>");
        parameterArea.append(pointAndChanceArea);
        parameterArea.append("</Body>");
        parameterArea.append("</Envelope>");

        return parameterArea.toString();
    }
}
