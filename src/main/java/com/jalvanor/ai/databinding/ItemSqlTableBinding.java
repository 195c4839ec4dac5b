/*
 * Abstract binding for item_sql_table that exposes a single TextView, name, and has no bindable
 * variable. The inflate overloads that take a component give the layout id to
 * ViewDataBinding.inflateInternal, and the others supply DataBindingUtil's default component and
 * forward to them. bind wraps a view already inflated from item_sql_table.
 */
package com.jalvanor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvanor.ai.R;

public abstract class ItemSqlTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected ItemSqlTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ItemSqlTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSqlTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSqlTableBinding>inflateInternal(inflater, R.layout.item_sql_table, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSqlTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSqlTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSqlTableBinding>inflateInternal(inflater, R.layout.item_sql_table, null, false, component);
  }

  @NonNull
  public static ItemSqlTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSqlTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id, and its result is cast to this type.
    return (ItemSqlTableBinding)bind(component, view, R.layout.item_sql_table);
  }
}
