/*
 * Shows a grid of stickers for the "Id" and "token" in the fragment's arguments, and can turn a
 * sticker into a new sticker pack. A coroutine started from the constructor loads stickers through
 * SearchStickersCoroutine once the fragment is started, unless the adapter already has items;
 * pull-to-refresh repeats that load. The adapter is a field that outlives each view, while binding
 * exists only between onCreateView and onDestroyView. Taps go through ActivityActions.perform to
 * ReadDataCoroutine. createPackFromSticker builds a pack, and createNewPack saves it on the IO
 * dispatcher, then either publishes a Success state to the nav-graph-scoped AddStickerViewModel or
 * shows a timed error dialog.
 */
package app.coroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID
import ralnodor.appsteam.stickersforwhatsapp.databinding.FragmentSearchEmotionBinding
import app.helpers.ActivityActions
import callbacks.OnItemClickListener
import app.sticker.auth.AddStickerViewModel
import com.google.firebase.storage.FirebaseStorage
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.AddSticker
import ralnodor.appsteam.stickersforwhatsapp.data.ImagesGridItemDecoration
import ralnodor.appsteam.stickersforwhatsapp.data.ImagesGridItemDecorationRtl
import ralnodor.appsteam.stickersforwhatsapp.data.ServerSticker
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack
import ralnodor.appsteam.stickersforwhatsapp.data.StickersAdapter
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase

class SearchByEmotionFragment : Fragment(), OnItemClickListener {

    /**
     * Non-null only from onCreateView to onDestroyView; each binding!! below assumes the view
     * exists.
     */
    internal var binding: FragmentSearchEmotionBinding? = null

