/*
 * Abstract binding for item_sql_databases that exposes an arrow ImageView, a name TextView and a
 * nested RecyclerView as public final fields, with no bindable variable. Nothing here sets the
 * RecyclerView's adapter or layout manager. Inflate overloads that take a component pass the
 * layout id to ViewDataBinding.inflateInternal, and the other overloads use DataBindingUtil's
 * default component and forward to them. bind wraps a view that is already inflated.
 */
package com.jalvanor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvanor.ai.R;

public abstract class ItemSqlDatabasesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Receives ivArrow, name and recycler in alphabetical order; the subclass takes them from slots
   * 2, 1 and 3.
   */
  protected ItemSqlDatabasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView name, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.name = name;
    this.recycler = recycler;
  }

  @NonNull
  public static ItemSqlDatabasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSqlDatabasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSqlDatabasesBinding>inflateInternal(inflater, R.layout.item_sql_databases, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSqlDatabasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSqlDatabasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSqlDatabasesBinding>inflateInternal(inflater, R.layout.item_sql_databases, null, false, component);
  }

  @NonNull
  public static ItemSqlDatabasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind returning a binding of this type for this layout id.
   */
  @Deprecated
  @NonNull
  public static ItemSqlDatabasesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSqlDatabasesBinding)bind(component, view, R.layout.item_sql_databases);
  }
}
