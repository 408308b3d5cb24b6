/*
 * Fetches the emotion list for the device language from the API, stores it in the local database,
 * then rebuilds the view model's list from what the database returns. The network call runs on the
 * IO dispatcher, and any failure there becomes null. On success the adapter is set and a drag help
 * dialog is shown once. On failure the progress bar is hidden and a retry control is shown.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.coroutines.setAdapter
import app.database.DbUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import util.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.EmotionsRequestDataModel

internal suspend fun emotionsLoadJob(activity: HomeFragment) = coroutineScope {
    val emoj = withContext(Dispatchers.IO){
        kotlin.runCatching {
            val lang = activity.resources.configuration.locale.language
            // Logging the language is best effort, so a Crashlytics error does not stop the fetch.
            try {
                FirebaseCrashlytics.getInstance().log("Lang: $lang")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            DbUtil.createApiService("").emotions(
                EmotionsRequestDataModel(
                    lang,
                    "ralnodor.appsteam.stickersforwhatsapp",
                    activity.emotionViewModel.token
                )
            )?.takeIf {
                // Only a 2xx response with a non-null body and emotions list counts; anything else
                // throws, so runCatching yields null.
                it.raw().code in 200..299
            }?.body()?.emotions ?: throw Exception("Err")
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }

    if (emoj != null) {
        withContext(Dispatchers.IO){
            val emotionDao = activity.emoDatabase.value.getStickerDao()
            emotionDao?.insertEmotions(emoj)
            // The list is read back after the insert, so it holds every stored row, not only the
            // fetched ones.
            val loadedEmotions = activity.emoDatabase.value.getStickerDao()?.getEmotions()
            // Clearing first keeps entries from an earlier load from appearing twice.
            activity.emotionViewModel.emotions.clear()
            activity.emotionViewModel.emotions += loadedEmotions!!
            emoj.size
            withContext(Dispatchers.Main){
                // The adapter is set in its own lifecycle-bound coroutine, so this block does not
                // wait for it.
                activity.lifecycleScope.launch(Dispatchers.IO){
                    activity.setAdapter()
                }
                activity.context?.let {
                    if(!CoroutineUtils.getBoolean(it, "drag_help_shown", false)){
                        with(MaterialAlertDialogBuilder(activity.requireContext())) {
                            // The flag is saved before the dialog shows, so the help appears at
                            // most once even if it is never dismissed.
                            activity.context?.let { it1 -> CoroutineUtils.putBoolean(it1, "drag_help_shown", true) }
                            val dialog = this.create()
                            val service =
                                activity.requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            val view: View = service.inflate(R.layout.ref_help, null)
                            dialog.setView(view)
                            dialog.setCancelable(true)
                            dialog.show()
                            val imageView = view.findViewById(R.id.immm) as ImageView
                            // Tapping the image in the help layout closes the dialog.
                            imageView.setOnClickListener { dialog.dismiss() }
                        }
                    }
                }

            }
        }
    } else {
        try {
            with(activity){
                // The retry views are changed only when the fragment reports it is ready.
                if (isFragmentReady()){
                    binding.homeProgressBar.visibility = View.GONE
                    binding.loadAgain.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            // the view may already be gone
        }
    }
}
