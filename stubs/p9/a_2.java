// Stands in for Firebase.analytics (com.google.firebase.analytics.ktx).
package p9;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class a_2 {
    public static FirebaseAnalytics a() { return AnalyticsKt.getAnalytics(Firebase.INSTANCE); }
}
