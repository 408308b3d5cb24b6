/*
 * Navigation action from the pack details screen to the edit pack screen, carrying the pack as its
 * only argument. The pack goes into the bundle under the key "pack", as a Parcelable if
 * StickerPack implements it, otherwise as a Serializable; if it implements neither, reading
 * arguments throws. Equality and hash depend only on the pack.
 */
package app.coroutines

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack

class ToEditPackDirections(val pack: StickerPack) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_packDetailsFragment_to_editPackFragment
    }

    /**
     * Builds a new bundle on each read. Parcelable is checked first, so a type that implements
     * both is stored as a Parcelable.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StickerPack::class.java)) {
            result.putParcelable("pack", pack as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StickerPack::class.java)) {
            result.putSerializable("pack", pack as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${StickerPack::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun toString(): String {
        return "ActionPackDetailsFragmentToEditPackFragment(pack=$pack)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToEditPackDirections) return false
        if (pack != other.pack) return false

        return true
    }

    override fun hashCode(): Int {
        return pack.hashCode()
    }
}
