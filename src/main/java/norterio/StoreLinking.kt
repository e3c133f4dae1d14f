package norterio

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import javax.inject.Inject

/** A page outside the app (a store's page), by its address. */
class UrlNavigation private constructor(val url: String) {
    companion object {
        fun forUrl(url: String) = UrlNavigation(url)
    }
}

/** Opens [UrlNavigation] pages for [fragment] in the app that shows them. */
class UrlNavigator(private val fragment: Fragment) {
    fun navigate(target: UrlNavigation) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target.url)))
    }
}

/** The store linking page takes no arguments. */
class StoreLinkingFragmentArgs : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StoreLinkingFragmentArgs()
    }
}

/** The store linking page: its button asks to open the store's page. */
class StoreLinkingViewModel @Inject constructor() : ViewModel() {
    private val openStoreLink = SingleLiveEvent<Unit>()

    fun openStoreLinkEvent(): LiveData<Unit> = openStoreLink

    fun onOpenStoreClick() = openStoreLink.call()
}
