/*
 * Feeds a TableView whose cells, column headers and row headers are all plain strings. Each create
 * method inflates a layout and wraps it in a holder that looks up its views once. Each bind method
 * casts the holder back to that type and sets its text. Every view-type method returns 0, so each
 * of the three kinds uses a single holder type, and that is what makes the casts hold.
 */
package com.jalvanor.ai.course.ui.sql.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.jalvanor.ai.R

/**
 * @Description: 用于结果集显示的TableView适配器
 */

class SQLTableViewAdapter : AbstractTableAdapter<String, String, String>() {

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_cell_layout, parent, false)
        return MyCellViewHolder(layout)
    }

    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: String?, columnPosition: Int, rowPosition: Int) {
        // The cast holds because getCellItemViewType returns 0 for every column, so every cell
        // holder comes from onCreateCellViewHolder.
        val viewHolder = holder as MyCellViewHolder
        viewHolder.cell_textview.text = cellItemModel
        // Sets the container width to WRAP_CONTENT on every bind so the width follows this cell's
        // text. requestLayout then asks for the new size to be measured.
        viewHolder.cell_container.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        viewHolder.cell_textview.requestLayout()
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_column_header_layout, parent, false)
        return MyColumnHeaderViewHolder(layout)
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItemModel: String?, position: Int) {
        val viewHolder = holder as MyColumnHeaderViewHolder
        viewHolder.cell_textview.text = columnHeaderItemModel
        // Same width handling as the cells, so a header's width follows its own text.
        viewHolder.column_header_container.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        viewHolder.cell_textview.requestLayout()
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_row_header_layout, parent, false)
        return MyRowHeaderViewHolder(layout)
    }

    /**
     * Unlike cells and column headers, row headers get no width reset; only their text changes.
     */
    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderItemModel: String?, position: Int) {
        val viewHolder = holder as MyRowHeaderViewHolder
        viewHolder.cell_textview.text = rowHeaderItemModel
    }

    /**
     * The corner is a bare inflated view with no holder and no data bound to it.
     */
    override fun onCreateCornerView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.table_view_corner_layout, parent, false)
    }

    /**
     * Returning 0 for every position means one header layout and one holder type serve all
     * columns. The row header and cell methods below do the same for their views.
     */
    override fun getColumnHeaderItemViewType(columnPosition: Int): Int {
        return 0
    }

    override fun getRowHeaderItemViewType(rowPosition: Int): Int {
        return 0
    }

    override fun getCellItemViewType(columnPosition: Int): Int {
        return 0
    }

    /**
     * Looks up the text view and its container once, when the holder is created, so binds do not
     * search the view tree again.
     */
    class MyCellViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val cell_textview: TextView = itemView.findViewById(R.id.cell_data)
        val cell_container: LinearLayout = itemView.findViewById(R.id.cell_container)
    }

    class MyColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val cell_textview: TextView = itemView.findViewById(R.id.column_header_textView)
        val column_header_container: LinearLayout = itemView.findViewById(R.id.column_header_container)
    }

    class MyRowHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val cell_textview: TextView = itemView.findViewById(R.id.row_header_textView)
    }

}
