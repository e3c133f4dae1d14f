/*
 * Interprets server replies and Retrofit failures: it decides whether a result code means success,
 * whether a reply signals an expired or duplicated session, and whether the device has a network.
 * For a RetrofitError, the HTTP body is parsed with Gson, first into the newer DefaultSSBResponse
 * shape and, failing a match, into the older DefaultResponse shape. convertResponse does the
 * reading and parsing for both shapes and yields null when there is no response, no body or an I/O
 * error.
 */
package com.zaltefen.mimo.eservice.network;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cylatra.lib.allforone.util.AISNetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.RetrofitError;
import retrofit.mime.TypedInput;

public class NetworkUtility {

    /**
     * Single shared instance, created lazily by getInstance on its first call.
     */
    private static NetworkUtility networkUtility;

    public static NetworkUtility getInstance(){
        if(networkUtility == null)
            networkUtility = new NetworkUtility();
        return networkUtility;
    }

    /**
     * Null gives false; only the result code SSBREST004, in any letter case, counts as a timeout.
     */
    public boolean isSessionTimeout(DefaultSSBResponse defaultSSBResponse){
        if(defaultSSBResponse == null)
            return false;
        return "SSBREST004".equalsIgnoreCase(defaultSSBResponse.getResultCode());
    }

    /**
     * The older shape also counts SESSION_EXPIRE or SESSION_DUPLICATED in the detail field, again
     * ignoring case.
     */
    public boolean isSessionTimeout(DefaultResponse defaultResponse){
        if(defaultResponse == null)
            return false;
        return "SSBREST004".equalsIgnoreCase(defaultResponse.getResultCode())
                || "SESSION_EXPIRE".equalsIgnoreCase(defaultResponse.getDetail())
                || "SESSION_DUPLICATED".equalsIgnoreCase(defaultResponse.getDetail());

    }

    /**
     * Accepts exactly "000" or "20000"; for example "0000" or null both return false.
     */
    public boolean isSuccess(String resultCode){
        return resultCode != null && ("000".equals(resultCode) || "20000".equals(resultCode));
    }

    public boolean isNetworkAvailable(){
        return AISNetworkInfo.getInstance().isNetworkAvailable();
    }

    /**
     * Tries the newer shape first; if it parses but lacks SSBREST004, the body is parsed again as
     * the older shape.
     */
    public boolean isSessionTimeout(RetrofitError retrofitError){
        if(retrofitError == null)
            return false;

        try{
            DefaultSSBResponse defaultSSBResponse = getResponseFromRetrofitError(retrofitError);

            // Null here means no response, no body or a read error, so no timeout is reported.
            if(defaultSSBResponse == null)
                return false;

            if(isSessionTimeout(defaultSSBResponse))
                return true;

            // Fall back to the older response format
            return isSessionTimeout(getOldResponseFromRetrofitError(retrofitError));

        }catch (JsonSyntaxException we){
            // Fall back to the older response format
            DefaultResponse oldResponse = getOldResponseFromRetrofitError(retrofitError);
            if(oldResponse == null)
                return false;
            return isSessionTimeout(oldResponse);
        }

    }

    private DefaultResponse getOldResponseFromRetrofitError(RetrofitError retrofitError) {
        DefaultResponse defaultResponse = null;
        if(retrofitError.getResponse() != null){
            defaultResponse = this.convertResponse(retrofitError.getResponse().getBody(), DefaultResponse.class);
        }
        return defaultResponse;
    }

    public DefaultSSBResponse getResponseFromRetrofitError(RetrofitError retrofitError){
        DefaultSSBResponse defaultResponse = null;
        if(retrofitError.getResponse() != null){
            defaultResponse = this.convertResponse(retrofitError.getResponse().getBody(), DefaultSSBResponse.class);
        }
        return defaultResponse;
    }

    /**
     * Reads the body line by line, appending the platform line separator after each line, then
     * lets Gson map the text onto clazz; the extra separators are only whitespace to Gson. A
     * JsonSyntaxException from Gson is not caught here and reaches the caller, which
     * isSessionTimeout relies on.
     */
    private <T> T convertResponse(TypedInput body, Class<T> clazz) {
        if (body != null) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(body.in()));
                StringBuilder out = new StringBuilder();
                String newLine = System.getProperty("line.separator");
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line);
                    out.append(newLine);
                }

                String json = out.toString();
                Gson gson = new Gson();
                return gson.fromJson(json, clazz);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached when the body is null or reading failed with an IOException.
        return null;
    }
}
