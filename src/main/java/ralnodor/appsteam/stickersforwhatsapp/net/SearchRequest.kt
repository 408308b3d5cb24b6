/*
 * Search query data: a keyword plus size, cursor and limit values.
 */
package ralnodor.appsteam.stickersforwhatsapp.net

data class SearchRequest(
    val keyword: String,
    val size: Int,
    val cursor :String,
    val limit: Int
)
