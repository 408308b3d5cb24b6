/*
 * Reacts to the Mobile Ads SDK finishing its setup by requesting one interstitial ad when the
 * device is online. The load runs only if the shared InterstitialAds state holds no ad and its
 * loadState is at most 1. The result goes to InterstitialAds.LoadCallback, which receives the
 * application context. loadState is then set to 1 whether or not a request was made.
 */
package app.ui.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.InterstitialAds;

import ralnodor.appsteam.stickersforwhatsapp.MainActivity;
import ralnodor.appsteam.stickersforwhatsapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class AdsInitListener implements OnInitializationCompleteListener {

    public final MainActivity activity;

    public AdsInitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Context activity = this.activity;
        int i = MainActivity.defaultIndex;
        // Kotlin null check that throws if the activity reference is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // When the device is offline, no request is built and the method goes straight to setting
        // loadState.
        if (isConnected(applicationContext)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            try {
                // Load an interstitial only while none is held yet
                if (InterstitialAds.interstitialAd == null && InterstitialAds.loadState <= 1) {
                    // The ad unit ID comes from a string resource. Any exception thrown while
                    // starting the load is swallowed, so a failed start still ends with loadState
                    // set to 1 below.
                    InterstitialAd.load(applicationContext, applicationContext.getString(R.string.inst_admob_id), adRequest,
                            new InterstitialAds.LoadCallback(applicationContext));
                }
            } catch (Exception e) {
            }
        }
        // Runs on every path: online or offline, and after a caught exception. A later call sees
        // loadState 1, which still passes the at-most-1 test above.
        InterstitialAds.loadState = 1;
    }

    /** Whether the device has a connected active network. */
    private static boolean isConnected(Context context) {
        // A null ConnectivityManager and a missing active network both count as offline.
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager.class);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
