/*
 * Runs one of two click actions chosen by mode. Mode 0 treats the held fragment as a
 * PackDetailsFragment: it starts an analytics coroutine and hands the pack to the fragment's
 * add-pack result launcher. Any other mode treats it as a SettingFragment: it records the invite
 * in two stored booleans and opens a share chooser. The fragment is cast only at click time, so
 * the mode given to the constructor must match the fragment type, or onClick throws
 * ClassCastException.
 */
package app.coroutines;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import util.CoroutineUtils;

import ralnodor.appsteam.stickersforwhatsapp.R;
import ralnodor.appsteam.stickersforwhatsapp.data.AddPack;
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack;
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment;
import ralnodor.appsteam.stickersforwhatsapp.frg.SettingFragment;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the action in onClick. 0 adds a pack; every other value shares an invite, so mode 1
     * and mode 7 behave the same.
     */
    public final int          mode;
    public final Fragment     fragment;

    public ActionClickListener(int mode, Fragment fragment) {
        this.mode      = mode;
        this.fragment  = fragment;
    }

    @Override public void onClick(View v) {
        switch (mode) {
            case 0:                                   // add‑to‑WhatsApp
                addStickerPackToWhatsApp((PackDetailsFragment) fragment);
                break;
            default:                                  // share‑invite
                shareFriends((SettingFragment) fragment);
                break;
        }
    }

    private static void shareFriends(SettingFragment f) {
        int defaultIndex = SettingFragment.DEFAULT_INDEX;
        // Setting show_invite to false stops the red-dot blink in SettingInviteAnimationCoroutine,
        // which reads that key with a default of true.
        Context ctx = f.getContext();
        if (ctx != null) {
            CoroutineUtils.putBoolean(ctx, "fr_invited", true);
        }
        Context ctx1 = f.getContext();
        if (ctx1 != null) {
            CoroutineUtils.putBoolean(ctx1, "show_invite", false);
        }

        /* build the share link */
        String url = f.getString(R.string.share_app_link);
        // The text is the f0 string, a space, an emoji written as a UTF-16 surrogate pair, a
        // newline, a space and then the link.
        String text = f.getString(R.string.f0) + " \uD83D\uDC48" + '\n' + ' ' + url;

        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);

        // The chooser lets the user pick the target app each time, under the share_via title.
        f.startActivity(Intent.createChooser(share,
                f.getString(R.string.share_via)));
    }

    /**
     * Does nothing for a pack with no stickers. Any exception, such as from the launcher, is
     * printed.
     */
    private static void addStickerPackToWhatsApp(PackDetailsFragment f) {
        int defaultIndex = PackDetailsFragment.DEFAULT_INDEX;
        try {
            // This check guards the get(0) below, which would throw IndexOutOfBoundsException on
            // an empty sticker list.
            if (!f.getPackViewModel().pack.getStickers().isEmpty()) {

                StickerPack pack = f.getPackViewModel().pack;
                // Only the first sticker's sid goes into the analytics event.
                Sticker     first = pack.getStickers().get(0);

                /* analytics */
                CoroutineUtils.launch(
                        LifecycleOwnerKt.getLifecycleScope(f),
                        null,
                        new PackDetailsAddToWaAnalyticsCoroutine(first, pack, null),
                        3
                );

                /* launch WhatsApp hand‑off
                 */
                AddPack add = new AddPack(pack.getIdentifier(), pack.getName());
                // The analytics coroutine is started before this call, so an exception thrown here
                // does not stop the event from being launched.
                f.resultLauncher.launch(add);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

}
