/*
 * Serializable list-item contract exposing an optional list of integer genreIds.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import java.io.Serializable

interface RecyclerItem: Serializable {
    val genreIds: List<Int>?
}
