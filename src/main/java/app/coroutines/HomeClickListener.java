/*
 * Handles two home-screen buttons, chosen by mode. Mode 0 is a retry: it shows the progress bar,
 * hides the retry button and launches a delayed sign-in in the fragment's lifecycle scope. Every
 * other value opens the emotion chooser for the selected tab, after recording that emotion in the
 * emotion view model.
 */
package app.coroutines;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;

import util.CoroutineUtils;

import ralnodor.appsteam.stickersforwhatsapp.R;
import ralnodor.appsteam.stickersforwhatsapp.data.Emotion;
import ralnodor.appsteam.stickersforwhatsapp.frg.HomeFragment;
import ralnodor.appsteam.stickersforwhatsapp.databinding.FragmentHomeBinding;

public final class HomeClickListener implements View.OnClickListener {

   public final int mode;
   public final HomeFragment fragment;

   public HomeClickListener(HomeFragment fragment, int button) {
      this.mode = button;
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      switch ( mode ) {
         case 0: {
            HomeFragment fragment = this.fragment;
            int defaultIndex = HomeFragment.DEFAULT_INDEX;
            FragmentActivity activity = fragment.getActivity();
            // Without an attached activity nothing changes, because the sign-in call needs the
            // activity.
            if (activity != null) {
               FragmentHomeBinding binding = fragment.binding;
               // The progress bar shows while the retry
               // button hides.
               binding.homeProgressBar.setVisibility(View.VISIBLE);
               binding = fragment.binding;
               binding.loadAgain.setVisibility(View.GONE);
               // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed,
               // which ends a sign-in still in progress.
               CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, (scope, continuation) -> HomeViewCreatedContinuationKt.signInAfterDelay(fragment, activity, continuation), 3);
            }
            break;
         }
         default: {
            HomeFragment fragment = this.fragment;
            int defaultIndex = HomeFragment.DEFAULT_INDEX;
            
            // The selected tab position indexes the same emotion list that
            // HomeActivityResultListener.onConfigureTab uses for tab titles, so tab 2 picks
            // emotion 2.
            Emotion
               emotion = fragment.getEmotionViewModel().getEmotion(fragment.binding.tabs.getSelectedTabPosition());
            fragment.getEmotionViewModel().selectEmotion(emotion);
            int emotionId = emotion.getId();
            NavController navController = CoroutineUtils.findNavController(fragment);


            int targetDestinationId = R.id.action_homeFragment_to_chooseEmoFragment;


            Bundle args = new Bundle();
            // Only ch goes into the bundle, so ChooseEmoFragmentArgs reads mode as 0.
            args.putInt("ch", emotionId);
            // The action id must be defined from the current destination; otherwise
            // NavController.navigate throws IllegalArgumentException.
            navController.navigate(targetDestinationId, args, null);
         }
      }
      
   }
}
