/*
 * Forms content URIs whose path is the asset segment, then the pack identifier, then the file
 * name, and reads files back through them.
 */
package app.stickerpacks

import android.content.ContentResolver
import android.net.Uri
import ralnodor.appsteam.stickersforwhatsapp.wa.StickerContentProvider

/**
 * The provider's stickers_asset URIs of a pack's files (tray or sticker), and reading them back.
 */
object StickerUris {
    fun fileUri(identifier: String?, fileName: String?): Uri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(StickerContentProvider.CONTENT_PROVIDER_AUT).appendPath(StickerContentProvider.STICKERS_ASSET)
        .appendPath(identifier).appendPath(fileName).build()

    /**
     * The !! throws if the resolver returns no stream, and use closes the stream even when reading
     * fails.
     */
    fun readStickerFile(identifier: String, fileName: String, resolver: ContentResolver): ByteArray =
        resolver.openInputStream(fileUri(identifier, fileName))!!.use { it.readBytes() }
}
