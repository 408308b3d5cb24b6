/*
 * Serves sticker pack metadata, per-pack sticker lists and sticker image files to other apps
 * through content URIs under a fixed authority. onCreate registers the URI patterns on a
 * UriMatcher shared through the companion object, and query, getType and openAssetFile each
 * dispatch on the code it returns. Every request reloads packs for the identifier in the URI
 * through StickerPackLoader, falling back to an empty list on IOException. The single-pack
 * metadata routes expand the matched pack through StickerDatabase.singlePackList and render it
 * with buildPackCursor. Files are opened read-only from the app's files directory only when they
 * belong to the requested pack, and insert, delete and update all throw.
 */
package ralnodor.appsteam.stickersforwhatsapp.wa

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log

import database.StickerDatabase

import util.CoroutineUtils

import java.io.File
import java.io.IOException

import loader.StickerPackLoader

import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack

@Suppress("unused")
class StickerContentProvider : ContentProvider() {
    // answers a failed load with no packs
    private var stickerPackList: ArrayList<StickerPack> = ArrayList()

    /**
     * Runs when the instance is constructed, ahead of onCreate and any query, so StickerDatabase
     * has its coroutine scope before singlePackList can be reached.
     */
    init {
        StickerDatabase.setScope(CoroutineUtils.scope())
    }

