/*
 * Shows a bottom sheet of chips for choosing an Emotion, sized according to the mode passed in the
 * navigation arguments. When a chip is checked, its tag goes to a view model shared across the
 * lite_nav graph, so an earlier destination can read the choice, and the sheet then navigates
 * back. onCreateView must set binding before onViewCreated attaches the listeners. loadEmotions is
 * given this fragment and run on a background dispatcher.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.coroutines.ChooseEmoFragmentArgs
import app.coroutines.loadEmotions
import app.sticker.auth.EmotionViewModel
import ralnodor.appsteam.stickersforwhatsapp.databinding.FragmentChooseEmoBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.Emotion

class ChooseEmoFragment : BottomSheetDialogFragment() {

    internal lateinit var binding: FragmentChooseEmoBinding

    /**
     * Supplies mode, which decides how the sheet is sized when it is shown.
     */
    internal val args: ChooseEmoFragmentArgs by navArgs()

    // Scoped to the lite_nav graph so the view model is shared across its destinations
    internal val viewModel = navGraphViewModels<EmotionViewModel>(R.id.lite_nav)


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = FragmentChooseEmoBinding.bind(inflater.inflate(R.layout.fragment_choose_emo, container, false))
        // The listener runs once the dialog is shown, when the design_bottom_sheet container
        // exists; the !! below throws if that view is not found.
        dialog?.setOnShowListener {
            val parentLayout =
                    dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            parentLayout?.setBackgroundResource(R.drawable.bottom_sheet_bg)
            val behaviour = BottomSheetBehavior.from(parentLayout!!)
            val mode = args.mode
            // Only INITIAL_MODE changes the sheet; any other mode keeps the default peek height
            // and state.
            when (mode) {
                INITIAL_MODE -> {
                    val displayMetrics = DisplayMetrics()
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val height = displayMetrics.heightPixels
                    with(behaviour) {
                        // Peek height is the full display height in pixels, e.g. 2340 on a 2340 px
                        // tall screen, so even the collapsed sheet opens at its full content
                        // height.
                        peekHeight = height
                        state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        }
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
        }

        binding.closeDialog.setOnClickListener {
            dismiss()
        }
        // Each chip's tag must be an Emotion, or the cast throws. An empty id list skips the
        // selection but still navigates up.
        binding.chipGroup.setOnCheckedStateChangeListener { group, ids -> ids.firstOrNull()?.let { viewModel.value.selectEmotion(group.findViewById<View>(it).tag as Emotion) }; this.findNavController().navigateUp() }
        // Uses the fragment's lifecycleScope, so this work is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            loadEmotions(this@ChooseEmoFragment)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val INITIAL_MODE = 0
    }
}
