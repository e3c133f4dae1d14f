/*
 * Handles a ServiceCallback reply for PrepareSelfieTencentLivenessActivity, setting
 * VerifyKYC.redirectURL from the reply or a fallback before closing the activity.
 */
package th.co.bribeza.kyc_lib.view.tencent

import android.app.Activity

import app.strings.NativeStringDecoder

import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.utils.ValueTemp

class TimeoutCallback(private val activity: PrepareSelfieTencentLivenessActivity) :
    ServiceCallback {
    override fun onReturn(any: ResponseSendVideoCallStatus, what: Int) {
        // ValueTemp must already hold resultCode, resultMessage and transactionId before this
        // runs, because they are read only at this point to build the URL.
        if (any.resultCode == NativeStringDecoder.decode("HUkE")) {
            VerifyKYC.redirectURL =
                any.data?.redirectUrl + NativeStringDecoder.decode("HUk6") + ValueTemp.resultCode + NativeStringDecoder.decode("HUk1") + ValueTemp.resultMessage + NativeStringDecoder.decode(
                    "HUky"
                ) + ValueTemp.transactionId
        } else {
            VerifyKYC.redirectURL = NativeStringDecoder.decode("HUkn")
        }
        // The result is RESULT_OK with the launch intent in both branches, and finish() closes the
        // screen straight after.
        val intentResult = activity.intent
        activity.setResult(Activity.RESULT_OK, intentResult)
        activity.finish()
    }
}
