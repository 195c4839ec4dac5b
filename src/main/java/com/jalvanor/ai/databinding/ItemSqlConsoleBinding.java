/*
 * Abstract binding for item_sql_console that exposes six views as public final fields: a flag
 * line, a RelativeLayout, a TableView from the tableview library and three TextViews. There is no
 * bindable variable, so callers set all content through these fields. Inflate overloads that take
 * a component pass the layout id to ViewDataBinding.inflateInternal, and the shorter ones use
 * DataBindingUtil's default component. bind wraps a view already inflated from item_sql_console.
 */
package com.jalvanor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.TableView;
import com.jalvanor.ai.R;

public abstract class ItemSqlConsoleBinding extends ViewDataBinding {
  @NonNull
  public final View lineFlag;

  @NonNull
  public final RelativeLayout rlTable;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameters follow the alphabetical field order, not the slot numbers the subclass reads them
   * from.
   */
  protected ItemSqlConsoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineFlag, RelativeLayout rlTable, TableView tableView, TextView tvCode, TextView tvFlag,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineFlag = lineFlag;
    this.rlTable = rlTable;
    this.tableView = tableView;
    this.tvCode = tvCode;
    this.tvFlag = tvFlag;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ItemSqlConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSqlConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ItemSqlConsoleBinding>inflateInternal(inflater, R.layout.item_sql_console, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSqlConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSqlConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSqlConsoleBinding>inflateInternal(inflater, R.layout.item_sql_console, null, false, component);
  }

  @NonNull
  public static ItemSqlConsoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSqlConsoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSqlConsoleBinding)bind(component, view, R.layout.item_sql_console);
  }
}
