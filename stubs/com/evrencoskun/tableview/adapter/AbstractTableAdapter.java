// Stand-in for TableView's AbstractTableAdapter (com.evrencoskun.tableview, not served here): makes and fills the table's views.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    public List<CH> columnHeaders;
    public List<RH> rowHeaders;
    public List<List<C>> cells;
    public TableView tableView;

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);

    public int getColumnHeaderItemViewType(int columnPosition) {
        return 0;
    }

    public int getRowHeaderItemViewType(int rowPosition) {
        return 0;
    }

    public int getCellItemViewType(int columnPosition) {
        return 0;
    }

    /**
     * Rebuilds the whole attached table from these lists, unlike the library's recycled views;
     * before setAdapter they are only stored, and setAdapter builds them.
     */
    public void setAllItems(List<CH> columnHeaders, List<RH> rowHeaders, List<List<C>> cells) {
        this.columnHeaders = columnHeaders;
        this.rowHeaders = rowHeaders;
        this.cells = cells;
        if (tableView != null) tableView.build();
    }
}
