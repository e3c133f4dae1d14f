package norterio

import javax.inject.Inject

/** Compares dotted version names ("10.5.4") part by part, as numbers. */
class VersionComparator @Inject constructor() {

    /** True when [latest] is a newer version than [current]; parts that are no number count as 0. */
    fun isOutdated(current: String, latest: String): Boolean {
        val a = parts(current)
        val b = parts(latest)
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return y > x
        }
        return false
    }

    /** The same question under the name the search result asks it: whether [latest] is newer than [current]. */
    fun isVersionAvailable(current: String, latest: String): Boolean = isOutdated(current, latest)

    private fun parts(version: String) = version.trim().split('.').map { it.trim().toIntOrNull() ?: 0 }
}
