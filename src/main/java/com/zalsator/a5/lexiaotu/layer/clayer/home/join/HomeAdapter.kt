/*
 * Vertical list adapter with a header row at position 0, followed by one row per HomeInfo. List
 * positions are therefore one higher than stack indices. getItemViewType marks the header as type
 * 0 and every other row as type 1, and onCreateViewHolder inflates a different layout for each.
 * When position 1 is bound and the shared adShown flag is still set, the adapter posts an ADInfo
 * event for that row's adContent container and then clears the flag. Tapping any content row
 * dispatches the same "/App/RDLAYER/Luyin" route with code 0.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.home.join

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsator.a5.lexiaotu.databinding.ItemHomeBinding
import com.zalsator.a5.lexiaotu.databinding.ItemHomeTopBinding
import com.zalsator.a5.lexiaotu.layer.clayer.home.HomeFragment
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import java.util.Stack

class HomeAdapter(
    private val fragment: HomeFragment<*, *, *, *, *>,
    recyclerView: RecyclerView,
    private val items: Stack<HomeInfo>,
    private val item: Item
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * The fragment passed here must be a HomeFragment, because a row click casts it to that type.
     */
    interface Item
    init {
        recyclerView.layoutManager =
            LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = this
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ContentHolder) {
            // The header takes position 0, so position 1 maps to items[0] and position 3 maps to
            // items[2].
            val item = this.items[position - 1]
            val binding = holder.binding
            // adShown lives in the companion object, so the ad event is posted only once per
            // process, even if the adapter is recreated or row 1 is bound again.
            if (1 == position && adShown) {
                val information = ADInfo(
                    fragment.requireActivity(),
                    binding!!.adContent,
                    "/App/Clayer/Home"
                )
                EventAny.post("/Irp/Alayer/Main", "AD", information)
                adShown = false
            }
            // Because of the header, the last position equals items.size; with three modes, the
            // end view shows only at position 3.
            if (position == this.items.size) {
                binding!!.end.visibility = View.VISIBLE
            } else {
                binding!!.end.visibility = View.GONE
            }
            binding!!.info = item
            // Every row sends the same route and code, whichever mode it displays.
            binding.content.setOnClickListener { (this.item as HomeFragment<*, *, *, *, *>).dispatch("/App/RDLAYER/Luyin", 0) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 is the header, which gets its own holder and binds no data.
        return if (viewType == 0) {
            val bindingTop: ViewDataBinding =
                ItemHomeTopBinding.inflate(fragment.requireActivity().layoutInflater, parent, false)
            val view: View = bindingTop.root
            ContentTopHolder(view)
        } else {
            val binding =
                ItemHomeBinding.inflate(fragment.requireActivity().layoutInflater, parent, false)
            val view: View = binding.root
            ContentHolder(binding, view)
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the header row, so an empty stack still shows the header.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    inner class ContentHolder(binding: ItemHomeBinding?, view: View?) :
        RecyclerView.ViewHolder(view!!) {
        val binding: ItemHomeBinding?

        init {
            this.binding = binding
        }
    }

    inner class ContentTopHolder(view: View?) : RecyclerView.ViewHolder(
        view!!
    )

    companion object {
        /**
         * Starts as true, and onBindViewHolder sets it to false after the first ad post.
         */
        private var adShown = true
    }
}
