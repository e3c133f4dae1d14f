/*
 * Delivers a video-call status response together with an integer error code.
 */
package th.co.bribeza.kyc_lib.callback;

import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus;

public interface ServiceCallback {
    void onReturn(ResponseSendVideoCallStatus object, int errorCode);
}
