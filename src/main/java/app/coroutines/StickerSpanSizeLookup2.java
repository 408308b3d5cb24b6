/*
 * Tells a GridLayoutManager how many spans each item in the PackDetailsFragment's adapter takes: a
 * Sticker takes one and any other item takes three. If looking up the item throws, the stack trace
 * is printed and one span is used.
 */
package app.coroutines;

import androidx.recyclerview.widget.GridLayoutManager;

import ralnodor.appsteam.stickersforwhatsapp.data.Sticker;
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment;

public final class StickerSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {

    public final PackDetailsFragment fragment;

    public StickerSpanSizeLookup2(PackDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        try {
            Object stickerModel = fragment.adapter.getItem(position);
            boolean isSticker = stickerModel instanceof Sticker;
            return isSticker ? 1 : 3;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }
}
