package app.ui.listeners;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import ralnodor.appsteam.stickersforwhatsapp.StartActivity;

/**
 * When a remote config fetch succeeds, copies "storage_bucket" into the default shared
 * preferences.
 */
public final class RemoteConfigFetchListener implements t7.d {

    public final StartActivity activity;

    public RemoteConfigFetchListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void a(t7.i_2 task) {
        StartActivity activity = this.activity;
        int i = StartActivity.initialIndex;
        tc.i_2.f("this$0", activity);
        tc.i_2.f("task", task);
        // A failed fetch writes nothing, so any previously stored bucket is kept.
        if (task.o()) {
            try {
                Boolean updated = (Boolean) task.l();
                tc.i_2.e("updated", updated);
                // The value is written whether or not the fetch changed anything.
                updated.booleanValue();
                Context applicationContext = activity.getApplicationContext();
                tc.i_2.e("applicationContext", applicationContext);
                g4.b_2.O(applicationContext);
                Context applicationContext2 = activity.getApplicationContext();
                tc.i_2.e("applicationContext", applicationContext2);
                rb.h_2 remoteConfig = activity.remoteConfig.g;
                // Prefer the activated value, fall back to the defaults, then to an empty string
                String storageBucketValue = rb.h_2.d(remoteConfig.c, "storage_bucket");
                if (storageBucketValue != null) {
                    remoteConfig.a(rb.h_2.b(remoteConfig.c), "storage_bucket");
                } else {
                    storageBucketValue = rb.h_2.d(remoteConfig.d, "storage_bucket");
                    if (storageBucketValue == null) {
                        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "storage_bucket"));
                        // With no activated or default value, an empty string overwrites any
                        // earlier preference.
                        storageBucketValue = "";
                    }
                }
                // apply() writes to disk asynchronously, but readers in this process see the new
                // value at once.
                PreferenceManager.getDefaultSharedPreferences(applicationContext2).edit().putString("storage_bucket", storageBucketValue).apply();
            } catch (Exception e) {
                // Any failure here leaves the stored preference unchanged.
                e.printStackTrace();
            }
        }
    }
}
