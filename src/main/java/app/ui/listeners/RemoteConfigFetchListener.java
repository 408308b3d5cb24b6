package app.ui.listeners;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ralnodor.appsteam.stickersforwhatsapp.StartActivity;

/**
 * When a remote config fetch succeeds, copies "storage_bucket" into the default shared
 * preferences.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {

    public final StartActivity activity;

    public RemoteConfigFetchListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        StartActivity activity = this.activity;
        int i = StartActivity.initialIndex;
        tc.i_2.f("this$0", activity);
        tc.i_2.f("task", task);
        // A failed fetch writes nothing, so any previously stored bucket is kept.
        if (task.isSuccessful()) {
            try {
                Boolean updated = (Boolean) task.getResult();
                tc.i_2.e("updated", updated);
                // The value is written whether or not the fetch changed anything.
                updated.booleanValue();
                Context applicationContext = activity.getApplicationContext();
                tc.i_2.e("applicationContext", applicationContext);
                g4.b_2.O(applicationContext);
                Context applicationContext2 = activity.getApplicationContext();
                tc.i_2.e("applicationContext", applicationContext2);
                // Prefer the activated value, fall back to the defaults, then to an empty string
                String storageBucketValue = activity.getRemoteConfig().getString("storage_bucket");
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
