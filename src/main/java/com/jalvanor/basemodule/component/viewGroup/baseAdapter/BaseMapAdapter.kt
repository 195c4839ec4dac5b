/*
 * Shows a String-keyed map of items in a RecyclerView, one data-bound row per key, with row order
 * set by a separate key list rather than by the map. The constructor and both setNewData methods
 * keep the map and key list in step. addData appends rows for new keys and refreshes rows for
 * existing ones. setLoadMoreListener calls a loader near the end of the list, and it will not call
 * again until setLoadComplete or setLoadFail clears the loading flag.
 */
package com.jalvanor.basemodule.component.viewGroup.baseAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class BaseMapAdapter<T, B : ViewDataBinding>(
    items: HashMap<String, T>?,
    private var layoutRes: Int,
    keys: MutableList<String>? = null
) :
    RecyclerView.Adapter<BaseMapAdapter<T, B>.ViewHolder>() {

    /**
     * Holds the values looked up by key; it never decides which rows exist.
     */
    private var items: HashMap<String, T>? = items
    /**
     * Decides the row count and order: row n shows the value of the nth key.
     */
    private var keys: MutableList<String>? = keys
    /**
     * Blocks repeated loader calls from scroll events that arrive while a load is still running.
     */
    private var isLoading = false

    /**
     * Receives both the clicked item and that row's binding.
     */
    private var itemClickListener: ((T, B) -> Unit)? = null

    init {
        if (this.items == null) {
            this.items = HashMap()
        }
        if (this.keys == null) {
            // With no key list given, rows follow the map's iteration order, which a HashMap does
            // not define.
            this.keys = ArrayList()
            this.items?.forEach {
                this.keys?.add(it.key)
            }
        }

    }

    abstract fun bindItem(binding: B, item: T)

    open fun bindAfterExecute(binding: B, item: T) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                layoutRes,
                parent,
                false
            )
        )
    }

    /**
     * The count comes from the keys, so a map entry with no key is never shown.
     */
    override fun getItemCount(): Int = this.keys!!.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Maps position to key to value: with keys ["b", "a"], position 0 shows items["b"].
        val item = this.items!![keys!![position]]
        holder.bind(item!!)
    }

    fun setNewData(newItems: HashMap<String, T>) {
        // Use a fresh map when the caller passes in the current one, so clearing it does not wipe the new data
        if (this.items == newItems) {
            this.items = HashMap()
        }
        this.items!!.clear()
        this.keys!!.clear()
        newItems.forEach {
            this.items!![it.key] = it.value
            this.keys!!.add(it.key)
        }
        notifyDataSetChanged()
    }

    /**
     * When a non-empty _keys is passed, it alone sets the rows and their order, and the map's own
     * key order is ignored.
     */
    fun setNewData(newItems: HashMap<String, T>, _keys: List<String>?) {
        if (this.items == newItems) {
            this.items = HashMap()
        }
        this.items!!.clear()
        this.keys!!.clear()
        newItems.forEach {
            if (_keys.isNullOrEmpty()) {
                this.keys!!.add(it.key)
            }
            this.items!![it.key] = it.value
        }
        if (!_keys.isNullOrEmpty()) {
            this.keys!!.addAll(_keys)
        }

        notifyDataSetChanged()
    }

    fun setItemClick(click: (T, B) -> Unit) {
        itemClickListener = click
    }

    fun setLoadMoreListener(recyclerView: RecyclerView, loader: () -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(ry: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(ry, dx, dy)
                // The RecyclerView must use a LinearLayoutManager or a subclass of it, or this
                // cast throws.
                val layoutManager = ry.layoutManager as LinearLayoutManager
                // Fires within 10 rows of the end: with 50 rows, a last visible position of 40 or
                // more triggers a load.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 10
                    && dy > 0 && !isLoading
                ) {
                    loader.invoke()
                    isLoading = true
                }
            }

            // Also checks when scrolling stops, so the loader can still run when the last scroll
            // event did not meet the onScrolled test.
            override fun onScrollStateChanged(ry: RecyclerView, newState: Int) {
                super.onScrollStateChanged(ry, newState)
                val layoutManager = ry.layoutManager as LinearLayoutManager
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 10
                    && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading
                ) {
                    loader.invoke()
                    isLoading = true
                }
            }
        })
    }

    fun setLoadComplete() {
        isLoading = false
    }

    fun setLoadFail() {
        // Clears the flag just as setLoadComplete does, so the next scroll near the end retries
        // the load.
        isLoading = false
    }

    fun addData(data: HashMap<String, T>) {
        // The start is read before any keys are added, so it is the first inserted position.
        val start = keys!!.size
        data.forEach {
            this.items!![it.key] = it.value
            // A key already shown keeps its row, which shows the new value.
            val row = this.keys!!.indexOf(it.key)
            if (row < 0) this.keys!!.add(it.key) else notifyItemChanged(row)
        }
        // Only new keys become rows, at the end. For example, adding 5 new keys to 15 rows
        // inserts positions 15 to 19.
        notifyItemRangeInserted(start, keys!!.size - start)
    }

    inner class ViewHolder(val binding: B) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs executePendingBindings before the hook, so bindAfterExecute sees the views already
         * updated. The click handler reads itemClickListener at click time, so a listener set
         * later still takes effect.
         */
        fun bind(item: T) {
            bindItem(binding, item)
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                itemClickListener?.invoke(item, binding)
            }
            bindAfterExecute(binding, item)
        }
    }

}
