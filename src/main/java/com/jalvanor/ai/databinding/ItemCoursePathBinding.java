/*
 * Exposes typed references to six views of the item_course_path layout, together with static
 * factories to inflate or bind it. The views are two images, a QMUIAlphaLinearLayout container, a
 * QMUIFontFitTextView name label and two plain views. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_course_path. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). No bindable
 * variable is declared, so callers fill the views directly through these fields.
 */
package com.jalvanor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvanor.ai.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public abstract class ItemCoursePathBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final QMUIAlphaLinearLayout llPath;

  /**
   * Typed as a plain View, not a TextView, so text cannot be set through this field without a
   * cast.
   */
  @NonNull
  public final View tvBottom;

  @NonNull
  public final QMUIFontFitTextView tvName;

  @NonNull
  public final View vTop;

  /**
   * Views are stored in parameter order, so a subclass must pass them to match these names.
   */
  protected ItemCoursePathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivPoint, QMUIAlphaLinearLayout llPath, View tvBottom,
      QMUIFontFitTextView tvName, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivPoint = ivPoint;
    this.llPath = llPath;
    this.tvBottom = tvBottom;
    this.tvName = tvName;
    this.vTop = vTop;
  }

  @NonNull
  public static ItemCoursePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoursePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params to the inflated view. With attachToRoot true the view is also added
    // to it.
    return ViewDataBinding.<ItemCoursePathBinding>inflateInternal(inflater, R.layout.item_course_path, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoursePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoursePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no parent layout params until the caller adds it.
    return ViewDataBinding.<ItemCoursePathBinding>inflateInternal(inflater, R.layout.item_course_path, null, false, component);
  }

  @NonNull
  public static ItemCoursePathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCoursePathBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_course_path layout, and the result is cast to this
    // type.
    return (ItemCoursePathBinding)bind(component, view, R.layout.item_course_path);
  }
}
