/*
 * Handles a ServiceCallback reply for PrepareSelfieTencentLivenessActivity by writing the shared
 * VerifyKYC.redirectURL, then ending that activity with RESULT_OK.
 */
package th.co.bribeza.kyc_lib.view.tencent

import android.app.Activity

import app.strings.NativeStringDecoder

import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.utils.ValueTemp

class KycTencentFailCallback(private val activity: PrepareSelfieTencentLivenessActivity) :
    ServiceCallback {
    override fun onReturn(any: ResponseSendVideoCallStatus, what: Int) {
        // Only a resultCode equal to this decoded constant builds the URL from the response; any
        // other code, null included, takes the fixed decoded fallback.
        if (any.resultCode == NativeStringDecoder.decode("HUS")) {
            VerifyKYC.redirectURL =
                any.data?.redirectUrl + NativeStringDecoder.decode("HUr") + ValueTemp.resultCode + NativeStringDecoder.decode("HUg") + ValueTemp.resultMessage + NativeStringDecoder.decode(
                    "HUl"
                ) + ValueTemp.transactionId
        } else {
            VerifyKYC.redirectURL = NativeStringDecoder.decode("HU3")
        }
        val intentResult = activity.intent
        // RESULT_OK is returned in both branches, with the activity's own launch intent passed
        // back as the result data.
        activity.setResult(Activity.RESULT_OK, intentResult)
        activity.finish()
    }
}
