/*
 * Exposes three views of the dialog_pay_coupon layout: a TextView emptyLayout, a RecyclerView
 * recycler and a TextView tvBtn. Static helpers either inflate that layout or bind to an already
 * inflated tree. Each form without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated form that calls
 * ViewDataBinding. A subclass locates the views and passes them through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalvanor.ai.R;

public abstract class DialogPayCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvBtn;

  /**
   * Fields follow name order, which is not the tree order the subclass reads them in, so arguments
   * must come in exactly this sequence.
   */
  protected DialogPayCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyLayout, RecyclerView recycler, TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recycler = recycler;
    this.tvBtn = tvBtn;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the returned tree is not
   * added to it.
   */
  @NonNull
  public static DialogPayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayCouponBinding>inflateInternal(inflater, R.layout.dialog_pay_coupon, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so no parent layout parameters reach the root view.
   */
  @NonNull
  public static DialogPayCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayCouponBinding>inflateInternal(inflater, R.layout.dialog_pay_coupon, null, false, component);
  }

  @NonNull
  public static DialogPayCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view has another type.
    return (DialogPayCouponBinding)bind(component, view, R.layout.dialog_pay_coupon);
  }
}
