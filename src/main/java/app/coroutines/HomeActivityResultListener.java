/*
 * Serves HomeFragment in two roles: it names each tab from the emotion list, and it handles the
 * result of an activity that was launched for a result. Every result, including a cancelled or
 * null one, sets the rate-us flag on the activity and raises the CounterViewModel counter by one.
 * Any exception is printed, and the rest of the handler is skipped.
 */
package app.coroutines;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlinx.coroutines.flow.MutableStateFlow;

import util.CoroutineUtils;
import app.sticker.auth.CounterViewModel;
import ralnodor.appsteam.stickersforwhatsapp.frg.HomeFragment;

public final class HomeActivityResultListener implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback {
   public final HomeFragment fragment;
   public HomeActivityResultListener(HomeFragment fragment){
      this.fragment = fragment;
   }

   // Each tab shows the title of the emotion at its position.
   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      tab.setText(fragment.getEmotionViewModel().getEmotion(position).getTitle());
   }

   @Override
   public void onActivityResult(Object o) {
      HomeFragment fragment = this.fragment;
      // The callback receives an untyped object, so it is cast to ActivityResult. A null result
      // skips the extras step but still updates the flag and the counter.
      ActivityResult result = (ActivityResult) o;
      int defaultIndex = HomeFragment.DEFAULT_INDEX;
      try {
         boolean isResultFromError = false;
         // Only on RESULT_CANCELED are the returned extras and
         // "validation_error" read.
         if (result != null && result.getResultCode() == Activity.RESULT_CANCELED) {
            isResultFromError = true;
         }

         if (isResultFromError) {
            Intent intent = result.getData();
            if (intent != null) {
               Bundle bundle = intent.getExtras();
               if (bundle != null) {
                  for (String key : bundle.keySet()) {
                     Object value = bundle.get(key);


                     if (value != null) {
                        value.toString();
                     }
                  }
               }

               Intent errorIntent = result.getData();
               if (errorIntent != null) {
                  errorIntent.getStringExtra("validation_error");
               }

            }
         }
         // This runs for every result code, so a cancelled result also sets the rate-us flag.
         FragmentActivity activity = fragment.getActivity();
         if (activity != null) {
            CoroutineUtils.setShouldShowRateUs(activity, true);
         }

         // The counter is read and then set to one more, for example from 2 to 3, so collectors of
         // the state flow see one change per result.
         MutableStateFlow counter = ((CounterViewModel) fragment.counterViewModel.getValue()).counter;
         counter.setValue(((Number) counter.getValue()).intValue() + 1);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
