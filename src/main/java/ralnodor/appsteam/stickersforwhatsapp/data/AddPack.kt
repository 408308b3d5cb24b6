/*
 * Serializable identifier and name of a pack, so it can travel in Intent extras.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import java.io.Serializable

data class AddPack(
    val identifier: String,
    val name: String,
) : Serializable
