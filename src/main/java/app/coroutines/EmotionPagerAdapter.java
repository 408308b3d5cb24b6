/*
 * Supplies ViewPager2 with one SearchByEmotionFragment page per emotion in the EmotionViewModel
 * and passes each page the emotion's id and the model's token as fragment arguments. Page ids are
 * emotion ids, so when the emotions list changes, FragmentStateAdapter keeps or drops existing
 * pages by id and not by position.
 */
package app.coroutines;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Collection;
import java.util.Iterator;

import app.sticker.auth.EmotionViewModel;
import ralnodor.appsteam.stickersforwhatsapp.data.Emotion;
import ralnodor.appsteam.stickersforwhatsapp.frg.HomeFragment;

public final class EmotionPagerAdapter extends FragmentStateAdapter {

    public final EmotionViewModel emotionsViewModel;

    public EmotionPagerAdapter(HomeFragment fragment, EmotionViewModel emotionsViewModel) {
        super(fragment);
        this.emotionsViewModel = emotionsViewModel;
    }

    @Override
    public SearchByEmotionFragment createFragment(int position) {
        Bundle extras = new Bundle();
        Emotion emotion = emotionsViewModel.getEmotion(position);
        int id = emotion.getId();
        // The token is copied into the arguments when the page is created; a later token change
        // does not reach pages already built.
        extras.putInt("Id", id);
        extras.putString("token", emotionsViewModel.token);
        SearchByEmotionFragment fragment = new SearchByEmotionFragment();
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public int getItemCount() {
        return emotionsViewModel.emotions.size();
    }

    @Override
    public long getItemId(int position) {
        // The int emotion id is widened to the long item id.
        return emotionsViewModel.emotions.get(position).getId();
    }

    @Override
    public boolean containsItem(long id) {
        Iterable<Emotion> emotions = emotionsViewModel.emotions;
        // The scan checks every emotion without stopping early. For ids [3, 7], asking for 7 gives
        // true and asking for 5 gives false; an empty list gives false at once.
        boolean isEmpty = ((Collection<?>) emotions).isEmpty();
        if (isEmpty) {
            return false;
        } else {
            Iterator<Emotion> iterator = emotions.iterator();
            boolean temp = false;
            while (iterator.hasNext()) {
                Emotion item = iterator.next();
                boolean t = item.getId() == id;
                temp |= t;
            }
            return temp;
        }
    }
}
