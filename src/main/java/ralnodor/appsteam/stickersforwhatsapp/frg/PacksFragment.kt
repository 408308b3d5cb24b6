/*
 * Shows the sticker packs stored in the database as a vertical list and opens a pack's details
 * screen when a row is tapped. While the fragment is at least STARTED, the init block collects the
 * DAO's pack flow. Each emitted list goes to PackListCollector, which runs loadPackStickers on a
 * background dispatcher. onCreateView binds the views by hand and makes the toolbar the action
 * bar. onViewCreated then attaches the layout manager, spacing and the adapter built in init.
 * binding is valid only from onCreateView until onDestroyView clears it, and each view callback
 * dereferences it with !!.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.ActionPacksToPackDetails
import callbacks.OnItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import model.PackType
import ralnodor.appsteam.stickersforwhatsapp.databinding.FragmentPacksBinding
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.data.PacksAdapter
import ralnodor.appsteam.stickersforwhatsapp.data.PacksItemDecoration
import ralnodor.appsteam.stickersforwhatsapp.data.StickerPack
import ralnodor.appsteam.stickersforwhatsapp.db.EmoDatabase

class PacksFragment : Fragment(), OnItemClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; any use with !! outside that window
     * throws.
     */
    var binding: FragmentPacksBinding? = null
    val adapter: PacksAdapter
    /**
     * lazy defers requireContext(), which throws when the fragment is not attached, until the
     * first .value read; that first read happens in the STARTED block, when a context exists.
     */
    val database = lazy { EmoDatabase.getInstance(requireContext()) }
    lateinit var layoutManager: LinearLayoutManager

    init {
        // Uses the fragment's lifecycle rather than the view's, so this coroutine lives from
        // construction until the fragment is destroyed.
        lifecycleScope.launch {
            // The collection is cancelled whenever the fragment drops below STARTED and restarts
            // from scratch on each return to STARTED, so the flow's current list is delivered
            // again after every restart.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If getStickerDao() or getAllStickerPacksFlow() returns null, the safe calls skip
                // collection and nothing is loaded for that start.
                database.value.getStickerDao()?.getAllStickerPacksFlow()?.collect(PackListCollector(this@PacksFragment))
            }
        }
        // A val must be assigned during construction, so the adapter is built here with this
        // fragment passed for both parameters; the coroutine above only runs its body later, once
        // the lifecycle reaches STARTED.
        adapter = PacksAdapter(this, this)
    }


    /**
     * A nested class, not inner, so it reaches the fragment only through the packs reference given
     * to it.
     */
    class PackListCollector(val packs: PacksFragment) : FlowCollector<List<StickerPack>> {
        override suspend fun emit(value: List<StickerPack>) {
            // emit returns as soon as the job is launched, so a quick second emission can start a
            // second loadPackStickers run alongside the first.
            packs.lifecycleScope.launch(Dispatchers.Default) {
                loadPackStickers(value, packs)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_packs, container, false)
        // i always holds the ID of the view being looked up, so the exception below names the
        // first missing one; e.g. if the toolbar is absent, i is R.id.packs_toolbar when the throw
        // runs.
        var i = R.id.no_packs_text2
        val text2 = view.findViewById<TextView>(R.id.no_packs_text2)
        if (text2 != null) {
            i = R.id.packsProgressBar
            val packsProgressBar = view.findViewById<ProgressBar>(R.id.packsProgressBar)
            if (packsProgressBar != null) {
                i = R.id.packs_toolbar
                val toolbar = view.findViewById<Toolbar>(R.id.packs_toolbar)
                if (toolbar != null) {
                    i = R.id.recyclerview
                    val recyclerview = view.findViewById<RecyclerView>(R.id.recyclerview)
                    if (recyclerview != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // fails here with ClassCastException.
                        this.binding = FragmentPacksBinding(
                            view as ConstraintLayout,
                            text2,
                            packsProgressBar,
                            toolbar,
                            recyclerview
                        )
                        // Throws if the fragment is detached or hosted by an activity that is not
                        // an AppCompatActivity.
                        val activity = this.activity as AppCompatActivity
                        activity.delegate.setSupportActionBar(toolbar)
                        return this.binding!!.root
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null; getResourceName turns the ID
        // into its readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed while the fragment itself may live
        // on.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerview.layoutManager = layoutManager
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's content
        // changes.
        binding!!.recyclerview.setHasFixedSize(true)
        val spaceInPixel =
            resources.getDimensionPixelSize(R.dimen.pack_item_space)
        // The spacing comes from a dimension resource converted to whole pixels, so it scales with
        // screen density.
        binding!!.recyclerview.addItemDecoration(PacksItemDecoration(spaceInPixel))
        binding!!.recyclerview.setAdapter(adapter)
        findNavController()
        binding!!.packsToolbar.let { toolbar ->
            binding!!.packsProgressBar.visibility = if (adapter.itemCount != 0) View.GONE else View.VISIBLE
        }
    }

    override fun onItemClick(position: Int) {
        when (PackType.FREE) {
            PackType.FREE -> {
                // position must be a valid adapter index for the pack lookup.
                val stickerPack = adapter.getItem(position)
                stickerPack.identifier
                // The chosen StickerPack travels as the navigation argument to the details
                // destination.
                val action = ActionPacksToPackDetails(
                    stickerPack
                )
                findNavController().navigate(action)
            }
            else -> {}
        }
    }
}
