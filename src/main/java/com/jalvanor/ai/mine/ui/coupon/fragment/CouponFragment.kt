/*
 * Shows a paged, pull-to-refresh coupon list for one mode. The mode is stored by newInstance and
 * passed to both the adapter and every getCouponList request. Each reply arrives through the
 * couponListData observer, which uses the shared page counter to decide whether to replace or
 * append rows.
 */
package com.jalvanor.ai.mine.ui.coupon.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalvanor.ai.R
import com.jalvanor.ai.mine.ui.coupon.adapter.CouponAdapter
import com.jalvanor.ai.mine.viewModel.MineViewModel
import com.jalvanor.basemodule.component.fragment.LazyFragment
import kotlinx.android.synthetic.main.fragment_coupon.*

class CouponFragment : LazyFragment() {
    private val model:MineViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(MineViewModel::class.java)
    }
    // Falls back to usable when there are no arguments or the key is missing.
    private val op by lazy {
        arguments?.getString("op","usable")?:"usable"
    }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CouponAdapter(mutableListOf(),op)
    }
    // This is the next page to request. It resets to 1 on refresh and advances only after a
    // non-empty successful reply.
    private var page=1

    companion object{
        fun newInstance(op:String):CouponFragment{
            val fragment = CouponFragment()
            val bundle = Bundle()
            bundle.putString("op",op)
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun getData() {
        loading_layout.visibility=View.VISIBLE
        model.getCouponList(page,op)
    }

    override fun getLayoutId(): Int =R.layout.fragment_coupon

    override fun initView() {
        setListener()
        setObserver()
        recycler.layoutManager= LinearLayoutManager(activity)
        recycler.adapter=adapter
    }


    fun setObserver(){
        model.couponListData.observe(this, Observer {
            loading_layout.visibility= View.GONE
            empty_layout.visibility=View.GONE
            refresh_layout.finishRefresh()
            refresh_layout.finishLoadMore()
            val data = it?.data
            val list = data?.list
            // Only a reply with code 0 and a non-empty list counts. Page 1 replaces the rows and
            // later pages append.
            if (it!=null&&it.code==0&&data!=null&&list!=null&&list.size!=0){
                if (page==1){
                    adapter.setNewData(list)
                }else{
                    adapter.addData(list)
                }
                page++
                // more than 19 items in a page means further pages may follow
                if (list.size>19){
                    refresh_layout.setEnableAutoLoadMore(true)
                }else{
                    refresh_layout.setEnableAutoLoadMore(false)
                }
            }else{
                // A failed or empty first page shows the empty view. On later pages, the rows stay
                // and page is unchanged, so the next load-more asks for the same page.
                if (page==1){
                    refresh_layout.setEnableAutoLoadMore(false)
                    empty_layout.visibility=View.VISIBLE
                }
            }
        })
    }

    fun setListener() {
        // After a reply for page 1, page is 2, so load-more asks for page 2.
        refresh_layout.setOnRefreshListener {
            page=1
            model.getCouponList(page,op)
        }
        refresh_layout.setOnLoadMoreListener {
            model.getCouponList(page,op)
        }
    }
}
