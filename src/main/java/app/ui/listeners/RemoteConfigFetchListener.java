/*
 * Completion handler for a Remote Config task. When the task succeeded, it copies the
 * storage_bucket value from the activity's Remote Config into the default SharedPreferences under
 * the same key. A failed task writes nothing and keeps any earlier stored value, and any exception
 * during the copy is only printed.
 */
package app.ui.listeners;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ralnodor.appsteam.stickersforwhatsapp.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {

    public final StartActivity activity;

    public RemoteConfigFetchListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        StartActivity activity = this.activity;
        int i = StartActivity.initialIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            try {
                // getResult is reached only after isSuccessful returned true. A null result makes
                // the next check throw, and the catch prints that exception.
                Boolean updated = task.getResult();
                Intrinsics.checkNotNullExpressionValue(updated, "updated");
                updated.booleanValue();
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                PreferenceManager.getDefaultSharedPreferences(applicationContext);
                Context applicationContext2 = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                // Prefer the activated value, fall back to the defaults, then to an empty string
                String storageBucketValue = activity.getRemoteConfig().getString("storage_bucket");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, replacing any earlier storage_bucket entry.
                PreferenceManager.getDefaultSharedPreferences(applicationContext2).edit().putString("storage_bucket", storageBucketValue).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
