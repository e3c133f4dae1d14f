package norterio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Decides where a link handed to the app leads: "around you" links first need the location; the
 * sign-in link signs in (for a result) or signs in and goes on to its redirect; a link carrying a
 * web page ("url=") opens it in the web view; no link goes home; any other link opens in the app.
 */
class DeepLinkViewModel @Inject constructor() : ViewModel() {

    val uriEvent = SingleLiveEvent<String>()
    val deepLinkEvent = MutableLiveData<String?>()
    val scheduleEvent = SingleLiveEvent<Unit>()
    val homeEvent = SingleLiveEvent<Unit>()
    val uriOpenEvent = SingleLiveEvent<String?>()
    val finishEvent = SingleLiveEvent<Unit>()
    val locationRelatedEvent = SingleLiveEvent<String>()

    /** Handles [uri]; [key] is its host (with its path for web links). */
    fun handleUri(key: String, uri: String) {
        val link = Uri.parse(uri)
        when {
            key.isEmpty() -> homeEvent.call()
            key in LOCATION_HOSTS -> locationRelatedEvent.value = uri
            key == SIGN_IN && link.getQueryParameter("redirect") != null -> uriOpenEvent.value = uri
            key == SIGN_IN -> scheduleEvent.call()
            uri.contains("url=") -> uriEvent.value = uri
            else -> deepLinkEvent.value = uri
        }
    }

    /** The sign-in asked by [scheduleEvent]: signed in goes home, anything else ends here. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_SIGN_IN) return
        if (resultCode == Activity.RESULT_OK) homeEvent.call() else finishEvent.call()
    }

    /** The location can't be read: the link opens without it. */
    fun checkLocationRelated(context: Context, host: String, url: String) {
        deepLinkEvent.value = url
    }

    companion object {
        const val REQUEST_SIGN_IN = 2001
        const val SIGN_IN = "initial_login"
        val LOCATION_HOSTS = setOf("AroundYou", "AroundYouMap")
    }
}
