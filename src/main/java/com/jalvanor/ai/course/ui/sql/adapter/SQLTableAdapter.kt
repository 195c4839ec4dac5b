/*
 * Binds each table name string to its row's name text, and SQLDatabaseAdapter uses it as the
 * nested list inside a database row.
 */
package com.jalvanor.ai.course.ui.sql.adapter

import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.ItemSqlTableBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class SQLTableAdapter(items: List<String>) :
        BaseAdapter<String, ItemSqlTableBinding>(items, R.layout.item_sql_table) {

    override fun bindItem(binding: ItemSqlTableBinding, item: String) {
        binding.name.text=item
    }
}
