/*
 * Handles a ServiceCallback reply for PrepareSelfieTencentLivenessActivity: it picks a redirect
 * URL from the response or a fallback, stores it in VerifyKYC.redirectURL, then finishes the
 * activity.
 */
package th.co.bribeza.kyc_lib.view.tencent

import android.app.Activity

import app.strings.NativeStringDecoder

import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.utils.ValueTemp

class SwitchAppCallback(private val activity: PrepareSelfieTencentLivenessActivity) :
    ServiceCallback {
    override fun onReturn(any: ResponseSendVideoCallStatus, what: Int) {
        // On a match, the URL joins redirectUrl with ValueTemp.resultCode, resultMessage and
        // transactionId, placing decoded separators between them.
        if (any.resultCode == NativeStringDecoder.decode("HUF")) {
            // If data or redirectUrl is null, the nullable String plus puts the text null at the
            // start of the URL.
            VerifyKYC.redirectURL =
                any.data?.redirectUrl + NativeStringDecoder.decode("HUv") + ValueTemp.resultCode + NativeStringDecoder.decode("HUm") + ValueTemp.resultMessage + NativeStringDecoder.decode(
                    "HUA"
                ) + ValueTemp.transactionId
        } else {
            VerifyKYC.redirectURL = NativeStringDecoder.decode("HUo")
        }
        val intentResult = activity.intent
        activity.setResult(Activity.RESULT_OK, intentResult)
        activity.finish()
    }
}
