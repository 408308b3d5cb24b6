/*
 * Routes view clicks by the kind code given at construction and casts target to the type that kind
 * expects. Kind 0 starts pack creation from a NewPackFragment, kind 1 asks the SettingFragment's
 * MainActivity to show the feedback dialog, and any other value forwards the click from an
 * ItemViewHolder to its listener. A target of the wrong type throws ClassCastException.
 */
package app.coroutines;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import items.ItemViewHolder;
import callbacks.OnItemClickListener;
import ralnodor.appsteam.stickersforwhatsapp.MainActivity;
import ralnodor.appsteam.stickersforwhatsapp.R;
import ralnodor.appsteam.stickersforwhatsapp.frg.NewPackFragment;
import ralnodor.appsteam.stickersforwhatsapp.frg.SettingFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import util.CoroutineUtils;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                NewPackFragment frgPack = (NewPackFragment) target;

                try {
                    Ref.ObjectRef<String> packPublisherName = new Ref.ObjectRef<>();
                    // The author falls back to the default_publisher string when its editor is
                    // empty, and the pack name falls back to its editor's hint. Both values are
                    // wrapped in Ref.ObjectRef holders before being handed to the coroutine
                    // lambda.
                    packPublisherName.element = String.valueOf(frgPack.getBinding().authorEditor.getText());
                    if (frgPack.getBinding().authorEditor.getText().length() == 0) {
                        packPublisherName.element = frgPack.getString(R.string.default_publisher);
                        Intrinsics.checkNotNullExpressionValue(packPublisherName.element, "getString(R.string.default_publisher)");
                    }

                    Ref.ObjectRef<String> packName = new Ref.ObjectRef<>();
                    packName.element = String.valueOf(frgPack.getBinding().packNameEditor.getText());
                    if (frgPack.getBinding().packNameEditor.getText().length() == 0)
                        packName.element = String.valueOf(frgPack.getBinding().packNameEditor.getHint());

                    // Creation runs in the fragment's lifecycle scope, so it is cancelled along
                    // with that lifecycle. An exception from reading the editors or from launching
                    // is printed and the click is dropped.
                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(frgPack), null, (scope, continuation) -> new NewPackCreateCoroutine(packName, packPublisherName, frgPack).run(continuation), 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1:
                SettingFragment settingFragment = (SettingFragment) target;

                Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                ((MainActivity) settingFragment.requireActivity()).showFeedbackDialog();

                break;
            default:
                ItemViewHolder holder = (ItemViewHolder) target;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Ignore clicks that follow the previous one within a second
                if (SystemClock.elapsedRealtime() - holder.lastClickTime >= 1000L) {
                    // An accepted click restarts the one-second window even when there is no
                    // listener or item. For example, with the last click at 5000 ms, a click at
                    // 5600 is ignored and a click at 6000 is accepted.
                    holder.lastClickTime = SystemClock.elapsedRealtime();
                    OnItemClickListener listener = holder.listener;
                    if (listener != null) {
                        if (holder.item != null) {
                            listener.onItemClick(holder.getBindingAdapterPosition());
                        }
                    }
                }
        }
    }
}
