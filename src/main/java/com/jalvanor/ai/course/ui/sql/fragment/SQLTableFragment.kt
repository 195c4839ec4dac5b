/*
 * Shows the databases for one content id as an expandable list, loaded through CourseViewModel.
 * getData and the pull-to-refresh listener both turn on the spinner and ask the model for data.
 * The observer set up in setObserver turns the spinner off, shows a toast on a nonzero result
 * code, and otherwise expands the first database before giving the list to the adapter. Tapping a
 * row copies that database's name to the clipboard.
 */
package com.jalvanor.ai.course.ui.sql.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.ResultBean
import com.jalvanor.ai.course.model.DatabaseInfo
import com.jalvanor.ai.course.model.Databases
import com.jalvanor.ai.course.ui.sql.adapter.SQLDatabaseAdapter
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.component.fragment.LazyFragment
import com.jalvanor.basemodule.extentions.copyToClipBoard
import com.jalvanor.basemodule.utils.centerToast
import kotlin.LazyThreadSafetyMode

/**
 * 表结构
 */
class SQLTableFragment : LazyFragment() {

    /**
     * Falls back to 0 when the fragment has no arguments, and that value is still sent to
     * getDatabases.
     */
    private val contentId: Int by lazy {
        arguments?.getInt("contentId") ?: 0
    }

    companion object {

        /**
         * Stores the id under "contentId", which is the same key the contentId property reads
         * back.
         */
        fun newInstance(contentId: Int): SQLTableFragment {

            val fragment = SQLTableFragment()

            val bundle = Bundle()

            bundle.putInt("contentId", contentId)

            fragment.arguments = bundle

            return fragment

        }

    }


    private val model: CourseViewModel by lazy(LazyThreadSafetyMode.NONE) {

        ViewModelProviders.of(this).get(CourseViewModel::class.java)

    }


    private val adapter: SQLDatabaseAdapter by lazy(LazyThreadSafetyMode.NONE) {

        // activity!! throws if the adapter is first created while the fragment is detached.
        SQLDatabaseAdapter(ArrayList<DatabaseInfo>(), activity!!)

    }

    /**
     * The spinner turned on here is turned off only by the observer in setObserver.
     */
    override fun getData() {

        (view!!.findViewById<SwipeRefreshLayout>(R.id.refresh)!!).isRefreshing = true

        model.getDatabases(contentId)
    }

    override fun initView() {

        (view!!.findViewById<SwipeRefreshLayout>(R.id.refresh)!!).setColorSchemeResources(
            R.color.colorPrimary,
            R.color.yellow
        )

        setObserver()

        adapter.setItemClick { item, _ ->

            activity?.copyToClipBoard(item.databaseName)
        }

        view!!.findViewById<RecyclerView>(R.id.recycler)!!.layoutManager =
            LinearLayoutManager(activity)

        view!!.findViewById<RecyclerView>(R.id.recycler)!!.adapter = adapter

        (view!!.findViewById<SwipeRefreshLayout>(R.id.refresh)!!).setOnRefreshListener {

            model.getDatabases(contentId)

        }

    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_sql_table
    }

    /**
     * The view check matters because getData dereferences view!!, which would throw before the
     * layout exists.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads every time the page becomes visible, not just the first time (once its view exists).
        if (userVisibleHint && view != null) {
            getData()
        }
    }


    fun setObserver() {

        model.getDatabasesData().observe(this, Observer<ResultBean<Databases>> {

            (view!!.findViewById<SwipeRefreshLayout>(R.id.refresh)!!).isRefreshing = false

            // A nonzero code counts as failure: a toast appears only if msg is non-empty, and the
            // adapter keeps its current list.
            if (it != null && it.code != 0) {
                if (it.msg.isNotEmpty())
                    activity?.centerToast(it.msg)
                return@Observer
            }
            it.data?.apply {

                // 默认展开第一个数据库
                if (databaseInfo.size > 0) {
                    // For example, with three databases only index 0 starts expanded; an empty
                    // list reaches setNewData with nothing expanded.
                    databaseInfo[0].expansision = true
                }

                adapter.setNewData(databaseInfo)

            }

        })

    }

}
