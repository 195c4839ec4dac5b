/*
 * Shows a paged list of messages fetched through MineViewModel, with pull-to-refresh and
 * load-more. onCreate runs init, which shows the loading layout and requests page 1, and then
 * wires the listeners and the observer. Each result on messageListData either replaces or extends
 * the adapter's list and advances page, which is the one piece of state the listeners and the
 * observer share.
 */
package com.jalvanor.ai.mine.ui.message.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvanor.ai.R
import com.jalvanor.ai.mine.ui.message.adapter.MessageAdapter
import com.jalvanor.ai.mine.viewModel.MineViewModel
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlin.LazyThreadSafetyMode

class MessageActivity: AppCompatActivity() {
    /**
     * Both lazies skip synchronization and are only touched from onCreate, view listeners and the
     * observer callback.
     */
    private val model: MineViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this)[MineViewModel::class.java]
    }
    private val adapter: MessageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MessageAdapter(mutableListOf())
    }

    /**
     * Next page to request. It starts at 1, refresh resets it to 1, and it rises only after a
     * successful non-empty page, so a failed load-more asks for the same page again.
     */
    private  var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        init()
        setListener()
        setObserver()
    }

    /**
     * Sends the page 1 request before setObserver runs, and the observer attached afterwards
     * handles the result.
     */
    fun init(){
        setStatusTransAndDarkIcon(this, Color.WHITE)
        val contentView = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        // Pads the root layout by the status bar height so content starts below the transparent
        // status bar set just above.
        contentView?.setTopPadding(getStatusBarHeight(this))
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        model.getMessageList(page)

        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // Auto load more starts off, and the observer turns it on only after a full page arrives.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableAutoLoadMore(false)
    }

    fun setObserver(){
        // Every result first clears the loading and empty layouts and stops both refresh
        // indicators, whatever the outcome.
        model.messageListData.observe(this, Observer {
            findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
            // Success needs a non-null response, data and message list, at least one message, and
            // code 0.
            if (it != null && it.data != null && it.data?.message != null && it.data?.message?.size != 0 && it.code == 0){
                // Example: page 1 replaces the list and page becomes 2, then the next load-more
                // sends 2, appends, and page becomes 3.
                if (page == 1){
                    adapter.setNewData(it.data!!.message!!)
                } else adapter.addData(it.data!!.message!!)
                page += 1
                // Auto load more stays on only while a page returns more than 19 items
                if (it.data!!.message!!.size > 19){
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableAutoLoadMore(true)
                } else findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableAutoLoadMore(false)
            } else {
                // A failed or empty later page keeps the list already shown and leaves page
                // unchanged.
                if (page == 1) findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
            }

        })
    }

    fun setListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            page = 1
            model.getMessageList(page)
        }

        // Sends the current page, which the observer has already moved past the last loaded one.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            model.getMessageList(page)
        }
    }
}
