/*
 * Sets up the home screen's emotion pager on the main thread. It sets the pager adapter and links
 * the tabs to the pager. It swaps the progress and retry views for the app bar, and maps each tab
 * selection to an emotion in the view model. The content then fades in; when the fade ends, the
 * scroll hint coroutine is launched. Finally, the shared progress counter is raised by one.
 */
package app.coroutines

import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralnodor.appsteam.stickersforwhatsapp.frg.HomeFragment

internal suspend fun HomeFragment.setAdapter() {
    // Switches to the main dispatcher, since every step here touches views.
    withContext(Dispatchers.Main) {
        SearchEmotionPagerAdapter(emotionViewModel, this@setAdapter)
        binding.viewPager.adapter = EmotionPagerAdapter(this@setAdapter, emotionViewModel)

        val dm = TabLayoutMediator(
            binding.tabs, binding.viewPager, HomeActivityResultListener(
                this@setAdapter
            )
        )
        dm.attach()

        binding.loadAgain.visibility = View.GONE
        binding.homeProgressBar.visibility = View.GONE
        binding.mainAppBar.visibility = View.VISIBLE
        binding.fab.setOnClickListener { onSearchClicked() }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val emo = emotionViewModel.getEmotion(tab.position)
                emotionViewModel.selectEmotion(emo)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        binding.content.animate().setInterpolator(FastOutSlowInInterpolator())
            .alpha(1f)
            .withEndAction {
                lifecycleScope.launch { showScrollHelp() }
            }.start()
        progressViewModel.progress.value = progressViewModel.progress.value + 1
    }
}
