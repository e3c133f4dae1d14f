package norterio

import android.os.Bundle
import androidx.navigation.NavArgs

/** The game page's arguments (gamification_nav_graph): the page to start on, if any. */
data class GamificationFragmentArgs(val pageId: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("pageId", pageId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamificationFragmentArgs {
            bundle.classLoader = GamificationFragmentArgs::class.java.classLoader
            return GamificationFragmentArgs(bundle.getString("pageId"))
        }
    }
}

/** The games' web page: its address and title. */
data class WebViewBaseFragmentArgs(val url: String, val title: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
        putString("title", title)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewBaseFragmentArgs {
            bundle.classLoader = WebViewBaseFragmentArgs::class.java.classLoader
            val url = requireNotNull(bundle.getString("url")) { "Argument \"url\" is marked as non-null but was passed a null value." }
            return WebViewBaseFragmentArgs(url, bundle.getString("title"))
        }
    }
}

/** The close-confirm dialog: its title, the two options' labels, backgrounds and colours (0: the layout's). */
data class CloseConfirmDialogFragmentArgs(
    val title: String? = null,
    val firstOptionText: String? = null,
    val secondOptionText: String? = null,
    val firstOptionBackground: Int = 0,
    val secondOptionBackground: Int = 0,
    val firstOptionTextColor: Int = 0,
    val secondOptionTextColor: Int = 0,
    val cancelable: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("firstOptionText", firstOptionText)
        putString("secondOptionText", secondOptionText)
        putInt("firstOptionBackground", firstOptionBackground)
        putInt("secondOptionBackground", secondOptionBackground)
        putInt("firstOptionTextColor", firstOptionTextColor)
        putInt("secondOptionTextColor", secondOptionTextColor)
        putBoolean("cancelable", cancelable)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CloseConfirmDialogFragmentArgs {
            bundle.classLoader = CloseConfirmDialogFragmentArgs::class.java.classLoader
            return CloseConfirmDialogFragmentArgs(
                bundle.getString("title"),
                bundle.getString("firstOptionText"),
                bundle.getString("secondOptionText"),
                bundle.getInt("firstOptionBackground"),
                bundle.getInt("secondOptionBackground"),
                bundle.getInt("firstOptionTextColor"),
                bundle.getInt("secondOptionTextColor"),
                bundle.getBoolean("cancelable", true)
            )
        }
    }
}
