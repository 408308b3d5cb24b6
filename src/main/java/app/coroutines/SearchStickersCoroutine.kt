/*
 * Fetches stickers for an emotion on the IO dispatcher and shows them in the fragment's list.
 * Every request failure collapses to null. A list refreshes the adapter's storage, submits the
 * items, toggles the empty view and scrolls to the top. A null result stops the refresh spinner
 * and shows a timed failure dialog.
 */
package app.coroutines

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.database.DbUtil
import storage.toStorage
import util.readStorage
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.EmotionStickersDataModel

internal suspend fun SearchStickersCoroutine(emotionId:Int ,packname:String,frag:SearchByEmotionFragment){
    val stickersList = withContext(Dispatchers.IO) {

        try {

            val request = EmotionStickersDataModel(
                emotionId,
                 "ralnodor.appsteam.stickersforwhatsapp" ,
                packname
            )
            // The device locale's language code selects the API service that is built.
            val language = frag.resources.configuration.locale.language
            // A null response, a failed status and a null body each throw, and the catch below
            // turns them into null.
            val f = DbUtil.createApiService(language).emotionStickers(request) ?: throw Exception("Err")

            if (f.isSuccessful) {
                val dataResponse =
                    f.body() ?: throw Exception("Err")
                dataResponse.stickers
            } else {
                throw (Exception("Err"))
            }

        } catch (ex: Throwable) {

            null
        }
    }

    stickersList?.apply {

        withContext(Dispatchers.Main) {
            try {
                // Runs only while the fragment has a context. It rebuilds the adapter's storage
                // from readStorage through toStorage before the new list is submitted.
                frag.context?.apply {
                    readStorage(this)
                    val stillFav =
                        toStorage(readStorage(this))
                    frag.adapter.storage = stillFav

                }

                frag.adapter.submitList(this@apply)
                val size = this@apply.size
                // If the view has been destroyed, the rest of the UI update is skipped.
                val b = frag.binding?:return@withContext
                b.swipeRefreshLayout.isRefreshing = false
                if (this@apply.isEmpty()) {

                    b.emptyView.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the empty view's space in the layout.
                    b.emptyView.visibility = View.INVISIBLE
                }
                // A 100 ms pause after submitting the list, then the list scrolls back to the
                // first item.
                delay(100)
                frag.binding!!.searchEmojiRecyclerview.scrollToPosition(0)
            } catch (ex: Exception) {
                // failures while updating the list are ignored
            }
        }
    } ?: try {
        // The error UI is only touched while the fragment is attached and still has a binding.
        if (frag.isAdded) {
            val b = frag.binding
            b?.let {
                it.swipeRefreshLayout.isRefreshing = false
              // Shows the failure string in a timed dialog, passing 2000.
              frag.showTimedDialog(2000,R.string.toast_failed)
            }
        } else Unit
    } catch (ex: Exception) {
        // failures while showing the error are ignored
    }
}
