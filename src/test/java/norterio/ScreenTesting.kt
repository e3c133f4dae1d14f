package norterio

import android.app.Activity
import android.content.Intent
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
