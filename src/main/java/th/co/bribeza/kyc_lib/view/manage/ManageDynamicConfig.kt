/*
 * Runs a configurable KYC flow. The shared flowStep list names the steps in order, and
 * intentDynamic maps the entry at a position to an ID-card front, card-back, selfie or
 * mobile-number screen. Each launched screen gets position + 1 as an extra. Launches use a
 * launcher from setRegisterResult, so a child that returns RESULT_OK also closes the activity that
 * launched it. Once no step is left, the flow ends through the KYC log service or by finishing
 * directly.
 */
package th.co.bribeza.kyc_lib.view.manage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.strings.NativeStringDecoder
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.CaptureIDCardActivity
import th.co.bribeza.kyc_lib.view.CaptureIDCardBackActivity
import th.co.bribeza.kyc_lib.view.MobilePhoneNumberActivity
import th.co.bribeza.kyc_lib.view.SelfieFaceActivity
import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity

class ManageDynamicConfig {
    companion object {
        /**
         * Ordered step identifiers, shared process-wide. Fill this before calling intentDynamic;
         * while it is empty, every position takes the end-of-flow branch.
         */
        var flowStep = arrayListOf<String>()
    }
    /**
     * Opens the card-back capture with the next index and the card holder's name, ID number and
     * birth date as extras.
     */
    private fun backIdCardFlow(activity: ComponentActivity, position: Int, rs: ActivityResultLauncher<Intent>, nameTh:String? = NativeStringDecoder.decrypt("Hxu"), idNumber:String? = NativeStringDecoder.decrypt("Hxu"), dateOfBirthEn:String? = NativeStringDecoder.decrypt("Hxu")){
        val intent = Intent(activity, CaptureIDCardBackActivity::class.java)
        intent.putExtra(NativeStringDecoder.decrypt("HxH"), position + 1)
        intent.putExtra(NativeStringDecoder.decrypt("Hxa"), nameTh)
        intent.putExtra(NativeStringDecoder.decrypt("Hxk"), idNumber)
        intent.putExtra(NativeStringDecoder.decrypt("Hxf"), dateOfBirthEn)
        rs.launch(intent)
    }

    /**
     * The next index is stored under CaptureIDCardActivity.CaptureIDCardKey.
     */
    private fun idCardFlow(activity: ComponentActivity, position: Int, rs: ActivityResultLauncher<Intent>){
        val intent = Intent(activity, CaptureIDCardActivity::class.java)
        intent.putExtra(CaptureIDCardActivity.CaptureIDCardKey, position + 1)
        rs.launch(intent)
    }

    /**
     * Picks the selfie screen by ValueTemp.livenessSDK. A match opens
     * PrepareSelfieTencentLivenessActivity, and any other value opens SelfieFaceActivity. Both get
     * the transaction ID and position + 1.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun selfieFlow(activity: Activity, position: Int, rs: ActivityResultLauncher<Intent>, transactionID: String?) {
        if (ValueTemp.livenessSDK == NativeStringDecoder.decrypt("Hx6")) {
            val intent = Intent(activity, PrepareSelfieTencentLivenessActivity::class.java)
            intent.putExtra(NativeStringDecoder.decrypt("Hxy"), position + 1)
            intent.putExtra(NativeStringDecoder.decrypt("Hx1"), transactionID)
            rs.launch(intent)
        }
        else {
            val intent = Intent(activity, SelfieFaceActivity::class.java)
            intent.putExtra(NativeStringDecoder.decrypt("Hx1"), transactionID)
            intent.putExtra(NativeStringDecoder.decrypt("Hxn"), position + 1)
            // Only this branch marks the current activity RESULT_OK before launching, and it does
            // not finish the activity here.
            activity.setResult(Activity.RESULT_OK, activity.intent)
            rs.launch(intent)
        }
    }

    /**
     * The mobile number and the KYC reference each get the same decoded prefix.
     */
    private fun updateMobileNoFlow(activity: ComponentActivity, position: Int, rs: ActivityResultLauncher<Intent>, mobileNu: String, kycRef: String){
        val intent = Intent(activity, MobilePhoneNumberActivity::class.java)
        intent.putExtra(NativeStringDecoder.decrypt("HxG"), position + 1)
        intent.putExtra(NativeStringDecoder.decrypt("Hxp"), "${NativeStringDecoder.decrypt("Hx7")}${mobileNu}")
        intent.putExtra(NativeStringDecoder.decrypt("HxM"), "${NativeStringDecoder.decrypt("Hx7")}${kycRef}")
        rs.launch(intent)
    }

