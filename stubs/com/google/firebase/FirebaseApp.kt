// Stand-in for Firebase's FirebaseApp (firebase-common): initializeApp of the default app.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var app: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            // Never null here, unlike Firebase without configured options.
            if (app == null) app = FirebaseApp(context.applicationContext)
            return app
        }
    }
}
