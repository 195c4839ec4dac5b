/*
 * Abstract binding for item_not_grasp_point that exposes two TextViews, tvName and tvPractise, as
 * public final fields. It declares no bindable variable, so callers set the texts directly through
 * those fields. The inflate overloads that take a component hand the layout id to
 * ViewDataBinding.inflateInternal, and the shorter ones supply DataBindingUtil's default
 * component. bind wraps a view that is already inflated.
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

public abstract class ItemNotGraspPointBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPractise;

  /**
   * The subclass passes the views it found by id; each is stored once and never replaced.
   */
  protected ItemNotGraspPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvPractise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvPractise = tvPractise;
  }

  @NonNull
  public static ItemNotGraspPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotGraspPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotGraspPointBinding>inflateInternal(inflater, R.layout.item_not_grasp_point, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotGraspPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotGraspPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root gets no layout parameters from a container and is not attached
    // to one.
    return ViewDataBinding.<ItemNotGraspPointBinding>inflateInternal(inflater, R.layout.item_not_grasp_point, null, false, component);
  }

  @NonNull
  public static ItemNotGraspPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotGraspPointBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotGraspPointBinding)bind(component, view, R.layout.item_not_grasp_point);
  }
}
