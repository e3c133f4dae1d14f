package norterio

import android.os.Bundle
import androidx.navigation.NavArgs

/** The home host's arguments: a deep link to open once its menus are in. */
data class NavHostActivityArgs(val deepLink: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("deepLink", deepLink) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavHostActivityArgs {
            bundle.classLoader = NavHostActivityArgs::class.java.classLoader
            return NavHostActivityArgs(if (bundle.containsKey("deepLink")) bundle.getString("deepLink") else null)
        }
    }
}
