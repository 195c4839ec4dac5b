/*
 * Lists databases as expandable rows, each holding a nested list of its table names. The expanded
 * state is stored on the DatabaseInfo item in expansision, so it survives rebinding. Clicking the
 * name toggles that state, shows or hides the nested list and rotates the arrow. Clicking a table
 * name copies it to the clipboard using the Context passed in.
 */
package com.jalvanor.ai.course.ui.sql.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.DatabaseInfo
import com.jalvanor.ai.databinding.ItemSqlDatabasesBinding
import com.jalvanor.ai.databinding.ItemSqlTableBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter
import com.jalvanor.basemodule.extentions.copyToClipBoard

class SQLDatabaseAdapter(items: MutableList<DatabaseInfo>,var c:Context) :
        BaseAdapter<DatabaseInfo, ItemSqlDatabasesBinding>(items, R.layout.item_sql_databases) {

    override fun bindItem(binding: ItemSqlDatabasesBinding, item: DatabaseInfo) {


        binding.name.text=item.databaseName
        binding.recycler.visibility=if(item.expansision)View.VISIBLE else View.GONE
        // With zero duration the arrow snaps to the angle for the current state: 180 when
        // expanded, or 360 (which looks the same as 0) when collapsed.
        val operatingAnim = if(item.expansision) ObjectAnimator.ofFloat(binding.ivArrow, "rotation", 0f, 180f) else ObjectAnimator.ofFloat(binding.ivArrow, "rotation", 180f, 360f)
        operatingAnim.interpolator = LinearInterpolator()
        operatingAnim.duration = 0
        operatingAnim.start()

        binding.name.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view:View) {
            // The state is changed on the item, not only on the view, so a recycled and rebound
            // row shows it correctly.
            item.expansision = !item.expansision
               binding.recycler.visibility=if(item.expansision)View.VISIBLE else View.GONE
                val operatingAnim = if(item.expansision) ObjectAnimator.ofFloat(binding.ivArrow, "rotation", 0f, 180f) else ObjectAnimator.ofFloat(binding.ivArrow, "rotation", 180f, 360f)
                operatingAnim.interpolator = LinearInterpolator()
                // Clicks animate over 300 ms, while binding uses 0 so the arrow shows no motion.
                operatingAnim.duration = 300
                operatingAnim.start()
            }
        })


        binding.recycler.layoutManager=LinearLayoutManager(binding.recycler.context)
        val adapter=SQLTableAdapter(item.allTableList)
       // The lambda's item and binding shadow the outer ones: here item is a table name string.
       adapter.setItemClick { item: String, binding: ItemSqlTableBinding ->
        copyToClipBoard(c,item)
       }
        binding.recycler.adapter=adapter
    }
}
