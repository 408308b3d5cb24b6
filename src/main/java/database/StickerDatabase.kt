/*
 * Keeps a CoroutineScope set from outside and wraps one pack in a new list.
 */
package database

import kotlinx.coroutines.CoroutineScope
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack

object StickerDatabase {
    private var scope: CoroutineScope? = null

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun singlePackList(pack: StickerPack): ArrayList<StickerPack> = arrayListOf(pack)
}
