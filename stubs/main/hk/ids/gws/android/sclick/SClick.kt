/*
 * Stand-in for the SClick library (hk.ids.gws.android.sclick), which no registry serves:
 * check(tag) refuses a second call with the same tag within a short interval.
 */
package hk.ids.gws.android.sclick

import android.os.SystemClock

object SClick {
    private const val INTERVAL_MS = 500L
    private val mLastClicks = HashMap<String, Long>()

    @JvmStatic
    fun check(tag: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = mLastClicks[tag]
        if (last != null && now >= last && now - last < INTERVAL_MS) return false
        mLastClicks[tag] = now
        return true
    }
}
