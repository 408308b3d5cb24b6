/*
 * Sets process-wide state when the application starts: the DbUtil base URL from a string resource,
 * a forced light theme, and Fresco initialization on an IO thread.
 */
package ralnodor.appsteam.stickersforwhatsapp

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.database.DbUtil
import com.facebook.drawee.backends.pipeline.Fresco
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class StickersApp : Application() {

    /**
     * SupervisorJob keeps one failing child from cancelling the rest of this scope.
     */
    val scope = CoroutineScope(SupervisorJob())

    override fun onCreate() {
        super.onCreate()
        DbUtil.baseUrl = getString(R.string.base_url)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Fresco starts in the background, so it may not be ready when the first activity is
        // created.
        scope.launch(Dispatchers.IO) {
            initializeFresco()
        }
    }

    private fun initializeFresco() {
        Fresco.initialize(this@StickersApp)
    }
}
