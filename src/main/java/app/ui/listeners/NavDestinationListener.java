/*
 * Keeps the main screen's navigation panel in step with the NavController. For the home, packs and
 * settings destinations, it shows the panel and checks the matching chip in the ch ChipGroup. For
 * any other destination, it hides the panel and leaves the chip selection as it was. The
 * activity's binding must already be assigned, because every branch reads it and throws otherwise.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import ralnodor.appsteam.stickersforwhatsapp.MainActivity;
import ralnodor.appsteam.stickersforwhatsapp.R;
import ralnodor.appsteam.stickersforwhatsapp.databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;

    public NavDestinationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The NavController calls this on each destination change. Only the destination's ID is used,
     * and the arguments bundle is ignored.
     */
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        MainActivity activity = this.activity;
        int i = MainActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        int destinationId = destination.getId();
        ChipGroup chipGroup;
        int chipId;
        if (destinationId == R.id.homeFragment) {
            ActivityMainBinding binding = activity.binding;
            // A null binding means the lateinit property was never assigned. The Kotlin helper
            // throws UninitializedPropertyAccessException, so the throw null after it is never
            // reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout navPanel = binding.navPanel;
            Intrinsics.checkNotNullExpressionValue(navPanel, "binding.navPanel");
            // Each branch for a top-level destination sets VISIBLE, so returning from a screen
            // that hid the panel brings it back.
            navPanel.setVisibility(View.VISIBLE);
            ActivityMainBinding chipBinding = activity.binding;
            if (chipBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            chipGroup = chipBinding.ch;
            // Destinations map to chips as follows: homeFragment to chip, packsFragment to chip2
            // and settingFragment to chip3.
            chipId = R.id.chip;
        } else if (destinationId == R.id.packsFragment) {
            ActivityMainBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout navPanel = binding.navPanel;
            Intrinsics.checkNotNullExpressionValue(navPanel, "binding.navPanel");
            navPanel.setVisibility(View.VISIBLE);
            ActivityMainBinding chipBinding = activity.binding;
            if (chipBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            chipGroup = chipBinding.ch;
            chipId = R.id.chip2;
        } else if (destinationId == R.id.settingFragment) {
            ActivityMainBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout navPanel = binding.navPanel;
            Intrinsics.checkNotNullExpressionValue(navPanel, "binding.navPanel");
            navPanel.setVisibility(View.VISIBLE);
            ActivityMainBinding chipBinding = activity.binding;
            if (chipBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            chipGroup = chipBinding.ch;
            chipId = R.id.chip3;
        } else {
            ActivityMainBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Any destination ID not matched above lands here, and the currently checked chip
            // stays as it was.
            ConstraintLayout navPanel = binding.navPanel;
            Intrinsics.checkNotNullExpressionValue(navPanel, "binding.navPanel");
            // The hidden panel takes no layout space. Returning here skips the
            // chip step.
            navPanel.setVisibility(View.GONE);
            return;
        }
        // Check the chip that belongs to the current destination
        // Nothing changes when no chip is registered under chipId.
        chipGroup.check(chipId);
    }
}
