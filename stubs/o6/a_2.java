// Stands in for com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adUnitId, request, callback).
package o6;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class a_2 {
    public static void a(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd.load(context, adUnitId, request, callback);
    }
}
