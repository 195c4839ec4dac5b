/*
 * Abstract binding for R.layout.item_grasp_point with one public field, the name TextView. Each
 * inflate and bind overload ends in a ViewDataBinding call with that layout id. The non-deprecated
 * overloads supply DataBindingUtil's default component, and the Deprecated ones take it as a plain
 * Object.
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

public abstract class ItemGraspPointBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemGraspPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    // The subclass has already found the text view. The field count sizes the base class's
    // observed-field slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemGraspPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGraspPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only provides layout parameters. With true, the view
    // is also added to it.
    return ViewDataBinding.<ItemGraspPointBinding>inflateInternal(inflater, R.layout.item_grasp_point, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGraspPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGraspPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root and set its layout
    // parameters.
    return ViewDataBinding.<ItemGraspPointBinding>inflateInternal(inflater, R.layout.item_grasp_point, null, false, component);
  }

  @NonNull
  public static ItemGraspPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGraspPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for item_grasp_point being an ItemGraspPointBinding. The
    // view must come from that layout.
    return (ItemGraspPointBinding)bind(component, view, R.layout.item_grasp_point);
  }
}
