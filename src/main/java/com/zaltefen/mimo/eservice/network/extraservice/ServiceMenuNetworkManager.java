/*
 * Sends the service-menu requests through the shared ServiceMenuNetworkService client and reports
 * each outcome on the bus. A successful reply is posted as the result object itself. A failure
 * becomes an error event when its body parses as the expected result type, and a
 * service-unavailable event otherwise. getErrorDao and getStringBody do that parsing for both
 * failure paths.
 */
package com.zaltefen.mimo.eservice.network.extraservice;

import com.zaltefen.mimo.eservice.network.common.BaseServiceManager;
import com.zaltefen.mimo.eservice.network.extraservice.model.EncryptTextBody;
import com.zaltefen.mimo.eservice.network.extraservice.model.EncryptTextResult;
import com.zaltefen.mimo.eservice.network.extraservice.model.PageSettingsMenuResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class ServiceMenuNetworkManager extends BaseServiceManager {

    private static ServiceMenuNetworkManager serviceManager;
    /**
     * Static and null unless set; while it is null, the shared service builds its own client. A
     * non-null value replaces that client on the next call.
     */
    private static ServiceMenuNetworkInterface networkInterface;

    public static final String SERVICE_NAME_GET_PAGE_SETTING = "page_settings_menu";
    public static final String SERVICE_NAME_ENCRYPT_TEXT = "encrypt_text";

    public static ServiceMenuNetworkManager getInstance() {
        if( serviceManager == null ) {
            serviceManager = new ServiceMenuNetworkManager();
        }
        return serviceManager;
    }

    /**
     * Writes the static field, so the interface applies to every user of getInstance.
     */
    public ServiceMenuNetworkManager setNetworkInterface(ServiceMenuNetworkInterface serviceMenuNetwork) {
        this.networkInterface = serviceMenuNetwork;
        return this;
    }

    public void getPageSettingsMenu() {

        // Nothing is sent when the base check fails, and this method posts no event in that case.
        if(super.checkNetworkAvailable()) {

            ServiceMenuNetworkService.getInstance().getConnection(networkInterface)
                    .getPageSettingsMenu(Mobile.getMobileNumber(), new Callback<PageSettingsMenuResult>() {
                        @Override
                        public void success(PageSettingsMenuResult result, Response response) {
                            LogUtil.getInstance().printResponse(response, SERVICE_NAME_GET_PAGE_SETTING, Mobile.getMobileNumber());
                            // The result is posted as received, with no null or result-code check,
                            // unlike the failure path.
                            AISBusProvider.getBusProvider().post(result);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // A null error skips parsing and goes straight to service-unavailable.
                            if(error == null) {
                                ServiceUnavailableEvent unavailableEvent = new ServiceUnavailableEvent(SERVICE_NAME_GET_PAGE_SETTING);
                                AISBusProvider.getBusProvider().post(unavailableEvent);
                            } else {
                                // An error body that parses into the result type becomes a
                                // NetworkErrorEvent with its code, description and developer
                                // message. Any other failure falls back to service-unavailable.
                                PageSettingsMenuResult result = getErrorDao(error, PageSettingsMenuResult.class);
                                if(result == null) {
                                    ServiceUnavailableEvent unavailableEvent = new ServiceUnavailableEvent(SERVICE_NAME_GET_PAGE_SETTING);
                                    AISBusProvider.getBusProvider().post(unavailableEvent);
                                } else {
                                    NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_GET_PAGE_SETTING)
                                            .setStatusCode(result.getResultCode())
                                            .setMessage(result.getResultDescription())
                                            .setStatusMessage(result.getDeveloperMessage());
                                    AISBusProvider.getBusProvider().post(event);
                                }
                            }

                        }
                    });

        }

    }

    public void encryptText() {

        if(super.checkNetworkAvailable()) {

            // The request body always carries the fixed value "ONLINE_TRACKING".
            EncryptTextBody encryptTextBody = new EncryptTextBody("ONLINE_TRACKING");

            ServiceMenuNetworkService.getInstance().getConnection(networkInterface)
                    .encryptText(Mobile.getMobileNumber(),
                            encryptTextBody,
                            new Callback<EncryptTextResult>() {
                                @Override
                                public void success(EncryptTextResult result, Response response) {
                                    LogUtil.getInstance().printResponse(response, SERVICE_NAME_ENCRYPT_TEXT, Mobile.getMobileNumber());
                                    AISBusProvider.getBusProvider().post(result);
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    // No separate null check is needed here. getStringBody returns
                                    // null for a null error, so getErrorDao returns null and the
                                    // else branch posts service-unavailable, the same outcome as
                                    // the explicit check in getPageSettingsMenu.
                                    EncryptTextResult result = getErrorDao(error, EncryptTextResult.class);
                                    if(result != null) {
                                        NetworkErrorEvent event = new NetworkErrorEvent(SERVICE_NAME_ENCRYPT_TEXT)
                                                .setStatusCode(result.getResultCode())
                                                .setStatusMessage(result.getDeveloperMessage())
                                                .setMessage(result.getResultDescription());
                                        AISBusProvider.getBusProvider().post(event);
                                    } else {
                                        ServiceUnavailableEvent unavailableEvent = new ServiceUnavailableEvent(SERVICE_NAME_ENCRYPT_TEXT);
                                        AISBusProvider.getBusProvider().post(unavailableEvent);
                                    }

                                }
                            });

        }

    }

    /**
     * Returns null when the error has no body. An empty body string also yields null from Gson,
     * and a body that cannot be parsed as JSON also yields null.
     */
    public <T> T getErrorDao(RetrofitError error, Class<T> classOfT) {
        // A failure without a response or body stops here, before a Gson instance is made.
        String json = getStringBody(error);
        if( json == null ) {
            return null;
        } else {
            Gson gson = new Gson();
            try {
                // JsonSyntaxException, which Gson throws for malformed text, is a subclass of
                // JsonParseException, so it is caught below.
                return gson.fromJson(json, classOfT);
            } catch (JsonParseException e) {
                return null;
            }
        }
    }

    /**
     * Get error response body as string, or null if there is none
     */
    public String getStringBody(RetrofitError error) {
        String bodyString = null;
        // Each link is checked, so a failure with no response, or a response without a body,
        // returns null instead of throwing.
        if( error != null && error.getResponse() != null && error.getResponse().getBody() != null ) {
            // The body is read as a TypedByteArray, and its bytes are decoded with the platform
            // default charset.
            bodyString = new String( ((TypedByteArray) error.getResponse().getBody()).getBytes() );
        }
        return bodyString;
    }

}
