/*
 * Abstract binding for item_order that exposes seven views as public final fields and holds one
 * bindable OrderBean. The subclass implements setOrder and fills the course name and payment price
 * from the order. The exposed views, such as tvTimer, tvPay and tvCancle, are not filled by the
 * binding pass and are left for callers. Inflate overloads that take a component pass the layout
 * id to ViewDataBinding.inflateInternal, and the others supply DataBindingUtil's default
 * component. bind wraps a view already inflated from item_order.
 */
package com.jalvanor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvanor.ai.R;
import com.jalvanor.ai.mine.model.OrderBean;

public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaymentPriceFlag;

  @NonNull
  public final TextView tvTimer;

  /**
   * Written only by the subclass's setOrder and returned unchanged by getOrder; it may be null.
   */
  @Bindable
  protected OrderBean mOrder;

  /**
   * The subclass supplies the views in this alphabetical parameter order rather than the slot
   * order mapBindings uses, so each argument must match by both type and position.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, LinearLayout llBottom, TextView tvCancle, TextView tvCreateTime,
      TextView tvPay, TextView tvPaymentPriceFlag, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.llBottom = llBottom;
    this.tvCancle = tvCancle;
    this.tvCreateTime = tvCreateTime;
    this.tvPay = tvPay;
    this.tvPaymentPriceFlag = tvPaymentPriceFlag;
    this.tvTimer = tvTimer;
  }

  /**
   * The implementation also marks the order dirty and requests a rebind, so the texts update on
   * the next pass.
   */
  public abstract void setOrder(@Nullable OrderBean order);

  @Nullable
  public OrderBean getOrder() {
    return mOrder;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
