/*
 * Receives only the row's position, so an implementer looks up the item itself.
 */
package callbacks

/** Item click of the sticker and pack lists, by adapter position. */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