    init {
        // Once started with an empty list, loads the stickers for the token passed in the arguments.
        lifecycleScope.launchWhenStarted {
            try {
                // The adapter outlives the view, so a fragment that already holds stickers is not
                // loaded again.
                val size = adapter.itemCount
                if (size > 0) {
                    return@launchWhenStarted
                }

                binding!!.swipeRefreshLayout.isRefreshing = true
                val bundle1 = arguments
                if (bundle1 != null) {
                    val apiToken = bundle1.getString("token")

                    // The start-up load needs both an arguments bundle and a "token"; "Id" falls
                    // back to 0 when absent, as Bundle.getInt does.
                    if (apiToken != null) {
                        val id = requireArguments().getInt("Id")
                        // Launched as its own coroutine in lifecycleScope, so the load is
                        // cancelled with the fragment but is not suspended when it drops below
                        // STARTED, as code inside launchWhenStarted would be.
                        lifecycleScope.launch(
                            block = { SearchStickersCoroutine(
                                id,
                                apiToken,
                                this@SearchByEmotionFragment
                            ) }
                        )
                    }
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Created once per fragment and reattached to each new RecyclerView in onViewCreated; the init
     * block above reads it only after start, when construction has finished.
     */
    @JvmField
    internal val adapter =
        StickersAdapter(this@SearchByEmotionFragment, this, FirebaseStorage.getInstance("gs://storage.example"))

    /**
     * Assigned only in onViewCreated when a context exists, which is why onPause checks
     * isInitialized first.
     */
    private lateinit var stickersLayoutManager: GridLayoutManager

    init {
        FirebaseRemoteConfig.getInstance()
    }

    /**
     * Created on first read, which needs an attached context because requireContext throws
     * otherwise.
     */
    private val database by lazy {
        EmoDatabase.getInstance(requireContext())
    }

    /**
     * Scoped to the R.id.lite_nav graph, so other destinations in that graph share this instance
     * and the state createNewPack sets.
     */
    val viewModel by navGraphViewModels<AddStickerViewModel>(R.id.lite_nav)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchEmotionBinding.inflate(inflater, container, false)

        (activity as AppCompatActivity?)!!.setSupportActionBar(
            binding!!.searchEmojiToolbar
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onPause() {
        // Each pause logs the first visible grid position for this Id as an analytics event.
        if (::stickersLayoutManager.isInitialized) {
            // For example, Id 7 and a findFirstVisibleItemPosition() value of 12 give "Pos(7) 12".
            val name = "Pos(" + requireArguments().getInt("Id") + ") " + stickersLayoutManager.findFirstVisibleItemPosition()

            Firebase.analytics
                .logEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, "LastPosition")
                        putString(FirebaseAnalytics.Param.ITEM_NAME, name)
                    }
                )
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        if (context != null) {

            // The span count comes from resources, so it can differ per configuration;
            // StickerSpanSizeLookup sets how many spans each item takes.
            stickersLayoutManager = GridLayoutManager(
                context,
                resources.getInteger(R.integer.spans)
            ).also {
                it.spanSizeLookup = StickerSpanSizeLookup(this@SearchByEmotionFragment)
            }

            binding!!.searchEmojiRecyclerview.setLayoutManager(stickersLayoutManager)
            binding!!.searchEmojiRecyclerview.setHasFixedSize(true)

            // The decoration is chosen by the is_right_to_left resource flag, so the grid gaps
            // mirror for right-to-left layouts.
            if (resources.getBoolean(R.bool.is_right_to_left)) {
                binding!!.searchEmojiRecyclerview.addItemDecoration(
                    ImagesGridItemDecorationRtl(
                        resources.getDimensionPixelSize(R.dimen.image_grid_item_space)
                    )
                )
            } else {
                binding!!.searchEmojiRecyclerview.addItemDecoration(
                    ImagesGridItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.image_grid_item_space)
                    )
                )
            }

            binding!!.searchEmojiRecyclerview.setAdapter(adapter)
        }
        binding!!.swipeRefreshLayout.setColorSchemeResources(R.color.iconColor, R.color.rate)
        // Unlike the start-up load, a refresh does not skip a missing "token"; it falls back to an
        // empty string.
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            // Pulling to refresh reloads this emotion's stickers.
            lifecycleScope.launch { SearchStickersCoroutine(requireArguments().getInt("Id"), requireArguments().getString("token") ?: "", this@SearchByEmotionFragment) }
        }
        val navController = findNavController()
        // Built from the whole graph, the configuration makes the graph's start destination
        // top-level, so the toolbar shows an up arrow only on other destinations.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        binding!!.searchEmojiToolbar.setupWithNavController(
            navController,
            appBarConfiguration
        )
        // A new view starts with the indicator on only while no stickers are loaded.
        binding!!.swipeRefreshLayout.isRefreshing = adapter.itemCount == 0
    }

    /**
     * Shows a cancelable, non-dimming dialog with the text stringId and hands it to
     * ProgressDialogDismissTimer with delayMillis, for example 3500 from createNewPack. Nothing is
     * shown while the fragment is being removed, and any exception is swallowed.
     */
    internal fun showTimedDialog(delayMillis: Long, stringId: Int) {
        try {
            if (isRemoving) return

            val builder =
                MaterialAlertDialogBuilder(requireContext(), 0)
                    .create()

            builder.window?.setBackgroundDrawableResource(R.drawable.toast_shape5)
            // Clearing FLAG_DIM_BEHIND leaves the screen behind undarkened, so the dialog looks
            // like a toast.
            builder.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            val view =
                layoutInflater.inflate(R.layout.toast_dialog, null)
            val textView = view.findViewById<TextView>(R.id.t2)
            textView.setText(stringId)
            builder.setView(
                view
            )
            builder.setCancelable(true)
            builder.show()

            ProgressDialogDismissTimer(delayMillis, builder)
                .start()
        } catch (_: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onItemClick(position: Int) {
        // NO_POSITION means the adapter has no position for the clicked holder, so there is no
        // sticker to read.
        if (position == RecyclerView.NO_POSITION) return

        try {
            val sticker = adapter.getItem(position)

            // The sticker is fetched before the block, so the block keeps that item even if the
            // adapter changes later.
            ActivityActions.perform(requireActivity()) {
                lifecycleScope.launch {
                    ReadDataCoroutine(sticker, this@SearchByEmotionFragment)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Builds a StickerPack with a random UUID identifier, the default name and publisher from
     * resources, the sticker's animated flag, the current time for both dates and empty lists,
     * then passes it to createNewPack. Failures are printed, not rethrown.
     */
    internal suspend fun createPackFromSticker(sticker: ServerSticker) {
        try {
            val packName = resources.getString(R.string.default_pack_name, 1)
            val packPublisher = getString(R.string.default_publisher)
            val packAnimated = sticker.animated
            val stickerPack = StickerPack(
                UUID.randomUUID().toString(),
                packName,
                packPublisher,
                "",
                "https://publisher.example",
                "https://publisher.example/PrivacyPolicy",
                "https://publisher.example/PrivacyPolicy",
                "1",
                false,
                "-",
                "tray.webp",
                "https://play.google.com/store/apps/details?id=com.example.stickers",
                "",
                packAnimated,
                0L,

                Date(),
                Date(),
                ArrayList(),
                ArrayList(),
                false
            )

            createNewPack(sticker, stickerPack)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the pack identifier to Crashlytics, saves through createPackCoroutine on the IO
     * dispatcher, then reports the outcome: a Success state with the sticker and pack, or a 3500
     * ms error dialog.
     */
    suspend fun createNewPack(
        sticker: ServerSticker,
        stickerPack: StickerPack
    ) {

        val stickerToPass = sticker.sticker
        val identifier = stickerPack.identifier
        try {
            FirebaseCrashlytics.getInstance().log("createNewPack: $identifier")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The context is captured before switching threads; if the fragment is detached, nothing
        // is saved and no state is set.
        val c = context ?: return

        // Saves the pack files off the main thread; the result tells whether saving succeeded.
        val saved = withContext(
            Dispatchers.IO,
            { createPackCoroutine(
                stickerPack,
                stickerToPass,
                c
            ) }
        )
        if (saved) {
            viewModel.state.value = (
                AddStickerViewModel.AddStickerState.Success(
                    AddSticker(
                        stickerToPass,
                        stickerPack
                    )
                )
            )
        } else {
            showTimedDialog(3500, R.string.error_saving_file)
        }
    }

    /**
     * Reading this triggers the lazy database, so the first read needs an attached context.
     */
    val emoDatabase: EmoDatabase
        get() = database
}
