/*
 * Holds a reassignable list of ServerTrendingSticker entries as its only field.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import ralnodor.appsteam.stickersforwhatsapp.net.ServerTrendingSticker

data class NewDataModel(
    var stickers: List<ServerTrendingSticker>
)
