// Stand-in for Firebase Storage (FirebaseStorage, StorageReference): a bucket and references into it, no transfers.
package com.google.firebase.storage

class FirebaseStorage private constructor(private val url: String) {
    val reference: StorageReference
        get() = StorageReference(url.trimEnd('/'))

    companion object {
        @JvmStatic
        fun getInstance(url: String): FirebaseStorage = FirebaseStorage(url)
    }
}

class StorageReference internal constructor(private val url: String) {
    fun child(pathString: String) = StorageReference(url + "/" + pathString.trim('/'))
}
