package norterio

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper (and lets the stand-in server answer) until [done] holds, for up to 20 s (a loaded machine answers slowly). */
fun settle(done: () -> Boolean): Boolean {
    repeat(1000) {
        ShadowLooper.idleMainLooper()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** The next activity the screen started, once it started one. */
fun Activity.awaitStarted(): Intent? {
    var next: Intent? = null
    settle { next = shadowOf(this).nextStartedActivity; next != null }
    return next
}

/** Every activity the screen started, once [count] of them are started. */
fun Activity.awaitAllStarted(count: Int): List<Intent> {
    val started = mutableListOf<Intent>()
    settle {
        while (true) started += shadowOf(this).nextStartedActivity ?: break
        started.size >= count
    }
    return started
}

/** The top of the view in its window. */
fun View.topInWindow(): Int = IntArray(2).also { getLocationInWindow(it) }[1]

/** The bottom of the view in its window. */
fun View.bottomInWindow(): Int = topInWindow() + height

/** The bottom of the screen's action bar in its window (0 without one). */
fun Activity.actionBarBottom(): Int = window.decorView.findViewById<View>(androidx.appcompat.R.id.action_bar)?.bottomInWindow() ?: 0

/** Gives the window a status bar [height] px high (and a navigation bar [navigation] px high), as a phone does, and lays the screen out again. */
fun Activity.statusBar(height: Int, navigation: Int = 0) {
    ViewCompat.dispatchApplyWindowInsets(window.decorView,
        WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, height, 0, 0))
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, navigation)).build())
    ShadowLooper.idleMainLooper()
}

/** Makes FileProvider read its folders anew: it keeps them in a static map, and each test has its own temporary folders. */
fun forgetFileProviderFolders() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
