/*
 * Runs CaptureIDCardActivity.callServiceApi on an AsyncTask background thread and returns a fixed
 * decoded string as the task's result.
 */
package th.co.bribeza.kyc_lib.view

import android.annotation.SuppressLint
import android.os.AsyncTask
import app.strings.NativeStringDecoder

@SuppressLint("StaticFieldLeak")
class CaptureIDCardCallServiceTask(private val activity: CaptureIDCardActivity) : AsyncTask<String, Void, String>() {

    override fun doInBackground(vararg params: String?): String {
        this.activity.callServiceApi()
        return NativeStringDecoder.decrypt("H4M7")
    }

    override fun onPostExecute(result: String?) {
    }

}
