/*
 * Shows or hides a home-screen image according to the horizontal scroll offset reported by the
 * scrolled view.
 */
package app.coroutines;

import android.view.View;

import ralnodor.appsteam.stickersforwhatsapp.frg.HomeFragment;
import ralnodor.appsteam.stickersforwhatsapp.databinding.FragmentHomeBinding;

public final class HomeScrollListener implements View.OnScrollChangeListener {
   public final HomeFragment fragment;
   public HomeScrollListener(HomeFragment fragment){
      this.fragment = fragment;
   }

   public final void onScrollChange( View view, int scrollX, int scrollY, int oldScrollX,
                                     int oldScrollY) {
      HomeFragment fragment = this.fragment;
      int defaultIndex = HomeFragment.DEFAULT_INDEX;
      // Only scrollX is checked, so vertical scrolling never changes the image. The image is
      // updated on every scroll event, even when its visibility is already correct.
      FragmentHomeBinding binding = fragment.binding;
      // For example, scrollX 11 shows the image and 10 hides
      // it.
      binding.imageView6.setVisibility(scrollX > 10 ? View.VISIBLE : View.GONE);
   }
}
