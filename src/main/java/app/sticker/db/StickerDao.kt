/*
 * Declares the store of packs, stickers and emotions. One-shot reads and writes are suspend calls,
 * and callers that observe a pack, its stickers or all packs get Flow results.
 */
package app.sticker.db

import kotlinx.coroutines.flow.Flow
import ralnodor.appsteam.stickersforwhatsapp.data.Emotion
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack

interface StickerDao {
    /**
     * Unlike the other writes, it does not suspend, so it runs on the caller's thread.
     */
    fun insertStickerPack(stickerPack: StickerPack)
    suspend fun getEmotions(): List<Emotion>
    suspend fun getNonAnimatedStickerPacks(excludedIdentifier: String, maxStickersCount: Int): List<StickerPack>
    suspend fun getAnimatedStickerPacks(excludedIdentifier: String, maxStickersCount: Int): List<StickerPack>
    suspend fun getStickerPackByIdentifier(identifier: String): StickerPack
    suspend fun getStickersByPackId(packId: String): List<Sticker>
    /**
     * The Flow getters are not suspend: they return at once, and the caller collects the results.
     */
    fun getAllStickerPacksFlow(): Flow<List<StickerPack>>
    suspend fun insertSticker(sticker: Sticker)
    suspend fun deleteSticker(sticker: Sticker)
    fun getStickersFlow(packId: String): Flow<List<Sticker>>
    fun getStickerPackFlow(identifier: String): Flow<StickerPack>
    suspend fun updateSticker(sticker: Sticker)
    suspend fun insertEmotions(list: List<Emotion>)
    suspend fun deleteStickerPack(stickerPack: StickerPack)
    suspend fun updateStickerPack(stickerPack: StickerPack)
}
