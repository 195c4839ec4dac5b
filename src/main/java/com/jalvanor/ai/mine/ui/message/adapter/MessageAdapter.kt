/*
 * Binds each MessageBean to the item_message layout by assigning it to the binding's message
 * variable, while BaseAdapter handles row creation and the list.
 */
package com.jalvanor.ai.mine.ui.message.adapter

import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.ItemMessageBinding
import com.jalvanor.ai.mine.model.MessageBean
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class MessageAdapter(items: MutableList<MessageBean>) :
    BaseAdapter<MessageBean, ItemMessageBinding>(items, R.layout.item_message) {

    override fun bindItem(binding: ItemMessageBinding, item: MessageBean) {
        binding.message = item
    }
}
