/*
 * Shows the entries of a SQL run that are not part of a result set, as a vertical list. console()
 * copies the result's otherResult entries into a new list and hands it to the adapter, which
 * replaces what was shown before. The adapter is created on first use with an empty list.
 */
package com.jalvanor.ai.course.ui.sql.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.SQLResult
import com.jalvanor.ai.course.model.SQLResultInfo
import com.jalvanor.ai.course.ui.sql.adapter.SQLConsoleAdapter
import com.jalvanor.ai.course.ui.sql.listener.SQLConsole
import com.jalvanor.basemodule.component.fragment.LazyFragment

import kotlinx.android.synthetic.main.fragment_sql_console.view.*

/**
 * @Description: 用于展示代码运行结果中非结果集数据的界面
 */

class SQLConsoleFragment : LazyFragment(), SQLConsole {

    private val adapter: SQLConsoleAdapter by lazy {
        SQLConsoleAdapter(ArrayList())
    }

    companion object {
        fun newInstance(): SQLConsoleFragment = SQLConsoleFragment()
    }

    override fun initView() {
        view!!.recycler.layoutManager = LinearLayoutManager(activity)
        view!!.recycler.adapter = adapter
    }

    override fun getLayoutId(): Int = R.layout.fragment_sql_console

    override fun getData() {

    }

    // When otherResult is empty, the new list stays empty, so the output from the previous run is
    // cleared.
    override fun console(result: SQLResult) {
        val list = arrayListOf<SQLResultInfo>()
        if (result.otherResult.size > 0) list.addAll(result.otherResult)
        adapter.setNewData(list)
    }

}
