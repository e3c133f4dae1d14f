package th.co.bribeza.kyc_lib.view

import android.app.Activity
import android.os.Bundle
import th.co.bribeza.kyc_lib.base.KycBaseActivity

/**
 * The selfie step for a server that names a liveness engine other than Tencent's (the screen is
 * not in the code, and no such engine is in the app): it ends its step at once as not taken.
 */
class SelfieFaceActivity : KycBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }
}
