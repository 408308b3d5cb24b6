/*
 * Returns the FirebaseStorage instance bound to the given bucket URL.
 */
package storage

import com.google.firebase.storage.FirebaseStorage

fun toStorage(url: String): FirebaseStorage = FirebaseStorage.getInstance(url)
