// Stand-in for firebase-config-ktx: the remoteConfigSettings {} builder.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
