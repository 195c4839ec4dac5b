/*
 * Declares the typed view holder for the item_coupon layout: five public view references, a
 * bindable CouponBean slot, and static factories that either inflate the layout or attach to a
 * view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_coupon. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setCoupon and decides
 * which views the coupon fills.
 */
package com.jalvanor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvanor.ai.R;
import com.jalvanor.ai.mine.model.CouponBean;

public abstract class ItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceFlag;

  @NonNull
  public final TextView tvType;

  /**
   * Read by getCoupon and written only through setCoupon in the subclass. It may be null, in which
   * case the bound text views are emptied on the next rebind.
   */
  @Bindable
  protected CouponBean mCoupon;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0. The views are
   * stored as given, so they must arrive in parameter order.
   */
  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TextView tvBtn, TextView tvPrice, TextView tvPriceFlag, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvBtn = tvBtn;
    this.tvPrice = tvPrice;
    this.tvPriceFlag = tvPriceFlag;
    this.tvType = tvType;
  }

  /**
   * Implementations store the coupon and schedule a rebind instead of updating the views at once.
   */
  public abstract void setCoupon(@Nullable CouponBean coupon);

  @Nullable
  public CouponBean getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root, but root still supplies its layout
    // params. With true the view is also added to root.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned view has no parent layout params, so the caller provides
    // them when adding it.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_coupon layout, and the result is cast to this
    // type.
    return (ItemCouponBinding)bind(component, view, R.layout.item_coupon);
  }
}
