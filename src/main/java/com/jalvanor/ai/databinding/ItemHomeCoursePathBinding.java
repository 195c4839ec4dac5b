/*
 * Holds the typed cover image and name label of the item_home_course_path layout. It offers static
 * factories to inflate the layout or bind a root that is already inflated. The inflate overloads
 * call ViewDataBinding.inflateInternal and bind calls ViewDataBinding.bind, both with
 * R.layout.item_home_course_path. They use DataBindingUtil.getDefaultComponent() when no component
 * is given. No bindable variable is declared, so callers set the image and text through these two
 * fields.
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

public abstract class ItemHomeCoursePathBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView name;

  /**
   * The two views are stored in the order passed. The subclass supplies them from their slot
   * indices.
   */
  protected ItemHomeCoursePathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.name = name;
  }

  @NonNull
  public static ItemHomeCoursePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCoursePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, while false only takes root's layout params.
    return ViewDataBinding.<ItemHomeCoursePathBinding>inflateInternal(inflater, R.layout.item_home_course_path, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCoursePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCoursePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller supplies the layout params when adding the view.
    return ViewDataBinding.<ItemHomeCoursePathBinding>inflateInternal(inflater, R.layout.item_home_course_path, null, false, component);
  }

  @NonNull
  public static ItemHomeCoursePathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCoursePathBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an item_home_course_path layout, and the result is cast to this type.
    return (ItemHomeCoursePathBinding)bind(component, view, R.layout.item_home_course_path);
  }
}
