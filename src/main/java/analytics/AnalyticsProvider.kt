/*
 * Hands Java callers a static accessor to the default Firebase Analytics instance.
 */
package analytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsProvider {
    @JvmStatic
    fun getAnalytics() = Firebase.analytics
}
