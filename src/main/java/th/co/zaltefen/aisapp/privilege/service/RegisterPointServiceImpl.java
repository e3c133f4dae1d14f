/*
 * Registers the active number for points by posting a hand-built SOAP envelope through the shared
 * web service and turning the reply into a RegisterPointResponse. registerPoint is the case
 * without an ID card and simply delegates with a null card, so both paths share one request
 * builder. getParameter picks the shortcode and cardType from whether a card value is present, and
 * reads the active number at call time.
 */
package th.co.zaltefen.aisapp.privilege.service;

import android.text.TextUtils;

import com.cylatra.lib.allforone.config.Mobile;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

import th.co.zaltefen.aisapp.privilege.model.RegisterPointResponse;
import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;

public class RegisterPointServiceImpl implements RegisterPointService {


    @Override
    public void registerPoint(final Callback<RegisterPointResponse> callback) {
        // Null, not an empty string, selects the REGISTER branch in getParameter.
        registerPointWithIdCard(null, callback);
    }

    @Override
    public void registerPointWithIdCard(String idCard, final Callback<RegisterPointResponse> callback) {
        ApiPrivilegesAIS.getWebService("getPrivilegeInfo")
                .registerPoint(new TypedString(getParameter(idCard)), new retrofit.Callback<ApiPrivilegesAIS.ResponseRegisterPoint>() {
                    @Override
                    public void success(ApiPrivilegesAIS.ResponseRegisterPoint responseRegisterPoint, Response response) {
                        // Copies the four fields of registerPointInfo one by one; a field added to
                        // the reply is not passed on unless it is copied here.
                        RegisterPointResponse registerPointResponse = new RegisterPointResponse();
                        registerPointResponse.setDescription(responseRegisterPoint.registerPointInfo.description);
                        registerPointResponse.setStatus(responseRegisterPoint.registerPointInfo.status);
                        registerPointResponse.setTransactionID(responseRegisterPoint.registerPointInfo.transactionID);
                        registerPointResponse.setMessage(responseRegisterPoint.registerPointInfo.message);

                        callback.success(registerPointResponse);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // The Retrofit error is handed over unchanged.
                        callback.fail(error);
                    }
                });
    }

    private String getParameter(String idCard) {

        StringBuilder parameter = new StringBuilder();
        parameter.append("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        parameter.append("<Body><registerAunjai xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">");

        // The choice is made on null only: an empty string "" is non-null, so it takes the ID card
        // shortcode here and IDCARD below, with an empty idcard element.
        if (idCard != null) {
            parameter.append("<shortcode>" + "*550*1#" + "</shortcode>");
        } else {
            parameter.append("<shortcode>" + "*550#" + "</shortcode>");
        }
        // Read when the body is built, so the number is whichever ID is active at that moment.
        parameter.append("<msisdn>" + Mobile.getActiveId(false).getIdNumber() + "</msisdn>");

        if (idCard != null) {
            parameter.append("<cardType>" + "IDCARD" + "</cardType>");
            // escaped so the entered value cannot alter the SOAP body
            parameter.append("<idcard>" + TextUtils.htmlEncode(idCard) + "</idcard>");
        } else {
            parameter.append("<cardType>" + "REGISTER" + "</cardType>");
            parameter.append("<idcard>" + "" + "</idcard>");
        }
        parameter.append("<username>" + "AllForOne" + "</username>");
        parameter.append("<password>" + "PASSWORD_PLACEHOLDER" + "</password>");
        parameter.append("<ipAddress>" + "10.10.10.10" + "</ipAddress>");
        // These closing tags must mirror the openings above in reverse order for the envelope to
        // be well-formed.
        parameter.append("</registerAunjai>");
        parameter.append("</Body>");
        parameter.append("</Envelope>");

        return parameter.toString();
    }
}
