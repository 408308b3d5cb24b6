/*
 * Each nonzero value the flow emits plays the inflated up_rotate animator on chip2 inside the
 * activity's ch group, with a ChipAnimatorListener attached first; a value of zero does nothing.
 */
package ralnodor.appsteam.stickersforwhatsapp

import android.animation.AnimatorInflater
import com.google.android.material.chip.Chip
import kotlinx.coroutines.flow.FlowCollector

class ChipAnimationCollector(private val activity: MainActivity) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value != 0) {

            val chip = activity.binding.ch.findViewById<Chip>(R.id.chip2)

            val anim = AnimatorInflater.loadAnimator(activity, R.animator.up_rotate)

            anim.setTarget(chip)

            anim.addListener(ChipAnimatorListener(chip))

            anim.start()
        }

    }
}
