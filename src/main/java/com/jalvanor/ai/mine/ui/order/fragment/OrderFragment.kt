/*
 * Shows one type of order as a paged list that loads lazily, with pull-to-refresh, load-more,
 * cancelling from a row and opening a row's detail. getData and both refresh listeners call
 * getOrderList with the page counter. The list observer either replaces or extends the adapter's
 * rows and then advances page. The adapter's cancel callback stores the order id before it calls
 * deleteOrder, so the delete observer can find that row. initView must wire the listeners and
 * observers before any response arrives.
 */
package com.jalvanor.ai.mine.ui.order.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvanor.ai.MainActivity
import com.jalvanor.ai.R
import com.jalvanor.ai.mine.ui.order.activity.OrderActivity
import com.jalvanor.ai.mine.ui.order.activity.OrderInfoActivity
import com.jalvanor.ai.mine.ui.order.adapter.OrderAdapter
import com.jalvanor.ai.mine.viewModel.MineViewModel
import com.jalvanor.basemodule.component.fragment.LazyFragment
import com.jalvanor.basemodule.utils.centerToast
import kotlinx.android.synthetic.main.fragment_order.*

/**
 * OrderFragment
 * 我的--订单列表
 */
class OrderFragment : LazyFragment() {
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this)[MineViewModel::class.java]
    }
    // Falls back to 1 when there are no arguments or no "type" key.
    private val type by lazy { arguments?.getInt("type", 1) ?: 1 }
    // The delete observer removes rows whose id equals this value, so it holds only the most
    // recent cancel request.
    private var deleteOrderId = 0
    override fun getLayoutId(): Int = R.layout.fragment_order
    // The next page to request, starting at 1; it advances only after a response with rows.
    private var page = 1
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        // The host activity is cast to OrderActivity the first time the adapter is used, so the
        // fragment must be placed in that activity.
        OrderAdapter(
            arrayListOf(), type,activity as OrderActivity
        ) {
            deleteOrderId = it
            model.deleteOrder(it)
        }
    }

    /**
     * 获取数据
     */
    override fun getData() {
        loading_layout.visibility = View.VISIBLE
        model.getOrderList(page, type)
    }

    /**
     * 初始化页面和设置监听器
     */
    override fun initView() {
        setListener()
        setObserver()
        //recycleview
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        adapter.setItemClick { bean, _ ->
            OrderInfoActivity.jumpTo(activity!!, bean)
        }
    }

    /**
     * 设置数据观察者
     */
    fun setObserver() {
        model.orderListData.observe(this, Observer {
            loading_layout.visibility = View.GONE
            empty_layout.visibility = View.GONE
            refresh_layout.finishRefresh()
            refresh_layout.finishLoadMore()
            if (it != null && it.code == 0 && it.data != null && it.data!!.list != null && it.data!!.list!!.isNotEmpty()) {
                if (page == 1) {
                    adapter.setNewData(it.data!!.list!!)
                } else {
                    adapter.addData(it.data!!.list!!)
                }
                // For example, a first page of 20 rows sets page to 2, so the next load-more asks
                // for page 2.
                page++
                if (it.data!!.list!!.size > 19) {
                    // A full page turns load-more back on after an empty first page turned it off.
                    refresh_layout.setEnableLoadMore(true)
                    refresh_layout.setEnableAutoLoadMore(true)
                }else{
                    // Fewer than 20 rows are taken as the last page, for example 15, so automatic
                    // load-more stops.
                    refresh_layout.setEnableAutoLoadMore(false)
                }
            } else {
                // Only an empty first page shows the empty view, in place of the rows listed
                // before; an empty later page keeps the rows already shown.
                if(page==1){
                    empty_layout.visibility = View.VISIBLE
                    adapter.setNewData(arrayListOf())
                    refresh_layout.setEnableLoadMore(false)
                }
            }
        })
        model.deleteOrderData.observe(this, Observer {
            val msg = "取消失败,请稍后再试"
            // A null response or a nonzero code shows a failure toast, using the server's message
            // unless it is empty.
            if (it == null) centerToast(this, msg)
            else if (it.code != 0) {
                centerToast(this, it.msg.ifEmpty { msg })
            } else {
                centerToast(this, "取消成功")
                adapter.data.forEachIndexed { index, orderBean ->
                    if (orderBean.id==deleteOrderId){
                        adapter.removeDataByIndex(index)
                    }
                }
            }
        })
    }
    //支付成功
    fun paySuccess() {
        // Resetting to page 1 makes the reload replace the whole list.
        page = 1
        model.getOrderList(page, type)
    }
    /**
     * 为xml布局设置监听器
     */
    fun setListener() {
        refresh_layout.setOnRefreshListener {
            page = 1
            model.getOrderList(page, type)
        }
        refresh_layout.setOnLoadMoreListener {
            // Uses page as it stands, because the list observer has already advanced it.
            model.getOrderList(page, type)
        }
        tv_course.setOnClickListener {
            // Goes back to MainActivity's home page and closes the host activity.
            MainActivity.setToHomePage(true)
            startActivity(Intent(activity,MainActivity::class.java))
            activity?.finish()
        }
    }

    companion object {
        /**
         * Stores type under "type" in the arguments, where the lazy type property reads it.
         */
        fun newInstance(type: Int): OrderFragment {
            val orderFragment = OrderFragment()
            val bundle = Bundle().apply {
                putInt("type", type)
            }
            orderFragment.arguments = bundle
            return orderFragment
        }
    }
}
