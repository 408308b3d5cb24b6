// Stand-in for Firebase Auth (FirebaseAuth, FirebaseUser, AuthResult, GetTokenResult): anonymous sign-in on the device.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        // Completes at once with a locally made uid, no server.
        if (currentUser == null) currentUser = FirebaseUser(UUID.randomUUID().toString().replace("-", ""))
        return Tasks.forResult(object : AuthResult {})
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor(val uid: String) {
    /**
     * Not a signed JWT, unlike Firebase's tokens.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(
        GetTokenResult(Base64.encodeToString("anonymous:$uid".toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE))
    )
}

interface AuthResult

class GetTokenResult(val token: String?)
