/*
 * Packages one StickerPack into a navigation action. actionId names the action from resources, and
 * each read of arguments builds a fresh Bundle that holds the pack under the key "pack". Equality
 * and hashing look only at the pack, so two actions for equal packs are interchangeable.
 */
package app.coroutines

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack

class ActionPacksToPackDetails(val pack: StickerPack) : NavDirections {
    override val actionId: Int = R.id.action_packsFragment_to_packDetailsFragment

    override fun toString(): String {
        return "ActionPacksFragmentToPackDetailsFragment(pack=${pack})";
    }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the StickerPack class, so Parcelable wins when both interfaces
            // are implemented; with neither, the failure comes only when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(StickerPack::class.java)) {
                result.putParcelable("pack", pack as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StickerPack::class.java)) {
                result.putSerializable("pack", pack as Serializable)
            } else {
                throw UnsupportedOperationException(
                    StickerPack::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun hashCode(): Int = pack.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionPacksToPackDetails) return false
        if (pack != other.pack) return false
        return true
    }
}
