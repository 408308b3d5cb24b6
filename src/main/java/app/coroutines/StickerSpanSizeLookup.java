/*
 * Sizes cells in the sticker search grid: a ServerSticker item takes one span, and any other item
 * takes three.
 */
package app.coroutines;

import androidx.recyclerview.widget.GridLayoutManager;

import ralnodor.appsteam.stickersforwhatsapp.data.ServerSticker;

public final class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   /**
    * Holds the fragment; its adapter field supplies the items.
    */
   public final SearchByEmotionFragment adapter;
   public StickerSpanSizeLookup(SearchByEmotionFragment fragment){
      this.adapter = fragment;
   }

   @Override
   public int getSpanSize(int position) {
      // Any exception from getItem is printed and gives a span of 1.
      try {
         Object item = this.adapter.adapter.getItem(position);
         return item instanceof ServerSticker ? 1:3;
      } catch (Exception e) {
         e.printStackTrace();
         return 1;
      }
   }
}
