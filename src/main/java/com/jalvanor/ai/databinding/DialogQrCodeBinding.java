/*
 * Gives callers typed access to the dialog_qr_code layout's two ImageViews and one TextView, and
 * produces bindings for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_qr_code, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view tree that is already inflated instead
 * of creating one.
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

import com.jalvanor.ai.R;

public abstract class DialogQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass locates the views before this runs; _localFieldCount is how many observable
   * fields it tracks, which DialogQrCodeBindingImpl passes as 0.
   */
  protected DialogQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivCode, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQrCodeBinding>inflateInternal(inflater, R.layout.dialog_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, and its root's layout_
    // attributes are not applied because no container supplies LayoutParams.
    return ViewDataBinding.<DialogQrCodeBinding>inflateInternal(inflater, R.layout.dialog_qr_code, null, false, component);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQrCodeBinding)bind(component, view, R.layout.dialog_qr_code);
  }
}
