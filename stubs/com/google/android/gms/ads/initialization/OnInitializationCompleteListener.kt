// Stand-in for Google Mobile Ads' initialization types: OnInitializationCompleteListener and InitializationStatus.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}

/**
 * Has no members, unlike the SDK's InitializationStatus, which offers getAdapterStatusMap.
 */
interface InitializationStatus
