/*
 * Binds each CoinBean to an item_coin row, showing its content, its creation time and its coin
 * amount coloured by sign.
 */
package com.jalvanor.ai.mine.ui.coin.adapter

import android.graphics.Color
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.ItemCoinBinding
import com.jalvanor.ai.mine.model.CoinBean
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class CoinAdapter(items: MutableList<CoinBean>):BaseAdapter<CoinBean,ItemCoinBinding>(items,layoutId = R.layout.item_coin) {

    override fun bindItem(binding: ItemCoinBinding, item: CoinBean) {
        binding.tvName.text = item.content
        binding.tvTime.text = item.created_on
        // For example, a coin of 5 shows "+5" in green, while 0 and -3 both take the red branch.
        if (item.coin>0) {
            binding.tvCoin.setTextColor(Color.parseColor("#46D057"))
            binding.tvCoin.text = "+${item.coin}"
        }else {
            binding.tvCoin.setTextColor(Color.parseColor("#F64B4C"))
            // negative amounts already carry their sign, and zero shows as 0
            binding.tvCoin.text = "${item.coin}"
        }
    }
}
