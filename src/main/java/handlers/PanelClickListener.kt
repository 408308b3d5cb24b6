/*
 * Opens the privacy-policy URL from string resources when the settings policy panel is clicked.
 */
package handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import ralnodor.appsteam.stickersforwhatsapp.R

/** Kind 4: the settings policy panel opens the privacy-policy page. */
class PanelClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Other kinds do nothing. startActivity throws if no app can view the URL.
        if (kind == 4) fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_url))))
    }
}