    /**
     * Patterns map URIs to codes, with "*" matching exactly one segment: ".../metadata/abc" gives
     * METADATA_CODE_FOR_SINGLE_PACK and ".../stickers_asset/abc/1.webp" gives STICKERS_FILE_CODE.
     */
    override fun onCreate(): Boolean {
        val authority = CONTENT_PROVIDER_AUT
        // A mismatched authority throws IllegalStateException here, so the provider fails to
        // start.
        if (!authority.startsWith(context!!.packageName)) {
            throw IllegalStateException("your authority ($authority) for the content provider should start with your package name: ${context!!.packageName}")
        }
        //the call to get the metadata for the sticker packs.
        uriMatcher.addURI(authority, METADATA, METADATA_CODE)
        //the call to get the metadata for single sticker pack. * represent the identifier
        uriMatcher.addURI(authority, "$METADATA/*", METADATA_CODE_FOR_SINGLE_PACK)
        // get metadata for single sticker pack if exist
        uriMatcher.addURI(authority, "$METADATA2/*", METADATA_CODE_FOR_SINGLE_PACK2)
        //gets the list of stickers for a sticker pack, * respresent the identifier.
        uriMatcher.addURI(authority, "$STICKERS/*", STICKERS_CODE)
        // sticker files, */* represent the identifier and the file name
        uriMatcher.addURI(authority, "$STICKERS_ASSET/*/*", STICKERS_FILE_CODE)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        val code = uriMatcher.match(uri)
        uri.path
        return when (code) {
            // A request for all packs gets a null cursor rather than an empty one.
            METADATA_CODE -> null

            // Handles the metadata2 route with the same lookup as METADATA_CODE_FOR_SINGLE_PACK;
            // only the MIME type in getType differs.
            METADATA_CODE_FOR_SINGLE_PACK2 -> {
                val identifier = uri.lastPathSegment
                val code2 = uriMatcher.match(uri)
                try {
                    context?.let {
                        val bundle = Bundle()
                        bundle.putString("item_id", identifier)
                        bundle.putString("Method", "getCursorForSingleStickerPackIfExist")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val stickerPackList = loadStickerPacks(identifier)

                // Requires an exact identifier match; packs whose identifier is null are skipped.
                val stickerPack = stickerPackList.firstOrNull {
                    it.identifier?.let { id -> identifier == id } ?: false
                }
                // With no matching pack the cursor still has all columns but zero rows.
                val packs = stickerPack?.let { pack ->
                    StickerDatabase.singlePackList(pack)
                } ?: ArrayList<StickerPack>()
                buildPackCursor(uri, packs)
            }

            METADATA_CODE_FOR_SINGLE_PACK -> {
                val identifier = uri.lastPathSegment
                val code2 = uriMatcher.match(uri)
                try {

                    context?.let {
                        val bundle = Bundle()
                        bundle.putString("item_id", identifier)
                        bundle.putString("Method", "getCursorForSingleStickerPack")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val stickerPackList = loadStickerPacks(identifier)

                if (stickerPackList.isEmpty()) {
                    identifier?.startsWith("p_")
                }

                val stickerPack = stickerPackList.firstOrNull {
                    it.identifier?.let { id -> identifier == id } ?: false
                }

                val packs = stickerPack?.let { pack ->
                    StickerDatabase.singlePackList(pack)
                } ?: ArrayList<StickerPack>()
                buildPackCursor(uri, packs)
            }
            // Returns one row per sticker of the first pack whose identifier equals the last path
            // segment; an unknown identifier yields an empty cursor.
            STICKERS_CODE -> {
                val identifier = uri.lastPathSegment
                val cursor = MatrixCursor(
                    arrayOf(
                        KEY_STICKER_FILE_NAME_IN_QUERY,
                        KEY_STICKER_FILE_EMOJI_IN_QUERY
                    )
                )

                for (pack in loadStickerPacks(identifier)) {
                    if (identifier != pack.identifier) continue

                    for (sticker in pack.stickers) {
                        try {
                            // A sticker with null or empty emojis gets a default emoji added to
                            // the loaded object before its row is built.
                            if (sticker.emojis != null) {
                                if (sticker.emojis!!.isEmpty()) {
                                    sticker.addEmoji("😂")
                                }
                            } else {
                                sticker.addEmoji("😂")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val emojis = sticker.emojis!!
                        // At most three emojis are joined, so ["a","b","c","d"] becomes "a,b,c".
                        val limitedEmojis = emojis.take(3)

                        cursor.addRow(
                            arrayOf(
                                sticker.sid,
                                TextUtils.join(",", limitedEmojis)
                            )
                        )
                    }

                    // Pads a non-empty pack to at least three rows with fixed file names: one
                    // sticker gains both extra rows, two gain one, three or more gain none, and an
                    // empty pack stays empty.
                    if (cursor.count >= 1) {
                        if (cursor.count < 2) {
                            cursor.addRow(arrayOf("packsticker1.webp", "\u2764\ufe0f"))
                        }
                        if (cursor.count < 3) {
                            cursor.addRow(arrayOf("packsticker2.webp", "\u2764\ufe0f"))
                        }
                    }

                    // Only the first matching pack is read.
                    break
                }

                cursor.setNotificationUri(context!!.contentResolver, uri)
                cursor
            }
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }


    /**
     * Example for STICKERS_CODE:
     * "vnd.android.cursor.dir/vnd.ralnodor.appsteam.stickersforwhatsapp.stickercontentprovider.stickers".
     */
    override fun getType(uri: Uri): String? {
        // getType must give a type for each code that query or openAssetFile handles.
        return when (uriMatcher.match(uri)) {
            METADATA_CODE -> "vnd.android.cursor.dir/vnd." +
                CONTENT_PROVIDER_AUT +
                "." +
                METADATA
            METADATA_CODE_FOR_SINGLE_PACK -> "vnd.android.cursor.item/vnd." +
                CONTENT_PROVIDER_AUT +
                "." +
                METADATA

            // This literal must stay equal to METADATA2.
            METADATA_CODE_FOR_SINGLE_PACK2 -> "vnd.android.cursor.item/vnd." +
                CONTENT_PROVIDER_AUT +
                ".metadata2"

            STICKERS_CODE -> "vnd.android.cursor.dir/vnd." + CONTENT_PROVIDER_AUT + "." + STICKERS
            STICKERS_FILE_CODE -> "image/webp"
            STICKER_PACK_TRAY_ICON_CODE -> "image/png"
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    /**
     * Only the two file codes are served. Any other URI logs an exception and returns null instead
     * of throwing to the caller.
     */
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        val matchCode = uriMatcher.match(uri)
        if (matchCode == STICKERS_FILE_CODE || matchCode == STICKER_PACK_TRAY_ICON_CODE) {
            val am = context!!.assets
            // Throws IllegalArgumentException unless the path has exactly three segments.
            val pathSegments = getPathSegments(uri)
            return assetFile(uri, am, pathSegments)
        } else {
            try {
                throw UnsupportedUriException(uri.toString())
            } catch (e: UnsupportedUriException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * For "stickers_asset/pack1/a.webp" the last segment "a.webp" is the file name and "pack1" is
     * the identifier.
     */
    private fun assetFile(uri: Uri, am: AssetManager, pathSegments: MutableList<String>): AssetFileDescriptor? {
        val fileName = pathSegments[pathSegments.size - 1]
        val identifier = pathSegments[pathSegments.size - 2]
        if (TextUtils.isEmpty(identifier)) {
            throw IllegalArgumentException("identifier is empty, uri: $uri")
        }
        if (TextUtils.isEmpty(fileName)) {
            throw IllegalArgumentException("file name is empty, uri: $uri")
        }
        //making sure the file that is trying to be fetched is in the list of stickers.
        for (stickerPack in loadStickerPacks(identifier)) {
            if (identifier == stickerPack.identifier) {
                // The name must be the pack's tray image or equal the second component of one of
                // its stickers. Any other name returns null, so only files listed for the pack can
                // be opened.
                if (fileName == stickerPack.trayImageFile || stickerPack.stickers.any { it.component2() == fileName }) {

                    try {
                        // Reads from <filesDir>/stickerpacks/<identifier>/<fileName>. The unknown
                        // length makes readers read to end of file.
                        val cacheDir = "${context!!.filesDir.absolutePath}/stickerpacks"
                        val file = File("$cacheDir/$identifier", fileName)
                        return AssetFileDescriptor(
                            ParcelFileDescriptor.open(
                                file,
                                ParcelFileDescriptor.MODE_READ_ONLY
                            ), 0, AssetFileDescriptor.UNKNOWN_LENGTH
                        )
                    } catch (e: Exception) {
                        // An open failure is printed and falls through to break, so the method
                        // returns null. The Log.e call runs only if printing itself throws.
                        try {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            Log.e(context!!.packageName, "IOException when getting asset file, uri:$uri", e)
                        }
                    }
                    // Stops after the first pack whose identifier matches, whether or not the file
                    // opened.
                    break
                }
            }
        }
        return null
    }

    /**
     * Keeps later indexing by size-1 and size-2 in range.
     */
    private fun getPathSegments(uri: Uri): MutableList<String> {
        val pathSegments = uri.pathSegments
        if (pathSegments.size != 3) {
            throw IllegalArgumentException("path segments should be 3, uri is: $uri")
        }
        return pathSegments
    }

    /**
     * The provider is read-only; every write call throws UnsupportedOperationException.
     */
    override fun insert(uri: Uri, cv: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not supported")
    }

    override fun delete(uri: Uri, s: String?, strings: Array<String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }

    override fun update(uri: Uri, cv: ContentValues?, s: String?, strings: Array<String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }

    class UnsupportedUriException(message: String?) : Exception(message)

    /**
     * A null identifier or context throws NullPointerException, which is not caught. Only an
     * IOException from the loader is caught, and it returns the empty stickerPackList field.
     */
    fun loadStickerPacks(identifier: String?): ArrayList<StickerPack> {
        return try {
            StickerPackLoader.load(context!!, identifier!!)
        } catch (e: IOException) {
            e.printStackTrace()
            stickerPackList
        }
    }

    /**
     * The thirteen columns and the thirteen builder.add calls below are positional, so changing
     * one list without the other shifts every later value.
     */
    fun buildPackCursor(uri: Uri, packs: List<StickerPack?>): MatrixCursor {
        val cursor = MatrixCursor(
            arrayOf(
                KEY_STICKER_PACK_IDENTIFIER_IN_QUERY,
                KEY_STICKER_PACK_NAME_IN_QUERY,
                KEY_STICKER_PACK_PUBLISHER_IN_QUERY,
                KEY_STICKER_PACK_ICON_IN_QUERY,
                KEY_ANDROID_PLAY_STORE_LINK_IN_QUERY,
                KEY_IOS_APP_DOWNLOAD_LINK_IN_QUERY,
                KEY_STICKER_PACK_PUBLISHER_EMAIL,
                KEY_STICKER_PACK_PUBLISHER_WEBSITE,
                KEY_STICKER_PACK_PRIVACY_POLICY_WEBSITE,
                KEY_STICKER_PACK_LICENSE_AGREEMENT_WEBSITE,
                KEY_IMAGE_DATA_VERSION,
                WHATSAPP_WILL_NOT_CACHE_STICKERS_KEY,
                KEY_ANIMATED_STICKER_PACK
            )
        )
        for (stickerPack in packs) {
            val builder = cursor.newRow()

            // A null entry in packs throws NullPointerException here.
            builder.add(stickerPack!!.identifier)
            builder.add(stickerPack.name)
            try {
                // When publisherOwner is "-" and the publisher differs from the default_publisher
                // string, the default is prefixed. With a default of "X" and a publisher of "Y"
                // the column reads "X * Y". Any exception falls back to the bare publisher.
                builder.add(
                    if (stickerPack.publisherOwner == "-" &&
                        context != null &&
                        stickerPack.publisher != context?.getString(R.string.default_publisher)
                    ) {
                        "${context?.getString(R.string.default_publisher)} * ${stickerPack.publisher}"
                    } else {
                        stickerPack.publisher
                    }
                )
            } catch (e: Exception) {
                builder.add(stickerPack.publisher)
            }
            builder.add(stickerPack.trayImageFile)
            builder.add(stickerPack.androidPlayStoreLink)

            builder.add(stickerPack.iosAppStoreLink)
            builder.add(stickerPack.publisherEmail)
            builder.add(stickerPack.publisherWebsite)
            builder.add(stickerPack.privacyPolicyWebsite)
            builder.add(stickerPack.licenseAgreementWebsite)
            builder.add(stickerPack.imageDataVersion)
            // Boolean flags are written as 1 or 0.
            builder.add(if (stickerPack.avoidCache) 1 else 0)
            builder.add(if (stickerPack.isAnimated) 1 else 0)
        }
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    /**
     * Everything here is static, so the UriMatcher is shared by all instances and is filled only
     * by onCreate.
     */
    companion object {
        // authority of this content provider
        const val CONTENT_PROVIDER_AUT = "ralnodor.appsteam.stickersforwhatsapp.stickercontentprovider"

        // path segments and match codes of the calls to the content provider
        private const val METADATA = "metadata"
        /**
         * Path segment for the second single-pack metadata route.
         */
        private const val METADATA2 = "metadata2"
        private const val METADATA_CODE = 1
        private const val METADATA_CODE_FOR_SINGLE_PACK = 2
        /**
         * Codes only need to be distinct ints; 6 is METADATA2's code.
         */
        private const val METADATA_CODE_FOR_SINGLE_PACK2 = 6
        private const val STICKERS = "stickers"
        /**
         * Public so other code can build file URIs of the form
         * stickers_asset/<identifier>/<fileName>.
         */
        const val STICKERS_ASSET = "stickers_asset"
        private const val STICKERS_CODE = 3
        private const val STICKERS_FILE_CODE = 4
        private const val STICKER_PACK_TRAY_ICON_CODE = 5

        // cursor columns
        private const val KEY_STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier"
        private const val KEY_STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name"
        private const val KEY_STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher"
        private const val KEY_STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon"
        private const val KEY_ANDROID_PLAY_STORE_LINK_IN_QUERY = "android_play_store_link"
        private const val KEY_IOS_APP_DOWNLOAD_LINK_IN_QUERY = "ios_app_download_link"
        private const val KEY_STICKER_PACK_PUBLISHER_EMAIL = "sticker_pack_publisher_email"
        private const val KEY_STICKER_PACK_PUBLISHER_WEBSITE = "sticker_pack_publisher_website"
        private const val KEY_STICKER_PACK_PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy_website"
        private const val KEY_STICKER_PACK_LICENSE_AGREEMENT_WEBSITE = "sticker_pack_license_agreement_website"
        private const val KEY_IMAGE_DATA_VERSION = "image_data_version"
        private const val WHATSAPP_WILL_NOT_CACHE_STICKERS_KEY = "whatsapp_will_not_cache_stickers"
        private const val KEY_ANIMATED_STICKER_PACK = "animated_sticker_pack"
        private const val KEY_STICKER_FILE_NAME_IN_QUERY = "sticker_file_name"
        private const val KEY_STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji"

        //the path for the queries to the contentprovider
        private val METADATA_URI = Uri.Builder().scheme(
            ContentResolver.SCHEME_CONTENT
        ).authority(
            CONTENT_PROVIDER_AUT
        ).appendPath(
            METADATA
        ).build()
        /**
         * NO_MATCH makes unregistered URIs return -1, which reaches the else branches or the
         * unsupported-URI path.
         */
        val uriMatcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    }
}
