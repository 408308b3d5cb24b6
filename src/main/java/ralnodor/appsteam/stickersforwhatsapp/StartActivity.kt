/*
 * Acts as a launch screen that either forwards an incoming link or, after a short pause, sets up
 * Firebase Remote Config and moves on to MainActivity. When the starting intent carries both
 * "action" and "link" extras, it opens the link in whatever app handles ACTION_VIEW and closes
 * without touching Remote Config. Otherwise a coroutine tied to the activity lifecycle waits 1.5
 * s, configures Remote Config, starts a fetch and opens MainActivity without waiting for that
 * fetch to finish.
 */
package ralnodor.appsteam.stickersforwhatsapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.listeners.RemoteConfigFailureListener
import app.ui.listeners.RemoteConfigFetchListener
import ralnodor.appsteam.stickersforwhatsapp.databinding.ActivityStartBinding

class StartActivity : AppCompatActivity() {
    /**
     * Taken when the activity is constructed, before the initializeApp call made later in
     * onCreate.
     */
    var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    companion object {
        const val initialIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.WHITE
        super.onCreate(savedInstanceState)

        ActivityStartBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }


        // Both extras must be present; an action other than ACTION_VIEW still finishes the
        // activity without opening anything.
        if (intent.hasExtra("action") && intent.hasExtra("link")) {
            if (intent.getStringExtra("action") == Intent.ACTION_VIEW) {
                val intent = Intent(Intent.ACTION_VIEW)
                // getIntent() is needed here because the local val named intent shadows the
                // activity's own intent property.
                intent.data = Uri.parse(getIntent().getStringExtra("link"))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            finish()
        } else {
            // Running in lifecycleScope means the delay and every step after it are cancelled if
            // the activity is destroyed first.
            lifecycleScope.launch {
                delay(1500)

                FirebaseApp.initializeApp(this@StartActivity)
                FirebaseRemoteConfig.getInstance()

                val configSettings = remoteConfigSettings {
                    // 72000 s is 20 hours between allowed fetches; a fetch gives up after 60 s.
                    minimumFetchIntervalInSeconds = 72000L
                    fetchTimeoutInSeconds = 60L
                }
                remoteConfig.setConfigSettingsAsync(configSettings)
                remoteConfig.setDefaultsAsync(hashMapOf<String, Any>("storage_bucket" to "gs://YOUR_STORAGE_BUCKET"))
                // The fetch is asynchronous, so its listeners can fire after this activity has
                // already finished.
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(RemoteConfigFetchListener(this@StartActivity))
                    .addOnFailureListener(RemoteConfigFailureListener())

                startActivity(Intent(this@StartActivity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Inside apply, intent still refers to the starting intent, so its action is
                    // passed on to MainActivity.
                    action = intent.action
                })

                finish()

                overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
            }

        }

    }

}
