/*
 * Shows a list of memos in a RecyclerView, one ItemMemoBinding row per entry. Constructing the
 * adapter sets up the list, and each row can delete its memo. Deleting goes through MemoService
 * and then asks the hosting MemoFragment to reload, rather than editing the memos stack in place.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.memo.join

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsator.a5.lexiaotu.databinding.ItemMemoBinding
import com.zalsator.a5.lexiaotu.external.sql.Memo
import com.zalsator.a5.lexiaotu.external.sql.MemoService
import com.zalsator.a5.lexiaotu.layer.clayer.memo.MemoFragment
import java.util.Stack

class MemoAdapter(private val fragment: MemoFragment<*, *, *, *, *>, recyclerView: RecyclerView, val memos: Stack<Memo>, private val host: Item) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Constructing the adapter is enough to show the list: it gives the RecyclerView a vertical,
     * non-reversed LinearLayoutManager and attaches itself as its adapter.
     */
    init {
        val layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToParent false so that the RecyclerView adds it itself;
        // there is only one view type, so every holder is a ContentHolder.
        val binding = ItemMemoBinding.inflate(fragment.requireActivity().layoutInflater, parent, false)
        return ContentHolder(binding, binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentHolder -> {
                // Positions index the Stack from its bottom, so position 0 is the memo that was
                // pushed first.
                val memo = memos[position]
                holder.binding.let {
                    it.setInfo(memo)
                    // Only the first row shows head and only the last row shows end; with a single
                    // memo, both are shown.
                    it.head.visibility = if (position == 0) View.VISIBLE else View.GONE
                    it.end.visibility = if (position == memos.size - 1) View.VISIBLE else View.GONE
                    it.delete.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            (host as MemoFragment<*, *, *, *, *>).let {
                                MemoService(it.requireContext()).delete(memo.id)
                                it.loadMemos()
                            }
                        }
                    })
                }
            }
        }
    }

    override fun getItemCount() = memos.size


    /**
     * A marker type for host that declares no members.
     */
    interface Item

    inner class ContentHolder(val binding: ItemMemoBinding, itemView: View) : RecyclerView.ViewHolder(itemView)
}