    /**
     * Not every branch uses every argument. Name, ID and birth date go only to the card-back step,
     * transactionID to the selfie step, and mobileNu and kycRef to the mobile step. kycRef and
     * relativeLayout choose how the flow ends.
     */
    fun intentDynamic(activity: ComponentActivity, position: Int, rs: ActivityResultLauncher<Intent>, nameTh:String? = NativeStringDecoder.decrypt("HxL"), idNumber:String? = NativeStringDecoder.decrypt("HxL"), dateOfBirthEn:String? = NativeStringDecoder.decrypt("HxL"), transactionID: String? = NativeStringDecoder.decrypt("HxE"), relativeLayout: RelativeLayout?= null, kycRef: String = NativeStringDecoder.decrypt("HxL"), mobileNu: String = NativeStringDecoder.decrypt("HxL")){
        // A position equal to or past flowStep.size means no step remains. Example: with size 3,
        // position 3 ends the flow.
        if(position < flowStep.size){
            when (flowStep[position]) {
                NativeStringDecoder.decrypt("Hx5") -> {
                    idCardFlow(activity, position, rs)
                }
                NativeStringDecoder.decrypt("HxY") -> {
                    selfieFlow(activity, position, rs, transactionID)
                }
                NativeStringDecoder.decrypt("HxS") -> {
                    // The back capture opens only when typeCard equals the front-card step's
                    // identifier. For any other card type the back step is skipped.
                    if(ValueTemp.typeCard== NativeStringDecoder.decrypt("Hx5")){
                        backIdCardFlow(activity, position, rs, nameTh, idNumber, dateOfBirthEn)
                    }else {
                        // When the back is skipped and a selfie comes next, the selfie runs at
                        // position + 1. Example: back at 1 and selfie at 2 opens the selfie with
                        // next index 3. Any other following step ends the flow.
                        if (position + 1 < flowStep.size) {
                            if (flowStep[position + 1] == NativeStringDecoder.decrypt("HxY")) {
                                selfieFlow(activity, position + 1, rs, transactionID)
                            } else {
                                LogDebug().showError(NativeStringDecoder.decrypt("Hxj"), "${NativeStringDecoder.decrypt("Hx2")}$position${NativeStringDecoder.decrypt("Hxd")}${flowStep.size}")
                                // If kycRef differs from the decoded constant, the flow ends
                                // through callServiceProfileGetCheckKycLog. Otherwise the activity
                                // just finishes. Both paths set RESULT_OK first.
                                if(kycRef!=NativeStringDecoder.decrypt("Hxs")) {
                                    activity.setResult(Activity.RESULT_OK, activity.intent)
                                    ServiceUtil().callServiceProfileGetCheckKycLog(activity, relativeLayout, kycRef)
                                }else{
                                    activity.setResult(Activity.RESULT_OK, activity.intent)
                                    activity.finish()
                                }
                            }
                        } else {
                            LogDebug().showError(NativeStringDecoder.decrypt("Hxj"), "${NativeStringDecoder.decrypt("Hx2")}$position${NativeStringDecoder.decrypt("Hxd")}${flowStep.size}")
                            if(kycRef!=NativeStringDecoder.decrypt("Hxs")) {
                                activity.setResult(Activity.RESULT_OK, activity.intent)
                                ServiceUtil().callServiceProfileGetCheckKycLog(activity, relativeLayout, kycRef)
                            }else{
                                activity.setResult(Activity.RESULT_OK, activity.intent)
                                activity.finish()
                            }
                        }
                    }
                }
                NativeStringDecoder.decrypt("Hxr") ->{
                    updateMobileNoFlow(activity, position, rs, mobileNu, kycRef)
                }
                else -> {
                    // An unknown step identifier is only logged. Nothing is launched, and the
                    // activity stays open.
                    LogDebug().showError(NativeStringDecoder.decrypt("Hxj"), "${NativeStringDecoder.decrypt("Hx2")}$position${NativeStringDecoder.decrypt("Hxd")}${flowStep.size}")
                }
            }
        }else{
            LogDebug().showError(NativeStringDecoder.decrypt("Hxj"), NativeStringDecoder.decrypt("Hxg"))
            if(kycRef!=NativeStringDecoder.decrypt("Hxs")) {
                activity.setResult(Activity.RESULT_OK, activity.intent)
                ServiceUtil().callServiceProfileGetCheckKycLog(activity, relativeLayout, kycRef)
            }else{
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
        }
    }

    /**
     * AndroidX requires this registration before the activity is started. Any result code other
     * than RESULT_OK leaves the activity open.
     */
    fun setRegisterResult(activity: ComponentActivity): ActivityResultLauncher<Intent>{
        val rs = activity.registerForActivityResult(StartActivityForResult()) {
            if(it.resultCode == Activity.RESULT_OK){
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
        }
        return rs
    }

    fun setRegisterResult2(v: ActivityResultLauncher<Intent>): ActivityResultLauncher<Intent>{
        return v
    }


}
