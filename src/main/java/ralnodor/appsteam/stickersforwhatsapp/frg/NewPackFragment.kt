/*
 * Shows a bottom-sheet dialog with author and pack-name inputs and two clickable views for sticker
 * options and adding to WhatsApp. onCreateView inflates the layout and looks up each required
 * child by id, failing with the missing view's resource name, then builds the binding from the
 * root and a few of those views. onViewCreated uses that binding to attach click handlers and
 * starts a coroutine tied to the view's lifecycle. The fragment itself is passed to the listeners,
 * so they can reach its binding, arguments, lazily opened database and graph-scoped view model.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBindings
import app.ui.listeners.AddToWhatsAppClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import ralnodor.appsteam.stickersforwhatsapp.databinding.FragmentNewPackBinding
import app.coroutines.BottomSheetShowListener
import app.coroutines.ClickHandler
import app.coroutines.NewPackFragmentArgs
import app.coroutines.viewCreatedCoroutine
import app.sticker.auth.AddStickerViewModel
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase

class NewPackFragment : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException; onViewCreated relies on the framework calling
     * onCreateView first.
     */
    lateinit var binding: FragmentNewPackBinding
    /**
     * Parsed lazily from the fragment's arguments as navigation args, not a view model; reading it
     * when the fragment has no arguments throws.
     */
    internal val sharedViewModel: NewPackFragmentArgs by navArgs()

    /**
     * Lazy so requireContext runs only on first use, which must happen while the fragment is
     * attached or it throws IllegalStateException.
     */
    internal val database by lazy { EmoDatabase.getInstance(requireContext()) }

    // Shared with the other screens of the lite_nav graph
    internal val packViewModel: AddStickerViewModel by navGraphViewModels(R.id.lite_nav)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_new_pack, container, false)
        // Each lookup below follows the same rule: a missing id stops creation with a
        // NullPointerException that names the resource instead of failing later on a null view.
        val addToWhatsApp = ViewBindings.findChildViewById<MaterialButton>(view, R.id.add_to_whatsapp)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.add_to_whatsapp)}"
            )
        val authorEditor = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.author_editor)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.author_editor)}"
            )
        val authorName = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.authorName)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.authorName)}"
            )
        val authorTitle = ViewBindings.findChildViewById<TextView>(view, R.id.authorTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.authorTitle)}"
            )
        val guideline4 = ViewBindings.findChildViewById<androidx.constraintlayout.widget.Guideline>(view, R.id.guideline4)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.guideline4)}"
            )
        val guideline40 = ViewBindings.findChildViewById<androidx.constraintlayout.widget.Guideline>(view, R.id.guideline40)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.guideline40)}"
            )
        val packName = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.packName)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.packName)}"
            )
        val packNameEditor = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.pack_name_editor)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.pack_name_editor)}"
            )
        val packTitle = ViewBindings.findChildViewById<TextView>(view, R.id.packTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.packTitle)}"
            )
        val stickerOptions = ViewBindings.findChildViewById<ImageView>(view, R.id.sticker_options)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.sticker_options)}"
            )
        val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.textView2)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.textView2)}"
            )
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        binding = FragmentNewPackBinding(
            view as ConstraintLayout,
            addToWhatsApp,
            authorEditor,
            packNameEditor,
            stickerOptions
        )

        // The dialog is null when this fragment is not shown as a dialog, in which case no show
        // listener is set.
        dialog?.setOnShowListener(BottomSheetShowListener(this, 2))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies only if both the dialog and its window exist; otherwise the safe calls skip it.
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        binding.stickerOptions.setOnClickListener(AddToWhatsAppClickListener(2, this))
        // Launched on the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed rather than when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch { viewCreatedCoroutine() }

        // Set after the coroutine is launched; launch returns immediately, so this runs without
        // waiting for it.
        binding.addToWhatsapp.setOnClickListener(ClickHandler(0, this))
    }

    /**
     * Only calls the superclass; no state is restored here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
