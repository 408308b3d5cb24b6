package app.ui.listeners;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.InterstitialAds;

import ralnodor.appsteam.stickersforwhatsapp.MainActivity;
import ralnodor.appsteam.stickersforwhatsapp.R;

/**
 * Runs once ad initialization completes. Requests an interstitial when the check on the
 * application context passes.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

    public final MainActivity activity;

    public AdsInitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Context activity = this.activity;
        int i = MainActivity.defaultIndex;
        tc.i_2.f("this$0", activity);
        Context applicationContext = activity.getApplicationContext();
        tc.i_2.e("applicationContext", applicationContext);
        if (g4.b_2.C0(applicationContext)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            try {
                // Load an interstitial only while none is held yet
                if (InterstitialAds.interstitialAd == null && InterstitialAds.loadState <= 1) {
                    o6.a_2.a(applicationContext, applicationContext.getString(R.string.inst_admob_id), adRequest,
                            new InterstitialAds.LoadCallback(applicationContext));
                }
            } catch (Exception e) {
            }
        }
        // Set after the guard above has read the old value. It is set whether or not a load was
        // requested.
        InterstitialAds.loadState = 1;
    }
}
