/*
 * Shows a bottom sheet that edits the name and publisher of a pack received through the navigation
 * arguments held in viewModel. onViewCreated fills both editors from that pack and moves the
 * cursor to the end of the name. The save button copies the pack with the typed values and passes
 * it to editPackSaveTask. The sheet opens fully expanded when mode is INITIAL_MODE.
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
import app.coroutines.EditPackFragmentArgs
import app.coroutines.editPackSaveTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ralnodor.appsteam.stickersforwhatsapp.databinding.FragmentNewPackBinding
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase
import kotlinx.coroutines.launch

class EditPackFragment : BottomSheetDialogFragment() {


    private lateinit var binding: FragmentNewPackBinding


    companion object {
        const val INITIAL_MODE: Int = 0
    }


    /**
     * Navigation arguments carrying pack and mode, despite the property name.
     */
    val viewModel: EditPackFragmentArgs by navArgs()

    /**
     * Created on first access from the attached context. With LazyThreadSafetyMode.NONE, the first
     * access must not race across threads.
     */
    val database: EmoDatabase by lazy(LazyThreadSafetyMode.NONE) { EmoDatabase.getInstance(requireContext()) }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewPackBinding.bind(inflater.inflate(R.layout.fragment_edit_pack, container, false))

        dialog?.setOnShowListener {
            val parentLayout =
                    dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            parentLayout?.setBackgroundResource(R.drawable.bottom_sheet_bg)
            val behaviour = BottomSheetBehavior.from(parentLayout!!)
            val mode = viewModel.mode
            when (mode) {
                INITIAL_MODE -> {
                    val displayMetrics = DisplayMetrics()
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val height = displayMetrics.heightPixels
                    with(behaviour) {
                        peekHeight = height
                        // Unlike the emotion chooser, this sheet starts fully expanded instead of
                        // collapsed at full peek height.
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
        }
        val window = dialog!!.window
        val wlp = window!!.attributes

        binding.stickerOptions.setOnClickListener {
            findNavController().navigateUp()
        }


        // If the pack cannot be read from the arguments, the sheet closes rather than showing
        // empty editors.
        try {

            // The hint repeats the current value, so the original stays visible if the user clears
            // the field.
            binding.packNameEditor.hint = viewModel.pack.name
            binding.authorEditor.hint = viewModel.pack.publisher
            binding.packNameEditor.setText(viewModel.pack.name)
            binding.authorEditor.setText(viewModel.pack.publisher)
        } catch (e: Exception) {

            findNavController().navigateUp()
        }


        try {
            // Puts the cursor after the prefilled text, e.g. at position 4 for "Cats". Any
            // exception here is ignored, because cursor placement is not essential.
            if (binding.packNameEditor.text!!.isNotEmpty()) {
                binding.packNameEditor.setSelection(binding.packNameEditor.text!!.length)
            }

        } catch (e: Exception) {

        }


        // Saves the new name and publisher; editPackSaveTask navigates back once saved.
        binding.addToWhatsapp.setOnClickListener {

            // copy keeps every other field of the pack. Nothing here checks for blank input, so
            // empty editors are saved as empty strings.
            val pack = viewModel.pack.copy(name = binding.packNameEditor.text.toString(), publisher = binding.authorEditor.text.toString())
            // Runs in the fragment's lifecycleScope, so the save is cancelled if the fragment is
            // destroyed before it finishes.
            lifecycleScope.launch { editPackSaveTask(this@EditPackFragment, pack) }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }


}
