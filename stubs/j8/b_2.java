// Stands in for com.google.android.material.dialog.MaterialAlertDialogBuilder(context, theme) (a() = create()).
package j8;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {
    public b_2(Context context, int overrideThemeResId) { super(context, overrideThemeResId); }

    public AlertDialog a() { return create(); }
}
