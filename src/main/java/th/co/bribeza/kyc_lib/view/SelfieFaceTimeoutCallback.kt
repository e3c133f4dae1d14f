/*
 * When the service replies, this callback sets VerifyKYC.redirectURL and then closes
 * SelfieFaceActivity with RESULT_OK. If the reply's result code matches a decoded constant, the
 * URL is built from the returned redirectUrl plus the stored result code, message and transaction
 * ID. Any other code sets a fixed decoded value.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity
import app.strings.NativeStringDecoder
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.utils.ValueTemp

internal class SelfieFaceTimeoutCallback(private val activity: SelfieFaceActivity):
    ServiceCallback {

    override fun onReturn(status: ResponseSendVideoCallStatus, index: Int) {
        if(status.resultCode== NativeStringDecoder.decrypt("H46L")){
            // If status.data is null, the string template puts the text "null" where the redirect
            // URL would go.
            VerifyKYC.redirectURL = "${status.data?.redirectUrl}${NativeStringDecoder.decrypt("H46E")}${ValueTemp.resultCode}${NativeStringDecoder.decrypt("H466")}${ValueTemp.resultMessage}${NativeStringDecoder.decrypt("H461")}${ValueTemp.transactionId}"
        }else{
            VerifyKYC.redirectURL = NativeStringDecoder.decrypt("H46y")
        }

        val view = this.activity.intent
        activity.setResult(Activity.RESULT_OK, view)
        this.activity.finish()
    }
}
