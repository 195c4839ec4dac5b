/*
 * Shows a paged list of coin records and the current coin balance, loading pages through
 * MineViewModel.getCoinList and rendering them with CoinAdapter. Every result arrives through the
 * single coinListData observer. That observer stops the refresh and load-more animations, then
 * either replaces or appends rows depending on page. The page field is shared by the listeners and
 * the observer: pull-to-refresh resets it to 1, load-more requests its current value, and the
 * observer advances it only after a successful, non-empty page.
 */
package com.jalvanor.ai.mine.ui.coin.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvanor.ai.R
import com.jalvanor.ai.mine.ui.coin.adapter.CoinAdapter
import com.jalvanor.ai.mine.ui.coin.dialog.DialogCoinDesc
import com.jalvanor.ai.mine.viewModel.MineViewModel
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransparent
import kotlinx.android.synthetic.main.activity_coin.*
import kotlin.LazyThreadSafetyMode

class CoinActivity : AppCompatActivity() {

    private val model by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(MineViewModel::class.java) }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CoinAdapter(arrayListOf())
    }
    /**
     * The next page to request. A failed or empty load-more leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coin)
        init()
        setListener()
        setObserver()
    }

    fun init() {
        setStatusTransparent(this)
        findViewById<RelativeLayout>(R.id.rl_head)?.setTopPadding(getStatusBarHeight(this))
        loading_layout.visibility = View.VISIBLE
        // This request is made before setObserver runs. LiveData hands its latest value to an
        // observer once the activity is active, so an early result still reaches the observer.
        model.getCoinList(page)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
    }

    fun setObserver() {
        model.apply {
            coinListData.observe(this@CoinActivity, Observer {
                loading_layout.visibility = View.GONE
                empty_layout.visibility = View.GONE
                refresh_layout.finishRefresh()
                refresh_layout.finishLoadMore()
                // A page counts as good only when code is 0 and the list is non-null and
                // non-empty. A null response, an error code or an empty list all take the else
                // branch.
                if (it?.data?.list != null && it.code == 0 && it.data!!.list!!.size != 0) {
                    if (page == 1) {
                        // The balance is refreshed only from the first page.
                        tv_coin.text = "${it.data?.coin ?: "0"}"
                        adapter.setNewData(it.data!!.list!!)
                    } else {
                        adapter.addData(it.data!!.list!!)
                    }
                    // A page of 20 or more rows turns auto load-more on. A page of 19 or fewer is
                    // treated as the last one and turns it off.
                    page++
                    if (it.data!!.list!!.size > 19) refresh_layout.setEnableAutoLoadMore(true)
                    else refresh_layout.setEnableAutoLoadMore(false)

                } else {
                    // The empty view appears only when the first page has nothing, and replaces the
                    // rows listed before. An empty later page keeps the rows already shown.
                    if (page == 1) {
                        empty_layout.visibility = View.VISIBLE
                        adapter.setNewData(arrayListOf())
                    }
                }
            })
        }
    }

    fun setListener() {
        back.setOnClickListener { finish() }
        refresh_layout.apply {
            setOnRefreshListener {
                // Resetting to 1 makes the observer replace the rows and reread the balance,
                // rather than append.
                page = 1
                model.getCoinList(page)
            }

            setOnLoadMoreListener {
                model.getCoinList(page)
            }
        }
        iv_desc.setOnClickListener {
            DialogCoinDesc.show(this)
        }
    }
}
