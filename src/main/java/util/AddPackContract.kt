/*
 * Turns an AddPack into the WhatsApp enable-pack intent and hands the raw answer back unchanged.
 */
package util

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import ralnodor.appsteam.stickersforwhatsapp.data.AddPack
import ralnodor.appsteam.stickersforwhatsapp.wa.StickerContentProvider

class AddPackContract : ActivityResultContract<AddPack, ActivityResult>() {
    /**
     * Three extras name the pack by id and display name and give StickerContentProvider's
     * authority.
     */
    override fun createIntent(context: Context, input: AddPack) =
        Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
            .putExtra("sticker_pack_id", input.identifier)
            .putExtra("sticker_pack_authority", StickerContentProvider.CONTENT_PROVIDER_AUT)
            .putExtra("sticker_pack_name", input.name)

    /**
     * Code and data pass through unchanged, so callbacks can read the validation_error extra.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
