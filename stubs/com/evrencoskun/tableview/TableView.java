// Stand-in for TableView (com.evrencoskun.tableview, not served here): a scrollable grid of column headers, row headers and cells.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.List;

/**
 * Scrolls only sideways, where the library's table scrolls both ways.
 */
public class TableView extends HorizontalScrollView {
    private final TableLayout table;
    private AbstractTableAdapter adapter;
    private ITableViewListener tableViewListener;

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new TableLayout(context);
        addView(table);
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.tableView = this;
        build();
    }

    public ITableViewListener getTableViewListener() {
        return tableViewListener;
    }

    public void setTableViewListener(ITableViewListener tableViewListener) {
        this.tableViewListener = tableViewListener;
    }

    @SuppressWarnings("unchecked")
    public void build() {
        table.removeAllViews();
        if (adapter.columnHeaders == null) return;
        TableRow row = new TableRow(getContext());
        table.addView(row);
        row.addView(adapter.onCreateCornerView(row));
        for (int c = 0; c < adapter.columnHeaders.size(); c++) {
            AbstractViewHolder h = adapter.onCreateColumnHeaderViewHolder(row, adapter.getColumnHeaderItemViewType(c));
            adapter.onBindColumnHeaderViewHolder(h, adapter.columnHeaders.get(c), c);
            add(row, h, c, -1);
        }
        for (int r = 0; r < adapter.cells.size(); r++) {
            row = new TableRow(getContext());
            table.addView(row);
            AbstractViewHolder h = adapter.onCreateRowHeaderViewHolder(row, adapter.getRowHeaderItemViewType(r));
            adapter.onBindRowHeaderViewHolder(h, adapter.rowHeaders.get(r), r);
            add(row, h, -1, r);
            List<?> cells = (List<?>) adapter.cells.get(r);
            for (int c = 0; c < cells.size(); c++) {
                h = adapter.onCreateCellViewHolder(row, adapter.getCellItemViewType(c));
                adapter.onBindCellViewHolder(h, cells.get(c), c, r);
                add(row, h, c, r);
            }
        }
    }

    private void add(TableRow row, AbstractViewHolder h, int column, int r) {
        row.addView(h.itemView);
        h.itemView.setOnClickListener(v -> {
            if (tableViewListener == null) return;
            if (r < 0) tableViewListener.onColumnHeaderClicked(h, column);
            else if (column < 0) tableViewListener.onRowHeaderClicked(h, r);
            else tableViewListener.onCellClicked(h, column, r);
        });
        h.itemView.setOnLongClickListener(v -> {
            if (tableViewListener == null) return false;
            if (r < 0) tableViewListener.onColumnHeaderLongPressed(h, column);
            else if (column < 0) tableViewListener.onRowHeaderLongPressed(h, r);
            else tableViewListener.onCellLongPressed(h, column, r);
            return true;
        });
    }
}
