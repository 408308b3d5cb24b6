/*
 * Serves two click handlers in one class, chosen by kind. Kind 0 confirms the rating dialog: it
 * closes the dialog and logs the chosen rating to Firebase Analytics as a select_content event. It
 * then opens the app's store page for a 5-star rating, or shows the feedback dialog for any other
 * value. Every other kind treats target as an ItemViewHolder and extra as an OnItemClickListener,
 * forwarding the holder's adapter position and dropping repeat clicks.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import androidx.appcompat.app.AlertDialog;

import items.ItemViewHolder;
import callbacks.OnItemClickListener;

import ralnodor.appsteam.stickersforwhatsapp.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Second object for the chosen kind: the MainActivity for kind 0, otherwise an
     * OnItemClickListener that may be null.
     */
    public final Object extra;

    public final int kind;

    public final Object target;

    /**
     * Argument order matters: the first argument becomes target and the third becomes extra.
     */
    public MultiClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                AlertDialog dialog = (AlertDialog) this.target;
                MainActivity activity = (MainActivity) this.extra;
                int i = MainActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(dialog, "$d");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                // The rating is logged as its decimal string, so a rating of 4 becomes item_name
                // "4".
                String name = String.valueOf(activity.rating);
                Intrinsics.checkNotNullParameter(name, "name");
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "Rate");
                bundle.putString("item_name", name);
                analytics.logEvent("select_content", bundle);
                if (activity.rating == 5) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                    try {
                        // If no app can handle the market: URI, or resolving it throws, nothing
                        // further happens.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                            break;
                        }
                    } catch (Exception e) {
                        break;
                    }
                } else {
                    activity.showFeedbackDialog();
                    return;
                }
                break;
            default:
                ItemViewHolder holder = (ItemViewHolder) this.target;
                OnItemClickListener listener = (OnItemClickListener) this.extra;
                int i2 = ItemViewHolder.initMarker;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Ignore clicks that follow the previous one within a second
                if (SystemClock.elapsedRealtime() - holder.lastClickTime >= 1000) {
                    holder.lastClickTime = SystemClock.elapsedRealtime();
                    if (listener != null) {
                        listener.onItemClick(holder.getBindingAdapterPosition());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
