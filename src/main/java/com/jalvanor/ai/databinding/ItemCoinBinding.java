/*
 * Gives typed access to the three TextViews of the item_coin layout and creates bindings for it.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with R.layout.item_coin, and
 * those lacking a component pass DataBindingUtil.getDefaultComponent(). bind wraps a tree that is
 * already inflated.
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

public abstract class ItemCoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters come in field order tvCoin, tvName, tvTime, which differs from the slot numbers
   * ItemCoinBindingImpl assigns, so the subclass must reorder its slots to match.
   */
  protected ItemCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCoin, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoin = tvCoin;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies LayoutParams, and with attachToRoot true the new tree is added to it.
    return ViewDataBinding.<ItemCoinBinding>inflateInternal(inflater, R.layout.item_coin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCoinBinding>inflateInternal(inflater, R.layout.item_coin, null, false, component);
  }

  @NonNull
  public static ItemCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base method returns.
    return (ItemCoinBinding)bind(component, view, R.layout.item_coin);
  }
}
