package util

import android.content.Context
import androidx.preference.PreferenceManager

/** The storage bucket Remote Config handed over at start-up (RemoteConfigFetchListener). */
fun readStorage(context: Context) =
    PreferenceManager.getDefaultSharedPreferences(context).getString("storage_bucket", "") ?: ""
