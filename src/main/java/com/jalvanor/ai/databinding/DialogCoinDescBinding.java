/*
 * Gives typed access to the single submit TextView of dialog_coin_desc, with factories to inflate
 * the layout or wrap a view inflated from it. Overloads without a component pass DataBindingUtil's
 * default component, which may be null.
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

public abstract class DialogCoinDescBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from slot 1 of its mapped views.
   */
  @NonNull
  public final TextView tvSubmit;

  /**
   * The base class stores the observed-field count; this layout observes nothing, so the subclass
   * passes 0.
   */
  protected DialogCoinDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogCoinDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCoinDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal, and the binding the mapper makes for dialog_coin_desc is cast
    // to this type.
    return ViewDataBinding.<DialogCoinDescBinding>inflateInternal(inflater, R.layout.dialog_coin_desc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCoinDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCoinDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<DialogCoinDescBinding>inflateInternal(inflater, R.layout.dialog_coin_desc, null, false, component);
  }

  @NonNull
  public static DialogCoinDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCoinDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must belong to dialog_coin_desc for the cast to this type to succeed.
    return (DialogCoinDescBinding)bind(component, view, R.layout.dialog_coin_desc);
  }
}
