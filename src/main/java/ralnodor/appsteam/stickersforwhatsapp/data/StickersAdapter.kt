package ralnodor.appsteam.stickersforwhatsapp.data

import a4.i_2

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.p_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import c0.a_2

import com.bumptech.glide.Glide

import f9.g_2

import g4.b_2

import i3.k_2

import stickers.OnItemClickListener
import ralnodor.appsteam.stickersforwhatsapp.data.StickerViewHolder

import sb.c_2
import sb.h_2

import u3.d

import ralnodor.appsteam.stickersforwhatsapp.R

import y6.n_2

class StickersAdapter(val f: p_2, val onItemClickListener: OnItemClickListener, var storage: c_2) :
    ListAdapter<ServerSticker, RecyclerView.ViewHolder>(StickerDiffCallback()) {
    var requestOptions = i_2()

    override fun getItem(position: Int): ServerSticker {
        return super.getItem(position)
    }

    /**
     * There is only one view type, so onCreateViewHolder always takes its single branch.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var res: StickerViewHolder? = null
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.sticker_item, parent, false)
                res = StickerViewHolder(view, onItemClickListener, f)
            }
        }
        // Any view type other than 1 leaves res null and throws here.
        return res!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        when (getItemViewType(position)) {
            1 -> {
                val stickerHolder = holder as StickerViewHolder
                val storage = this.storage
                // Any exception while building the load leaves this row's image unset, and the row
                // still shows.
                try {
                    val errorDrawable = ColorDrawable(
                        a_2.b(stickerHolder.itemView.context, R.color.app_bg_frg)
                    )
                    val useNetworkDomain = currentItem.resourceUrl.contains("stickerpacks.example")
                    val networkDomain = if (useNetworkDomain) "https://mirror.cdn.example" else "https://packs.stickerpacks.example"
                    val defaultDomain = if (useNetworkDomain) "https://packs.stickerpacks.example" else "https://mirror.cdn.example"
                    // Child reference for the sticker path; an empty path throws and skips loading
                    val reference = storage.b()
                    val path = currentItem.path
                    n_2.a("childName cannot be null or empty", !TextUtils.isEmpty(path))
                    val normalizedPath = b_2.p0(path)
                    val builder = reference.h.buildUpon()
                    val encodedPath = if (TextUtils.isEmpty(normalizedPath)) {
                        ""
                    } else {
                        val encoded = Uri.encode(normalizedPath)
                        n_2.h(encoded)
                        // Restoring "/" keeps path segments apart, so "a b/c.webp" becomes
                        // "a%20b/c.webp".
                        encoded.replace("%2F", "/")
                    }
                    val uri = builder.appendEncodedPath(encodedPath).build()
                    h_2(uri, reference.r)
                    val requestBuilder = Glide.with(stickerHolder.context)
                        .load(currentItem.resourceUrl)
                        .J(Glide.with(stickerHolder.context).load(currentItem.resourceUrl.replace(defaultDomain, networkDomain)).j())
                    val transitionOptions = d()
                    g_2.d(stickerHolder.signature)
                    transitionOptions.h = stickerHolder.signature
                    ralnodor.appsteam.stickersforwhatsapp.R(transitionOptions)
                        .p(k_2::class.java, stickerHolder.transitionFactory)
                        .u(errorDrawable).into(stickerHolder.imageView)
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
