/*
 * Shows the home screen. It inflates its binding and routes the load-again button, the search
 * action and tab scrolling to listeners. It also feeds the login, emotion and add-sticker flows
 * into collectors that update the view. View models are built lazily from store, extras and
 * factory providers. The add-pack launcher is registered at construction and reached through
 * addPackCallback, and each new view also starts sign-in on the fragment's own scope.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.coroutines.HomeActivityResultListener
import app.coroutines.HomeClickListener
import app.coroutines.HomeScrollListener
import app.coroutines.signInAfterDelay
import app.sticker.auth.AddStickerViewModel
import app.sticker.auth.CounterViewModel
import app.sticker.auth.EmotionViewModel
import app.sticker.auth.LoginViewModel
import app.sticker.auth.ProgressViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import ralnodor.appsteam.stickersforwhatsapp.data.AddPack
import ralnodor.appsteam.stickersforwhatsapp.databinding.FragmentHomeBinding
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase
import util.AddPackContract
import util.CoroutineUtils

/** Home: one tab of stickers per emotion from the sticker server, after an anonymous sign-in. */
class HomeFragment : Fragment() {

    lateinit var binding: FragmentHomeBinding

    val loginViewModel by createViewModelLazy(LoginViewModel::class, ActivityViewModelStoreProvider(this),
        ActivityCreationExtrasProvider(this), ActivityFactoryProvider(this))

    /**
     * Not delegated: the field holds the Lazy itself, so Java and test callers read
     * counterViewModel.value to get the view model.
     */
    @JvmField
    val counterViewModel = createViewModelLazy(CounterViewModel::class, ActivityViewModelStoreProvider2(this),
        ActivityCreationExtrasProvider2(this), ActivityFactoryProvider2(this))

    val progressViewModel by createViewModelLazy(ProgressViewModel::class, ActivityViewModelStoreProvider3(this),
        ActivityCreationExtrasProvider3(this), ActivityFactoryProvider3(this))

    /**
     * One lazy entry is shared by the emotion view model's three providers, so all of them resolve
     * the same object, and only on first use.
     */
    private val liteEntry = lazy(NavLiteEntryProvider(this))

    val emotionViewModel by createViewModelLazy(EmotionViewModel::class, BackStackEntryViewModelStoreProvider(liteEntry),
        BackStackEntryCreationExtrasProvider(liteEntry), BackStackEntryFactoryProvider(liteEntry))

    private val liteEntry2 = lazy(NavLiteEntryProvider2(this))

    private val addStickerViewModel by createViewModelLazy(AddStickerViewModel::class, BackStackEntryViewModelStoreProvider2(liteEntry2),
        BackStackEntryCreationExtrasProvider2(liteEntry2), BackStackEntryFactoryProvider2(liteEntry2))

    /**
     * Kept as a Lazy because requireContext throws until the fragment is attached; the database is
     * looked up on the first value read.
     */
    val emoDatabase = lazy { EmoDatabase.getInstance(requireContext()) }

    /** Hands a pack to WhatsApp's enable-pack screen; the answer goes to HomeActivityResultListener. */
    val addPackCallback = AddPackCallback(registerForActivityResult(AddPackContract(), HomeActivityResultListener(this) as ActivityResultCallback<ActivityResult>))

    /**
     * Callers pass only the AddPack; registration happens in the field initializer during
     * construction, since the Activity Result API requires registering before the fragment is
     * created.
     */
    class AddPackCallback(private val launcher: ActivityResultLauncher<AddPack>) {
        fun onAddPack(pack: AddPack) = launcher.launch(pack)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument selects the action: 0 here for reloading, 1 in onSearchClicked for
        // the emotion picker.
        binding.loadAgain.setOnClickListener(HomeClickListener(this, 0))
        binding.tabs.setOnScrollChangeListener(HomeScrollListener(this))
        // These collectors run on the view's lifecycle scope, so they stop when the view is
        // destroyed and start afresh for the next view.
        with(viewLifecycleOwner.lifecycleScope) {
            // drop(1): a new view must not replay the last token (signInAfterDelay gets one), add or new-pack request.
            launch { loginViewModel.state.drop(1).collect(LoginStateCollector(this@HomeFragment) as FlowCollector<Any?>) }
            // No drop here, so whatever this flow replays to a new collector is drawn into the new
            // view's tabs.
            launch { emotionViewModel.uiState.collect(EmotionStateCollector(this@HomeFragment)) }
            launch { addStickerViewModel.state.drop(1).collect(AddStickerStateCollector(this@HomeFragment)) }
        }
        // The fragment's own scope, not the view's, so the sign-in is cancelled only when the
        // fragment is destroyed.
        lifecycleScope.launch { signInAfterDelay(requireActivity()) }
    }

    /** The search button opens the emotion picker. */
    fun onSearchClicked() = HomeClickListener(this, 1).onClick(binding.fab)

    /** Attached to the activity. */
    fun isFragmentActive() = isAdded

    /** The view, and with it the binding, is there. */
    fun isFragmentReady() = view != null

    /**
     * Both helpers use the default shared preferences through CoroutineUtils; the put writes with
     * apply, so the disk write finishes later.
     */
    fun getPrefBoolean(context: Context, key: String, defaultValue: Boolean) = CoroutineUtils.getBoolean(context, key, defaultValue)

    fun putPrefBoolean(context: Context, key: String, value: Boolean) = CoroutineUtils.putBoolean(context, key, value)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
