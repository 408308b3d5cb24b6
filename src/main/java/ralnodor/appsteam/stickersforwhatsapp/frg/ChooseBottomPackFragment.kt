/*
 * A bottom sheet that lists sticker packs for the user to choose from. onCreateView inflates the
 * binding. onViewCreated wires the new-pack button and the list's layout manager, then starts
 * readData in the view's lifecycle scope, so that work is cancelled when the view goes away.
 * Tapping a pack row reaches onItemClick, which passes the tapped pack and the context to
 * ItemClickCoroutine on the IO dispatcher. The binding is non-null only between onCreateView and
 * onDestroyView, so every binding!! call must fall in that window.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import callbacks.OnItemClickListener as ItemClickListener
import app.coroutines.ChooseBottomPackFragmentArgs
import app.coroutines.ItemClickCoroutine
import app.coroutines.readData
import listeners.ViewClickListener
import model.PackType
import app.sticker.auth.AddStickerViewModel
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.PacksAdapter2
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack
import ralnodor.appsteam.stickersforwhatsapp.databinding.FragmentBottomChoosePackBinding
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase

class ChooseBottomPackFragment : BottomSheetDialogFragment(), ItemClickListener {

    internal var binding: FragmentBottomChoosePackBinding? = null
    private lateinit var layoutManager: LinearLayoutManager
    private var lastTapTime: Long = 0
    internal val packsAdapter = PacksAdapter2(this, this)
    /**
     * navArgs returns a lazy holder rather than the arguments themselves, and the arguments are
     * parsed when its value is first read.
     */
    internal val chooserViewModel = navArgs<ChooseBottomPackFragmentArgs>()

    /**
     * The view model is scoped to the lite_nav navigation graph, so every destination in that
     * graph shares one instance; the field holds the lazy holder.
     */
    internal val packViewModel = navGraphViewModels<AddStickerViewModel>(R.id.lite_nav)



    /**
     * Lazy because requireContext only succeeds once the fragment is attached.
     */
    internal val database by lazy { EmoDatabase.getInstance(requireContext()) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = FragmentBottomChoosePackBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.statusBarColor = Color.TRANSPARENT;
        binding!!.newPackButton.setOnClickListener(
            ViewClickListener(
                1,
                this
            )
        )
        // The layout manager is assigned only when a context exists; otherwise the lateinit field
        // stays unset.
        context?.let {
            layoutManager = LinearLayoutManager(it)
            binding!!.packsList.layoutManager = layoutManager
        }
        viewLifecycleOwner.lifecycleScope.launch { readData(this@ChooseBottomPackFragment) }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onItemClick(position: Int) {
        // NO_POSITION means the row is no longer bound.
        if(position==RecyclerView.NO_POSITION)return
        when (packsAdapter.getItem(position)) {
            is StickerPack -> {
                when(PackType.values()[0]){
                    PackType.values()[0] -> {

                        try {

                            val stickerPack =
                                packsAdapter.getItem(position)

                            // Returns when the fragment is detached. Capturing the context here
                            // lets the background block avoid calling requireContext later.
                            val c=context?:return
                            // This uses the fragment's lifecycle scope rather than the view's, so
                            // the work can outlive the view while the fragment stays alive.
                            lifecycleScope.launch(
                                Dispatchers.IO,
                                block = { ItemClickCoroutine(this@ChooseBottomPackFragment,stickerPack,c) }
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }

                    }
                    else ->{

                    }
                }
            }

            else -> {

            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // lives on.
        binding = null
    }

}
