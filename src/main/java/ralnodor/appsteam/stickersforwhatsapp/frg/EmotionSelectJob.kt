/*
 * Turns the home pager to the list position of the emotion named by the change event.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.sticker.auth.EmotionViewModel

suspend fun emotionSelectJob(frg: HomeFragment, event: EmotionViewModel.EmotionState.Changed) = coroutineScope {
    val emotion = event.emotion
    val item = frg.emotionViewModel.emotions.withIndex().filter {
        it.value.id == emotion.id
    }.map { it.index }[0]
    withContext(Dispatchers.Main){
        frg.binding.viewPager.currentItem = item
    }
}
