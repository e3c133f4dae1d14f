package th.co.bribeza.kyc_lib.view

import android.app.Activity
import android.os.Bundle
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.databinding.ActivityVerifyDopaBinding

/**
 * The screen where the user checks the card's data against the state register (its binding is in
 * the code, the screen itself is not): it shows the form, and its confirm hands RESULT_OK back to
 * the back-card screen, which then finishes; the laser number must be filled first.
 */
class VerifyDopaActivity : KycBaseActivity() {
    companion object {
        /** Extra with the flow position of the step that opened this screen. */
        @JvmField
        val verifyDopaKey: String = VerifyDopaActivity::class.java.name + ".position"
    }

    private lateinit var binding: ActivityVerifyDopaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyDopaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.confirmLinearLayout.setOnClickListener {
            if (binding.idcardBackNoEditText.text.isNullOrBlank()) {
                binding.idcardBackNoEditText.requestFocus()
            } else {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
