/*
 * Binds each SQL console entry by showing its SQL text and then either a plain message or a result
 * table. When the result has column names, a new table adapter is built and filled from
 * convertTableViewData, and the message is hidden. Otherwise only the message shows.
 */
package com.jalvanor.ai.course.ui.sql.adapter

import android.view.View
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.SQLResultInfo
import com.jalvanor.ai.course.ui.sql.listener.SQLTableViewListener
import com.jalvanor.ai.databinding.ItemSqlConsoleBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter
import com.orhanobut.logger.Logger

class SQLConsoleAdapter(items: MutableList<SQLResultInfo>) :
        BaseAdapter<SQLResultInfo, ItemSqlConsoleBinding>(items, R.layout.item_sql_console) {

    override fun bindItem(binding: ItemSqlConsoleBinding, item: SQLResultInfo) {
        binding.tvCode.text = item.sql
        binding.tvMessage.text = item.message

        // A null data, null column names or zero columns all count as no table.
        if (item.data == null || item.data?.colsName == null || item.data?.colsName?.size == 0) {
            binding.rlTable.visibility = View.GONE
            binding.tvFlag.visibility = View.GONE
            binding.lineFlag.visibility = View.GONE
            binding.tvMessage.visibility = View.VISIBLE
        } else {
            binding.rlTable.visibility = View.VISIBLE
            binding.tvFlag.visibility = View.VISIBLE
            binding.lineFlag.visibility = View.VISIBLE
            binding.tvMessage.visibility = View.GONE
            // A new table adapter on each bind keeps a recycled row from keeping the cells of an
            // earlier item.
            val adapter = SQLTableViewAdapter()
            binding.tableView.setAdapter(adapter)
            val tableViewData = item.convertTableViewData()
            Logger.i("table数据是1:$item")
            Logger.i("table数据是2:$tableViewData")
            // Headers, row numbers and cell data all come from the same converted item, so their
            // sizes stay consistent.
            adapter.setAllItems(tableViewData.headers, tableViewData.numbers, tableViewData.data)
            binding.tableView.tableViewListener = SQLTableViewListener()
        }
    }
}
