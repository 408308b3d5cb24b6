/*
 * Adds, removes and rewrites sticker packs kept as files under the app's private files directory,
 * one folder per pack identifier. Each folder holds the sticker WebP files, a tray.webp icon, a
 * contents.json listing the pack and its stickers, and a contents2.json holding the serialized
 * StickerPack. addSticker downloads one sticker, stores it, creates the tray icon if the pack has
 * none, and writes contents.json. syncPack and syncStickerPack rebuild contents.json from the
 * database. removeSticker edits contents.json in place and then calls bumpPackVersion, which
 * raises image_data_version by one.
 */
package app.stickerpacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.Glide
import com.facebook.animated.webp.WebPImage
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.Icon
import ralnodor.appsteam.stickersforwhatsapp.data.PackFile
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPacks
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase

object PacksManager {

    @JvmStatic
    fun tryAddSticker(sticker: Sticker, stickerPack: StickerPack, context: Context): Sticker? {
        // Any exception thrown out of addSticker becomes null here, so callers only have to check
        // the result.
        return try {
            addSticker(sticker, stickerPack, context)
        } catch (error: Exception) {
            null
        }
    }

    @JvmStatic
    fun addSticker(sticker: Sticker, stickerPack: StickerPack, context: Context): Sticker? {
        return try {
            try {
                // Logged before the sid is replaced below, so crash reports record the catalog sid
                // and not the generated file name.
                FirebaseCrashlytics.getInstance().log("sid: ${sticker.sid}")
            } catch (error: Exception) {
                error.printStackTrace()
            }
            // Glide's future get() blocks the calling thread until the download finishes and
            // returns Glide's cached copy of the file. If the download fails, the exception goes
            // to the outer catch, which retries on the other host.
            val sourceStickerFile = Glide.with(context).downloadOnly().load(sticker.resourceUrl).dontTransform().submit().get()
            val uuidStr = UUID.randomUUID().toString()
            sticker.id = 0
            // Every add gets a fresh random name, for example "<uuid>.webp", so adding the same
            // catalog sticker twice produces two separate files and never overwrites one.
            sticker.sid = "$uuidStr.webp"
            sticker.packId = stickerPack.identifier
            sticker.packName = stickerPack.name

            val packDir = getPackDirectory(context, stickerPack.identifier)
            val stickerFile = File(packDir, sticker.sid)
            copyFile(sourceStickerFile, stickerFile)

            val trayFile = File(packDir, "tray.webp")
            // The tray icon is only created when the folder has none, so in practice the first
            // sticker stored in a pack supplies it.
            if (!trayFile.exists()) {
                try {
                    // Only the first frame is rendered, at 256x256, so animated stickers also
                    // produce a still tray image.
                    val decoder = WebPImage.createFromByteArray(stickerFile.readBytes(), ImageDecodeOptions.defaults())
                    val w = 256
                    val h = 256
                    val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    decoder.getFrame(0).renderFrame(w, h, bmp)
                    saveTrayImage(stickerPack, stickerPack.identifier, bmp, context)
                } catch (e: UnsatisfiedLinkError) {
                    // Fall back to a bundled tray icon
                    try {
                        // UnsatisfiedLinkError is an Error and not an Exception, so it needs its
                        // own catch to reach this fallback when the native WebP decoder cannot
                        // load. The asset name depends on whether the sticker is animated.
                        copyTrayFromAssets(
                            stickerPack.identifier,
                            when (sticker.animated) {
                                true -> "tray_animated.webp"
                                false -> "tray.webp"
                            },
                            context
                        )
                    } catch (error: Exception) {
                    }
                } catch (e: Exception) {
                    // Covers decode failures and the exception saveTrayImage throws when
                    // createTrayImage returns null. Failures in the fallback copy are ignored,
                    // which can leave the pack without a tray.webp.
                    try {
                        copyTrayFromAssets(
                            stickerPack.identifier,
                            when (sticker.animated) {
                                true -> "tray_animated.webp"
                                false -> "tray.webp"
                            },
                            context
                        )
                    } catch (error: Exception) {
                    }
                }
            }
            // contents.json is rebuilt from this one sticker only, so after this call the file
            // lists just the sticker that was added.
            writePackContents(stickerPack, listOf(sticker), context)
            // Returns the same object passed in, now carrying the new sid, the pack id and name,
            // and id reset to 0.
            sticker
        } catch (error: Exception) {
            // The second attempt repeats the whole add with the URL moved to the other CDN host.
            // The sticker fields are assigned again, so a half-finished first attempt is
            // overwritten.
            try {
                try {
                    FirebaseCrashlytics.getInstance().log("sid: ${sticker.sid}")
                } catch (error: Exception) {
                    error.printStackTrace()
                }
                // Retry with the URL switched to the other host
                val mono2 = sticker.resourceUrl.contains("primaryhost.example")
                // For example, a URL on the primary host is rewritten to the mirror, and any other
                // URL has the mirror swapped for the primary. If neither host appears in the URL,
                // replace changes nothing and the same URL is fetched again.
                val BASE_URL = if (mono2) "https://cdn.primaryhost.example" else "https://cdn.mirrorhost.example"
                val BASE_URL_OPPOSITE = if (mono2) "https://cdn.mirrorhost.example" else "https://cdn.primaryhost.example"
                val sourceStickerFile = Glide.with(context).downloadOnly()
                    .load(sticker.resourceUrl.replace(BASE_URL, BASE_URL_OPPOSITE)).dontTransform().submit().get()
                val uuidStr = UUID.randomUUID().toString()
                sticker.id = 0
                sticker.sid = "$uuidStr.webp"
                sticker.packId = stickerPack.identifier
                sticker.packName = stickerPack.name

                val packDir = getPackDirectory(context, stickerPack.identifier)
                val stickerFile = File(packDir, sticker.sid)
                copyFile(sourceStickerFile, stickerFile)

                val trayFile = File(packDir, "tray.webp")
                if (!trayFile.exists()) {
                    try {
                        val decoder = WebPImage.createFromByteArray(stickerFile.readBytes(), ImageDecodeOptions.defaults())
                        val w = 256
                        val h = 256
                        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                        decoder.getFrame(0).renderFrame(w, h, bmp)
                        saveTrayImage(stickerPack, stickerPack.identifier, bmp, context)
                    } catch (e: UnsatisfiedLinkError) {
                        try {
                            copyTrayFromAssets(
                                stickerPack.identifier,
                                when (sticker.animated) {
                                    true -> "tray_animated.webp"
                                    false -> "tray.webp"
                                },
                                context
                            )
                        } catch (error: Exception) {
                        }
                    } catch (e: Exception) {
                        try {
                            copyTrayFromAssets(
                                stickerPack.identifier,
                                when (sticker.animated) {
                                    true -> "tray_animated.webp"
                                    false -> "tray.webp"
                                },
                                context
                            )
                        } catch (error: Exception) {
                        }
                    }
                }
                // Same contents.json rewrite as the first attempt.
                writePackContents(stickerPack, listOf(sticker), context)
                sticker
            } catch (error: Exception) {
                // null means both hosts failed, or the file copy or contents write failed after
                // the retry.
                null
            }
        }
    }

