/*
 * Copies each pack entry of PacksManager's stored file into a new StickerPack, field by field.
 */
package loader

import android.content.Context
import app.stickerpacks.PacksManager
import java.io.IOException
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack

/**
 * Reads a pack's contents.json (as PacksManager writes it) into StickerPacks with their stickers.
 */
object StickerPackLoader {
    @Throws(IOException::class)
    fun load(context: Context, identifier: String): ArrayList<StickerPack> {
        // A null read becomes an IOException, so callers catch one failure type.
        val packFile = PacksManager.readPackFile(context, identifier)
            ?: throw IOException("no readable contents.json for pack $identifier")
        // Every pack in the file is returned, not just the one named by identifier.
        return packFile.sticker_packs.mapTo(ArrayList()) { p ->
            StickerPack().apply {
                this.identifier = p.identifier
                name = p.name
                publisher = p.publisher
                publisherEmail = p.publisher_email
                publisherWebsite = p.publisher_website
                publisherOwner = p.publisher_owner
                privacyPolicyWebsite = p.privacy_policy_website
                licenseAgreementWebsite = p.license_agreement_website
                imageDataVersion = p.image_data_version
                avoidCache = p.avoid_cache
                trayImageFile = p.tray_image_file
                isAnimated = p.animated_sticker_pack
                // These links come from the file, not the pack entry, so every pack read from one
                // file shares them.
                androidPlayStoreLink = packFile.android_play_store_link
                iosAppStoreLink = packFile.ios_app_store_link
                // Each sticker copies its pack's name, identifier and animated flag. It is
                // appended to the list the new StickerPack already holds.
                p.stickers.mapTo(stickers) { Sticker(0, it.image_file, p.name, p.identifier, "", 0, p.animated_sticker_pack, it.emojis) }
            }
        }
    }
}
