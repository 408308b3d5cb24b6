package app.ui.listeners;

import android.content.Context;

import ads.InterstitialAds;
import ads.InterstitialAds$LoadCallback;

import ralnodor.appsteam.stickersforwhatsapp.MainActivity;
import ralnodor.appsteam.stickersforwhatsapp.R;

/**
 * Runs once ad initialization completes. Requests an interstitial when the check on the
 * application context passes.
 */
public final class AdsInitListener implements l6.b_2 {

    public final MainActivity activity;

    public AdsInitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(l6.a_2 status) {
        Context activity = this.activity;
        int i = MainActivity.defaultIndex;
        tc.i_2.f("this$0", activity);
        Context applicationContext = activity.getApplicationContext();
        tc.i_2.e("applicationContext", applicationContext);
        if (g4.b_2.C0(applicationContext)) {
            h6.e_2.a_2 builder = new h6.e_2.a_2();
            h6.e_2 adRequest = new h6.e_2(builder);
            try {
                // Load an interstitial only while none is held yet
                if (InterstitialAds.interstitialAd == null && InterstitialAds.loadState <= 1) {
                    o6.a_2.a(applicationContext, applicationContext.getString(R.string.inst_admob_id), adRequest,
                            new InterstitialAds$LoadCallback(applicationContext));
                }
            } catch (Exception e) {
            }
        }
        // Set after the guard above has read the old value. It is set whether or not a load was
        // requested.
        InterstitialAds.loadState = 1;
    }
}
