/*
 * When the service returns, this callback closes CaptureIDCardActivity with RESULT_OK and hands
 * back the activity's own launching intent, whatever the status or index.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus

internal class CaptureIDCardCallback(private val activity: CaptureIDCardActivity): ServiceCallback {

    override fun onReturn(status: ResponseSendVideoCallStatus, index: Int) {
        val view = this.activity.intent
        activity.setResult(Activity.RESULT_OK, view)
        this.activity.finish()
    }
}
