// Stands in for kotlinx-coroutines BuildersKt.launch and ResultKt.throwOnFailure, NavHostFragment.findNavController, and two Context calls (O: PreferenceManager.getDefaultSharedPreferences; C0: the active network is connected).
package g4;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class b_2 {
    public static Job k0(CoroutineScope scope, CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    public static void G0(Object result) { ResultKt.throwOnFailure(result); }

    public static NavController H(Fragment fragment) { return NavHostFragment.findNavController(fragment); }

    public static SharedPreferences O(Context context) { return PreferenceManager.getDefaultSharedPreferences(context); }

    public static boolean C0(Context context) {
        ConnectivityManager cm = ContextCompat.getSystemService(context, ConnectivityManager.class);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
