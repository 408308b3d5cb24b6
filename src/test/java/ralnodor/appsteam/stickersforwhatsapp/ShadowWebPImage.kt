// Stands in for the device's native WebP decoder (Fresco's WebPImage/WebPFrame over libstatic-webp): Robolectric's Skia decodes.
package ralnodor.appsteam.stickersforwhatsapp

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import com.facebook.animated.webp.WebPFrame
import com.facebook.animated.webp.WebPImage
import com.facebook.imagepipeline.common.ImageDecodeOptions
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Used in place of WebPImage wherever it is registered as a Robolectric shadow; each image holds
 * one decoded bitmap, so every frame shows the same picture.
 */
@Implements(WebPImage::class)
class ShadowWebPImage {
    private lateinit var bitmap: Bitmap

    /**
     * Builds a WebPFrame on a zero native handle by reflection and gives its shadow this image's
     * bitmap, whatever the index.
     */
    @Implementation
    fun getFrame(index: Int): WebPFrame =
        ReflectionHelpers.callConstructor(WebPFrame::class.java, ClassParameter.from(Long::class.javaPrimitiveType, 0L))
            .also { Shadow.extract<ShadowWebPFrame>(it).bitmap = bitmap }

    companion object {
        @JvmStatic
        @Implementation
        fun createFromByteArray(bytes: ByteArray, options: ImageDecodeOptions?): WebPImage = WebPImage().also {
            // Bytes that BitmapFactory cannot decode throw IllegalArgumentException rather than
            // leave bitmap unset.
            Shadow.extract<ShadowWebPImage>(it).bitmap =
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IllegalArgumentException("not a WebP image")
        }
    }
}

@Implements(WebPFrame::class)
class ShadowWebPFrame {
    lateinit var bitmap: Bitmap

    /**
     * Scales the whole bitmap into (0, 0, width, height) of target: a 512×512 bitmap rendered at
     * 96, 96 fills only the top-left 96×96 of a larger target.
     */
    @Implementation
    fun renderFrame(width: Int, height: Int, target: Bitmap) =
        Canvas(target).drawBitmap(bitmap, null, Rect(0, 0, width, height), null)
}
