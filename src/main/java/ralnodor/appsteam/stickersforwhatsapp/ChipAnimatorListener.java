/*
 * Animator listener that puts a Chip back to rest when its animation ends by zeroing its rotation
 * and vertical translation; the start, cancel and repeat callbacks only reject a null animator.
 */
package ralnodor.appsteam.stickersforwhatsapp;

import android.animation.Animator;

import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

public final class ChipAnimatorListener implements Animator.AnimatorListener {

    public final Chip chip;

    public ChipAnimatorListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Both properties are reset together, so an animation that moved and tilted the chip
        // leaves no leftover offset for the next run.
        chip.setRotation(0);
        chip.setTranslationY(0);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
