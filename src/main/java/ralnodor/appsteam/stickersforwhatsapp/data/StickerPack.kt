/*
 * Holds one sticker pack's metadata as a mutable, Serializable data class, and keeps the pack's
 * stickers in a separate list property.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import java.io.Serializable
import java.util.Date

data class StickerPack(
    var identifier: String,
    var name: String,
    var publisher: String,
    var publisherEmail: String,
    var publisherWebsite: String,
    var privacyPolicyWebsite: String,
    var licenseAgreementWebsite: String,
    var imageDataVersion: String,
    var avoidCache: Boolean,
    var publisherOwner: String,
    var trayImageFile: String,
    var androidPlayStoreLink: String,
    var iosAppStoreLink: String,
    var isAnimated: Boolean,
    var stickersCount: Long,

    var createDate: Date,
    var lastUpdateDate: Date,

    var tags: MutableList<String>,
    var previewImages: MutableList<String>,

    var isWhiteListed: Boolean,
) : Serializable {
    /**
     * The no-argument form fills in defaults: version "1", owner "-", tray "tray.webp", animated
     * true, zero stickers, both dates set to now, and empty lists.
     */
    constructor() : this("", "", "", "", "", "", "",
        "1", false, "-", "tray.webp", "", "", true, 0L,
        Date(), Date(), ArrayList(), ArrayList(), false,
    )

    /**
     * Because it is declared in the body, stickers is left out of the generated equals, hashCode,
     * toString and copy.
     */
    var stickers: ArrayList<Sticker> = ArrayList()
}
