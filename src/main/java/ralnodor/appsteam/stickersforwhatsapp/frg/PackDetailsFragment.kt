/*
 * Shows one sticker pack: a header with its name, publisher and tray icon, a grid of its stickers,
 * menu actions to edit or delete the pack, and an add button. Two coroutines started at
 * construction collect database flows keyed by the pack identifier from the navigation arguments.
 * They write into the view binding, which exists only between onCreateView and onDestroyView.
 * onViewCreated sets up the grid, its decorations, button insets and toolbar navigation. Tapping a
 * sticker opens an options dialog whose two actions are handed to listener objects that receive
 * the dialog, this fragment and the sticker.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collect
import ralnodor.appsteam.stickersforwhatsapp.databinding.PackDetailsBinding
import app.coroutines.ActionClickListener
import app.coroutines.AlwaysFalseDelegate
import app.coroutines.PackDetailsConfirmListener
import app.coroutines.NoOpDialogClickListener
import app.coroutines.StickerProgressClickListener
import app.coroutines.StickerDeleteClickListener
import app.coroutines.NoOpDismissListener
import app.coroutines.StickerSpanSizeLookup2
import app.coroutines.PackDetailsFragmentArgs
import app.coroutines.ToEditPackDirections
import insets.ButtonInsetsListener
import callbacks.OnItemClickListener
import storage.StorageMode.STORAGE_INTERNAL
import util.AddPackContract
import util.PackResultCallback
import app.stickerpacks.StickerUris
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.ImagesGridItemDecoration
import ralnodor.appsteam.stickersforwhatsapp.data.ImagesGridItemDecorationRtl
import ralnodor.appsteam.stickersforwhatsapp.data.Sticker
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack
import ralnodor.appsteam.stickersforwhatsapp.data.StickersAdapter2
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase

class PackDetailsFragment : Fragment(), OnItemClickListener {
    /**
     * Resolved lazily from the fragment's arguments, so it can only be read after they have been
     * set.
     */
    val packViewModel: PackDetailsFragmentArgs by
    navArgs()

    /**
     * Lazy because requireContext throws before the fragment is attached; the first real use is
     * inside a collector, which runs only once the fragment has started.
     */
    val emoDatabase: EmoDatabase by lazy {
        EmoDatabase.getInstance(requireContext())
    }
    /**
     * Built at construction so the same adapter survives view recreation and is already there when
     * the flows submit lists.
     */
    @JvmField
    val adapter = StickersAdapter2(this,this)

    private var _binding: PackDetailsBinding? = null
    /**
     * Throws outside the view's lifetime, so every caller must run between onCreateView and
     * onDestroyView.
     */
    private val binding
        get() = _binding!!
    private lateinit var layoutManager: GridLayoutManager

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; results go to PackResultCallback with this fragment.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(AddPackContract(),PackResultCallback(this))

    /** The pack as the database last showed it, while it still holds stickers. */
    var currentPack: StickerPack? = null

    /**
     * launchWhenStarted suspends collection whenever the fragment drops below STARTED, and
     * onDestroyView comes after onStop, so the binding writes below happen only while a view
     * exists.
     */
    init {
        lifecycleScope.launchWhenStarted {
            emoDatabase.getStickerDao()?.getStickersFlow(packViewModel.pack.identifier)?.collect{
                var listOfPack = ArrayList<Sticker>().apply {
                    addAll(it)
                }
                // Every emission is the full sticker list, which the adapter diffs against the
                // list it already shows.
                adapter.submitList(it)
                // The grid replaces the spinner on the first emission, even when that list is
                // empty.
                binding.myPackDetailsRecyclerview.visibility = View.VISIBLE
                binding.myPacksDetailsProgressBar.visibility = View.GONE
            }
        }
        lifecycleScope.launchWhenStarted {
            emoDatabase.getStickerDao()?.getStickerPackFlow(packViewModel.pack.identifier)?.collect {
                // For example, a pack with 3 stickers is kept, while a count of 0 or a missing row
                // leaves null.
                currentPack = it?.takeIf { it.stickersCount > 0L }
                try {
                    // A null row makes the !! throw, the catch below swallows it, and the header
                    // keeps its previous values.
                    binding.itemTitle.text = it!!.name
                    binding.itemText.text = it.publisher
                    // Both caches are bypassed so a replaced tray file at the same URI is read
                    // again instead of showing the old bitmap.
                    Glide.with(this@PackDetailsFragment)
                        .load(StickerUris.fileUri(it.identifier, it.trayImageFile))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.itemIcon)
                }catch (e:Exception){
                    // errors while showing the pack header are ignored
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = PackDetailsBinding.inflate(inflater, container, false)
        // The title is cleared before the toolbar becomes the support action bar, so the menu
        // inflates into it without a label.
        binding.packsDetailsToolbar.title = ""
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.packsDetailsToolbar)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view be collected and makes late binding access fail
        // fast.
        _binding = null

    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) =
        inflater.inflate(R.menu.pack_menu, menu)

    /**
     * Returns true for every item, including unmatched ones, so all menu selections are consumed
     * here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Navigates with the pack from the arguments, not with currentPack.
            R.id.editPack -> findNavController().navigate(
                ToEditPackDirections(packViewModel.pack)
            )
            // The dialog is built only while an activity is attached; otherwise the chain yields
            // null and nothing is shown.
            R.id.deletePack -> activity?.let {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setMessage(R.string.delete_pack_confirm)

                    setPositiveButton(R.string.action_delete, PackDetailsConfirmListener(this@PackDetailsFragment))

                    setNegativeButton(
                        R.string.cancel,
                        NoOpDialogClickListener(0)
                    )
                }.create()
            }?.show()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The column count comes from a resource, so it can differ by configuration.
        val gridSpanCount = requireContext().resources.getInteger(R.integer.spans)
        layoutManager = GridLayoutManager(requireContext(), gridSpanCount)
        binding.myPackDetailsRecyclerview.layoutManager = layoutManager
        binding.myPackDetailsRecyclerview.setHasFixedSize(true)
        if (packViewModel.pack.isAnimated) {
            binding.animateIcon.visibility = View.VISIBLE
        } else {
            binding.animateIcon.visibility = View.GONE
        }
        // Applies window insets to the add button through ButtonInsetsListener rather than through
        // the layout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.addToWhatsappButton, ButtonInsetsListener(6))
        // Set after the layout manager exists and before the adapter is attached.
        layoutManager.spanSizeLookup = StickerSpanSizeLookup2(this)
        binding.addToWhatsappButton.setOnClickListener(ActionClickListener(0, this))

        // Right-to-left layouts get the mirrored decoration; both use the same pixel spacing.
        if (resources.getBoolean(R.bool.is_right_to_left)) {
            binding.myPackDetailsRecyclerview.addItemDecoration(
                ImagesGridItemDecorationRtl(
                    resources.getDimensionPixelSize(R.dimen.image_grid_item_space)
                )
            )
        } else {
            binding.myPackDetailsRecyclerview.addItemDecoration(
                ImagesGridItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.image_grid_item_space)
                )
            )
        }
        binding.myPackDetailsRecyclerview.adapter = adapter

        val navController = findNavController()

        val destinations = navController.graph
        val idSet = HashSet<Int>()
        // Only the graph's start destination counts as top level, so this screen's toolbar shows
        // an up arrow.
        idSet.add(destinations.findStartDestination().id)
        val appBarConfiguration = AppBarConfiguration(
            topLevelDestinationIds = idSet,
            fallbackOnNavigateUpListener = AlwaysFalseDelegate()
        )

        // Binds the toolbar's title and up button to the nav controller under the configuration
        // above.
        binding.packsDetailsToolbar.setupWithNavController(navController,appBarConfiguration)
    }

    override fun onItemClick(position: Int) {
        when (STORAGE_INTERNAL) {
            STORAGE_INTERNAL -> {
                // The position comes from the adapter's click callback, so it indexes the list
                // last submitted.
                val sticker = adapter.getItem(position) as Sticker
                MaterialAlertDialogBuilder(requireContext()).create().apply {
                    val parentConstraint =
                        this@PackDetailsFragment.binding.myPackDetailsRecyclerview

                    // Inflated with a null parent because the dialog supplies the container once
                    // setView is applied.
                    val view = (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.sticker_options_window,null)
                    setView(view)
                    setCancelable(true)
                    show()
                    val photo = view.findViewById<ImageView>(R.id.options_photo)
                    val titleText = view.findViewById<TextView>(R.id.share_title)

                    val deleteOption = view.findViewById<ConstraintLayout>(R.id.option1)
                    val trayOption = view.findViewById<ConstraintLayout>(R.id.option2)
                    // The listeners get the dialog, this fragment and the tapped sticker, so each
                    // has what it needs to act on both.
                    trayOption.setOnClickListener(StickerProgressClickListener(this,this@PackDetailsFragment,sticker))
                    deleteOption.setOnClickListener(StickerDeleteClickListener(this,this@PackDetailsFragment,sticker))
                    // A TextView's selected state is what starts marquee scrolling when its layout
                    // uses that ellipsize mode.
                    titleText.isSelected = true
                    // Unlike the header icon, this load keeps Glide's default caching.
                    Glide.with(this@PackDetailsFragment)
                        .load(
                            StickerUris.fileUri(
                                sticker.packId,
                                sticker.sid
                            )
                        )
                        .into(photo)

                    setOnDismissListener(NoOpDismissListener())


                }
            }
            else -> {}
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
