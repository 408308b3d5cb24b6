/*
 * Feeds ViewPager2 one SearchByEmotionFragment per emotion in the EmotionViewModel, giving each
 * page the emotion's id under "Id" and the model's token under "token". getItemId and containsItem
 * are not overridden, so FragmentStateAdapter keys pages by position.
 */
package app.coroutines;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.sticker.auth.EmotionViewModel;
import ralnodor.appsteam.stickersforwhatsapp.data.Emotion;
import ralnodor.appsteam.stickersforwhatsapp.frg.HomeFragment;

public final class SearchEmotionPagerAdapter extends FragmentStateAdapter {
    public final EmotionViewModel emotionsViewModel;

    @Override
    public SearchByEmotionFragment createFragment(int position) {

        Bundle extras = new Bundle();
        Emotion emotion = this.emotionsViewModel.getEmotion(position);
        int id = emotion.getId();
        extras.putInt("Id", id);
        // The token is captured at creation; later changes do not update existing pages.
        extras.putString("token", this.emotionsViewModel.token);
        SearchByEmotionFragment fragment = new SearchByEmotionFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The page count follows the current size of the view model's emotions list.
        return this.emotionsViewModel.emotions.size();
    }

    public SearchEmotionPagerAdapter(EmotionViewModel emotionsViewModel, HomeFragment frg) {
        super(frg);
        this.emotionsViewModel = emotionsViewModel;
    }
}
