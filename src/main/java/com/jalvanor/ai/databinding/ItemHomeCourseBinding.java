/*
 * Declares the typed holder for the item_home_course layout: a cover image, a price label, a
 * bindable HomeCourse slot and static factories to inflate or bind the layout. The factories route
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_home_course.
 * They fill in DataBindingUtil.getDefaultComponent() when no component is passed. The subclass
 * implements setCourse and decides which views the course fills.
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
import com.jalvanor.ai.home.model.HomeCourse;

public abstract class ItemHomeCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView tvPrice;

  /**
   * Read by getCourse and written only through setCourse. Null is allowed and leaves the bound
   * text empty after the next rebind.
   */
  @Bindable
  protected HomeCourse mCourse;

  protected ItemHomeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.tvPrice = tvPrice;
  }

  /**
   * Implementations store the course and schedule a rebind instead of updating the views at once.
   */
  public abstract void setCourse(@Nullable HomeCourse course);

  @Nullable
  public HomeCourse getCourse() {
    return mCourse;
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the view to root, while false only uses root for layout params.
    return ViewDataBinding.<ItemHomeCourseBinding>inflateInternal(inflater, R.layout.item_home_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the layout params to the caller.
    return ViewDataBinding.<ItemHomeCourseBinding>inflateInternal(inflater, R.layout.item_home_course, null, false, component);
  }

  @NonNull
  public static ItemHomeCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated item_home_course layout, and the result is cast to this
    // type.
    return (ItemHomeCourseBinding)bind(component, view, R.layout.item_home_course);
  }
}
