/*
 * Two extension functions on CaptureIDCardBackActivity wait five seconds, release the presenter's
 * camera, then launch VerifyDopaActivity for a result. They pass the name, ID number, birth date
 * and flow position. Only hideSubtitleThenOpenVerifyDopa hides the subtitle first.
 */
package th.co.bribeza.kyc_lib.view

import android.content.Intent
import android.view.View
import app.strings.NativeStringDecoder
import kotlinx.coroutines.delay

internal suspend fun CaptureIDCardBackActivity.hideSubtitleThenOpenVerifyDopa(){
    // delay suspends, so these functions must run inside a coroutine.
    delay(5000)
    binding.subtitleTextView.visibility = View.GONE

    // If mPresenter is null, no camera is released, but the launch still happens.
    mPresenter?.destroyCamera()

    val intent = Intent(this, VerifyDopaActivity::class.java)
    intent.putExtra(NativeStringDecoder.decrypt("H4kG"), nameTh)
    intent.putExtra(NativeStringDecoder.decrypt("H4k7"), idNumber)
    intent.putExtra(NativeStringDecoder.decrypt("H4kp"), dateOfBirthEn)
    intent.putExtra(VerifyDopaActivity.verifyDopaKey, positionFlow)
    startActivityForResult(intent, requestCode_HumanityCheckActivity)
}

internal suspend fun CaptureIDCardBackActivity.openVerifyDopa(){
    delay(5000)

    mPresenter?.destroyCamera()

    val intent = Intent(this, VerifyDopaActivity::class.java)
    intent.putExtra(NativeStringDecoder.decrypt("H4yT"), nameTh)
    intent.putExtra(NativeStringDecoder.decrypt("H4yq"), idNumber)
    intent.putExtra(NativeStringDecoder.decrypt("H4ys"), dateOfBirthEn)
    intent.putExtra(VerifyDopaActivity.verifyDopaKey, positionFlow)
    startActivityForResult(intent, requestCode_HumanityCheckActivity)
}
