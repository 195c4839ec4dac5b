/*
 * RecyclerView adapter base for a single data-binding layout. It keeps its own mutable copy of the
 * rows, inflates one binding per holder, and leaves filling each binding to the subclass through
 * bindItem. Each update method changes the list and then sends the matching notify call, so
 * positions stay in step with what the view shows. One click callback is shared by all rows and
 * receives the row's item and its binding.
 */
package com.jalvanor.basemodule.component.viewGroup.baseAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T, B : ViewDataBinding>(items: List<T>, private val layoutId: Int) :
    RecyclerView.Adapter<BaseAdapter<T, B>.ViewHolder>() {

    /**
     * Copied from the constructor argument, so later changes to the caller's list don't reach the
     * adapter.
     */
    private val list: MutableList<T> = items.toMutableList()

    private var itemClickListener: ((T, B) -> Unit)? = null

    /**
     * A copy, so callers may remove rows while iterating it.
     */
    val data: List<T>
        get() = list.toList()

    abstract fun bindItem(binding: B, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    open fun setNewData(newItems: List<T>) {
        list.clear()
        list.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addData(newItems: List<T>) {
        list.addAll(newItems)
        // Start of the inserted range. With 5 rows and 3 appended, size becomes 8 and positions 5
        // to 7 are notified.
        notifyItemRangeInserted(list.size - newItems.size, newItems.size)
    }

    fun removeDataByIndex(index: Int) {
        // The index must lie in 0 until size, otherwise removeAt throws before any notify is sent.
        list.removeAt(index)
        notifyItemRemoved(index)
    }

    fun setItemClick(click: (T, B) -> Unit) {
        itemClickListener = click
    }

    inner class ViewHolder(val binding: B) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: T) {
            bindItem(binding, item)
            // Applies the bindings now instead of on the next frame, so the row is laid out with
            // its final content.
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // The listener is read at click time, so one set after binding still applies;
                // without a listener the tap does nothing.
                itemClickListener?.invoke(item, binding)
            }
        }
    }
}
