/*
 * Callback contract that hands a caller a raw response body together with its HTTP status code.
 */
package th.co.bribeza.kyc_lib.network;

public interface HttpResponseHandler {
    void onReturn(String raw,int statusCode);
}
