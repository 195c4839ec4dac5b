/*
 * Gives callers typed access to the dialog_tips_hint layout's three TextViews and produces
 * bindings for it. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.dialog_tips_hint, and those without a component argument supply
 * DataBindingUtil.getDefaultComponent(). bind attaches to a tree that is already inflated.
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

public abstract class DialogTipsHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The fields are final and assigned only here, so the views a binding exposes never change after
   * construction.
   */
  protected DialogTipsHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancle, TextView tvContent, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancle = tvCancle;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogTipsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // LayoutParams for the returned view.
    return ViewDataBinding.<DialogTipsHintBinding>inflateInternal(inflater, R.layout.dialog_tips_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipsHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTipsHintBinding>inflateInternal(inflater, R.layout.dialog_tips_hint, null, false, component);
  }

  @NonNull
  public static DialogTipsHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipsHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this layout's type.
    return (DialogTipsHintBinding)bind(component, view, R.layout.dialog_tips_hint);
  }
}
