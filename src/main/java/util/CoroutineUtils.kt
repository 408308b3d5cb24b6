/*
 * Holds static helpers for launching coroutines, finding a NavController, and reading or writing
 * the default shared preferences. Each helper is marked JvmStatic so Java calls it without
 * INSTANCE.
 */
package util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Coroutine, navigation and preference helpers shared by the Kotlin and Java sides. */
object CoroutineUtils {
    /** [mask] is the default-argument mask the Java callers pass; it changes nothing. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, coroutine: suspend CoroutineScope.() -> Unit, mask: Int = 3): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = coroutine)

    /**
     * Throws IllegalStateException when the fragment is not hosted under a NavHostFragment.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /**
     * Uses the default shared preferences file, the one setShouldShowRateUs writes and readStorage
     * reads.
     */
    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean) =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue)

    /**
     * apply commits in memory at once and writes to disk in the background.
     */
    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply()

    /** Sets the pref MainActivity reads at launch to offer the rating dialog. */
    @JvmStatic
    fun setShouldShowRateUs(activity: FragmentActivity, value: Boolean) = putBoolean(activity, "vShouldShowRateUs", value)

    /**
     * Each call makes a new scope on the IO dispatcher; its SupervisorJob keeps one failing child
     * from cancelling the others.
     */
    @JvmStatic
    fun scope() = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