    @JvmStatic
    fun removeSticker(context: Context, identifier: String?, imageFile: String?) {
        // A null identifier throws here, and the exception is not caught inside this method.
        val packFile = readPackFile(context, identifier!!)
        val packDir = getPackDirectory(context, identifier)
        // With no readable contents.json nothing is changed, including any image file.
        packFile ?: return
        if (packFile.sticker_packs.isEmpty()) return
        // Only the first entry of sticker_packs is treated as this pack.
        val stickerPacks = packFile.sticker_packs[0]

        // Find the icon with matching image_file and remove it from the list
        val stickerToRemove = stickerPacks.stickers.find { it.image_file == imageFile }
        // If no entry matches, the list stays as it was, but the file is still rewritten and the
        // version is still bumped below.
        if (stickerToRemove != null) {
            packFile.sticker_packs[0].stickers.remove(stickerToRemove)
            val imageFileObj = File(getPackDirectory(context, identifier), imageFile!!)
            if (imageFileObj.exists()) {
                imageFileObj.delete()
            }
        }

        // If the sticker pack has no more stickers, delete the pack's files and return
        if (packFile.sticker_packs[0].stickers.size == 0) {
            // After the last sticker is removed, the whole folder goes. If deletion throws,
            // execution falls through and writes a contents.json with an empty sticker list.
            try {
                deletePackFiles(context, identifier)
                return
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
        // Serialized before the write, so the edited in-memory packFile is what reaches disk.
        val jsonString = Gson().toJson(packFile, PackFile::class.java)
        try {
            // A write failure reaches the catch below, so the version bump is skipped.
            val file = File(packDir, "contents.json")
            FileWriter(file).use { writer -> writer.write(jsonString) }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            // bumpPackVersion reads back the contents.json just written, so it must run after the
            // write above.
            bumpPackVersion(context, identifier)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    @JvmStatic
    fun readPackFile(context: Context, identifier: String): PackFile? {
        val stringBuilder = StringBuilder()
        try {
            // getPackDirectory creates the folder, so asking about an unknown identifier leaves an
            // empty directory behind.
            val contentFile = File(getPackDirectory(context, identifier), "contents.json")
            if (!contentFile.exists()) return null
            val reader = BufferedReader(
                InputStreamReader(FileInputStream(File(getPackDirectory(context, identifier), "contents.json")))
            )
            // Lines are joined without separators, which Gson accepts because JSON line breaks are
            // only whitespace between tokens.
            reader.use {
                while (true) {
                    val line = reader.readLine() ?: break
                    stringBuilder.append(line)
                }
            }
            // Gson returns null for an empty file, and callers treat that the same as a missing
            // file.
            val packFile = Gson().fromJson(stringBuilder.toString(), PackFile::class.java)
            return packFile
        } catch (e: Exception) {
            // Read or parse errors are reported as null instead of being thrown.
            return null
        }

    }

    suspend fun syncPack(identifier: String, context: Context) {
        try {
            FirebaseCrashlytics.getInstance().log("sync: $identifier")
        } catch (error: Exception) {
            error.printStackTrace()
        }
        // The database instance is fetched only on first use, which is the DAO call below.
        val database by lazy { EmoDatabase.getInstance(context) }

        val stickerPackExtended = database.getStickerDao().getStickerPackByIdentifier(identifier)
        stickerPackExtended.name
        stickerPackExtended.imageDataVersion
        val stickers: List<Sticker> = database.getStickerDao().getStickersByPackId(identifier)


        // Rewrites contents.json and contents2.json from the pack and sticker rows held in the
        // database.
        writePackContents(stickerPackExtended, stickers, context)
    }

    suspend fun syncStickerPack(stickerPack: StickerPack, context: Context) {
        val database by lazy { EmoDatabase.getInstance(context) }
        try {
            FirebaseCrashlytics.getInstance().log("sync")
        } catch (error: Exception) {
            error.printStackTrace()
        }

        // The lookup may yield no pack for this identifier.
        var stickerPackExtended: StickerPack = database.getStickerDao().getStickerPackByIdentifier(stickerPack.identifier)
        // If no row was found, reading a property fails, and control moves to the catch, which
        // inserts the given pack.
        try {
            stickerPackExtended.name
            stickerPackExtended.imageDataVersion
        } catch (error: java.lang.Exception) {
            try {
                // Inserts the caller's pack and reads it back. If this also fails, the original
                // lookup result is kept and passed on to writePackContents.
                database.getStickerDao().insertStickerPack(stickerPack)
                stickerPackExtended = database.getStickerDao().getStickerPackByIdentifier(stickerPack.identifier)
            } catch (error: Exception) {
            }
        }

        val stickers: List<Sticker> = database.getStickerDao().getStickersByPackId(stickerPack.identifier)
        writePackContents(stickerPackExtended, stickers, context)
    }

    @JvmStatic
    fun getPackDirectory(context: Context, identifier: String): File {
        // For example, identifier "abc" maps to <filesDir>/stickerpacks/abc. mkdirs runs on every
        // call, so each caller gets an existing directory.
        val packDir = File(context.filesDir.absolutePath + "/stickerpacks", identifier).also { it.mkdirs() }
        return packDir
    }

    @JvmStatic
    fun writePackContents(stickerPack: StickerPack, stickers: List<Sticker>, context: Context) {
        // ios_app_store_link is always written as an empty string.
        val packFile = PackFile()
        packFile.apply {
            android_play_store_link = stickerPack.androidPlayStoreLink
            ios_app_store_link = ""
        }
        val stickerPacks = StickerPacks()
        stickerPacks.apply {
            animated_sticker_pack = stickerPack.isAnimated
            identifier = stickerPack.identifier
            publisher_owner = stickerPack.publisherOwner
            name = stickerPack.name
            // A null or empty publisher is replaced with the default_publisher string resource.
            publisher = if (stickerPack.publisher?.isNotEmpty() == true) {
                stickerPack.publisher
            } else {
                context.getString(R.string.default_publisher)
            }
            tray_image_file =
                "tray.webp"
            avoid_cache = false
            // The version is copied as given. Only bumpPackVersion changes it.
            image_data_version = stickerPack.imageDataVersion
            this.stickers = ArrayList()
        }
        // Stickers keep the order of the input list, and each entry points at the file named by
        // its sid.
        for (sticker in stickers) {
            val icon = Icon()
            icon.image_file = sticker.sid

            // A sticker with no emojis gets one default emoji. One with five emojis keeps only its
            // first three.
            if (sticker.emojis.isNullOrEmpty()) {
                icon.emojis.add("😂")
            } else {
                val iterator = sticker.emojis!!.iterator()
                while (iterator.hasNext()) {
                    val emoji = iterator.next()
                    icon.emojis.add(emoji)
                    if (icon.emojis.size == 3) break
                }
            }
            stickerPacks.stickers.add(icon)
        }
        val packDir = getPackDirectory(context, stickerPack.identifier)
        packFile.sticker_packs = ArrayList()
        packFile.sticker_packs.add(stickerPacks)

        val serializedPackFile =
            Gson().toJson(packFile, PackFile::class.java)
        // contents2.json stores the whole StickerPack, separate from the file format used for
        // contents.json.
        val serializedStickerPack = Gson().toJson(stickerPack, StickerPack::class.java)
        try {
            val pack1 = File(packDir, "contents.json")
            // Each file is written in its own try, so a failure on contents.json does not stop
            // contents2.json from being written.
            FileWriter(pack1).use { writer -> writer.write(serializedPackFile) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val pack2 = File(packDir, "contents2.json")
            FileWriter(pack2).use { writer -> writer.write(serializedStickerPack) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(sourceFile: File, destFile: File) {
        // Both streams are closed by use even if a read or write throws. IOException propagates to
        // the caller.
        sourceFile.inputStream().use { input ->
            destFile.outputStream().use { output ->
                val buffer = ByteArray(1024)
                while (true) {
                    val read = input.read(buffer)
                    // read returns -1 at end of stream. With a non-empty buffer this check only
                    // ends the loop there.
                    if (read <= 0) break
                    output.write(buffer, 0, read)
                }
            }
        }
    }

    @JvmStatic
    fun copyTrayFromAssets(identifier: String?, filename: String, context: Context) {
        try {
            // A missing asset or a failed write is caught as IOException and only printed. A null
            // identifier throws outside that catch.
            context.assets.open(filename).use { inputStream ->
                val packDir = PacksManager.getPackDirectory(context, identifier!!)
                val trayFile = File(packDir, "tray.webp")
                FileOutputStream(trayFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read <= 0) break
                        outputStream.write(buffer, 0, read)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun deletePackFiles(context: Context, identifier: String?): Boolean {
        return try {
            // Deletes only direct children, not the contents of subfolders. The return value is
            // whether the folder itself could then be deleted.
            getPackDirectory(context, identifier!!)
                .listFiles()
                .forEach { file ->
                    try {
                        file.delete()
                    } catch (error: Exception) {
                    }
                }
            // A directory is deleted only if it is empty, so a child that failed to delete makes
            // this return false.
            getPackDirectory(context, identifier).delete()
        } catch (error: Exception) {
            error.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun createTrayImage(bmp: Bitmap?, identifier: String, context: Context): File? {
        if (bmp == null) return null

        try {
            val imageWidth = bmp.width
            val imageHeight = bmp.height
            // For example, a 200x100 bitmap gives finalSize 200, widthDif 0 and heightDif 50, so
            // it is centered vertically on a 200x200 square.
            val finalSize = Math.max(imageHeight, imageWidth)
            val widthDif = (finalSize - imageWidth) / 2
            val heightDif = (finalSize - imageHeight) / 2
            var quality = 100
            var bmpStream = ByteArrayOutputStream()
            var resultBitmapByteSize = 51200
            // The square starts transparent, so the padding around a non-square image stays
            // transparent.
            val resultBitmap = Bitmap.createBitmap(finalSize, finalSize, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(bmp, widthDif.toFloat(), heightDif.toFloat(), null)

            // Scaled to the fixed 256x256 tray size without filtering.
            val outputBitmap = Bitmap.createScaledBitmap(resultBitmap, 256, 256, false)
            outputBitmap.compress(Bitmap.CompressFormat.WEBP, quality, bmpStream)
            resultBitmapByteSize = bmpStream.toByteArray().size
            val iterator = resultBitmapByteSize / 50

            // Lower the quality until the tray image fits the size limit
            while (resultBitmapByteSize >= 50 * 1024 && quality > 5) {
                // Each pass recompresses at 5 lower quality: 95, 90, down to 5, which is at most
                // 19 passes. The loop stops once the output is under 50 KiB (51200 bytes).
                bmpStream.close()
                bmpStream = ByteArrayOutputStream()
                quality -= 5
                outputBitmap.compress(Bitmap.CompressFormat.WEBP, quality, bmpStream)
                resultBitmapByteSize = bmpStream.toByteArray().size
            }
            // If even quality 5 is still 50 KiB or more, no file is written and null is returned.
            if (resultBitmapByteSize >= 51200) {
                return null
            }
            val packDir = getPackDirectory(context, identifier)
            val trayFile = File(packDir, "tray.webp")
            // Any existing tray.webp is replaced by the new one.
            trayFile.delete()
            trayFile.createNewFile()
            FileOutputStream(trayFile).use { outputStream -> outputStream.write(bmpStream.toByteArray()) }
            val trayFileSize = trayFile.length()
            // The caller's input bitmap is recycled as well, so it must not be used after a
            // successful call.
            resultBitmap.recycle()
            outputBitmap.recycle()
            bmp.recycle()
            return trayFile
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun saveTrayImage(stickerPack: StickerPack, identifier: String?, bitmap: Bitmap?, context: Context) {
        // A null tray result throws to the caller, so addSticker falls back to the bundled tray
        // and showPopup reports the failure.
        createTrayImage(bitmap, identifier.toString(), context) ?: throw Exception()
    }

    @JvmStatic
    fun bumpPackVersion(context: Context, identifier: String?) {
        // Use the existing readPackFile function to get the packFile
        val packFile = readPackFile(context, identifier!!)
        // With no readable contents.json the version is left unchanged.
        if (packFile == null) return
        val packDir = getPackDirectory(context, identifier)
        // Like removeSticker, this only edits the first pack entry.
        val stickerPacks = packFile.sticker_packs[0]

        val imageDataVersion = stickerPacks.image_data_version

        // The store link is always reset to this app's listing, whatever the file held before.
        packFile.android_play_store_link = "https://play.google.com/store/apps/details?id=ralnodor.appsteam.stickersforwhatsapp"
        packFile.ios_app_store_link = ""

        stickerPacks.apply {
            if (publisher.isNullOrEmpty()) publisher = context.getString(R.string.default_publisher)
            tray_image_file =
                "tray.webp"
            avoid_cache = false
            // For example, "4" becomes "5", and a missing version becomes "3". A non-numeric
            // string makes toInt throw, which is not caught here.
            image_data_version = if (imageDataVersion != null) {
                val version = imageDataVersion.toInt() + 1
                version.toString()
            } else ("3")
        }

        // Serialize the adjusted packFile to JSON
        val serializedPackFile = Gson().toJson(packFile, PackFile::class.java)

        // Write the serialized data back to the file
        try {
            val contentFile = File(packDir, "contents.json")
            // Write failures are only printed, so the caller cannot tell whether the new version
            // was saved.
            FileWriter(contentFile).use { writer -> writer.write(serializedPackFile) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
