// Stands in for androidx.core.content.ContextCompat.getColor(context, id).
package c0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public static int b(Context context, int id) { return ContextCompat.getColor(context, id); }
}
