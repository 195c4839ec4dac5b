/*
 * Holds typed references to six views of the item_course_chapter layout and offers static
 * factories to create it. The views are a progress circle, a name label, a nested RecyclerView, a
 * progress container with its label, and a padding view. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.item_course_chapter, and bind wraps a view that is
 * already inflated. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). No bindable variable is declared, so callers set every
 * view's content through these fields.
 */
package com.jalvanor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvanor.ai.R;
import com.jalvanor.ai.common.widget.CircleProgressView;

public abstract class ItemCourseChapterBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView circleView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View vPadding;

  /**
   * Each view argument is stored as given. The subclass looks them up by slot index before calling
   * this.
   */
  protected ItemCourseChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circleView, TextView name, RecyclerView recycler,
      RelativeLayout rlProgress, TextView tvProgress, View vPadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleView = circleView;
    this.name = name;
    this.recycler = recycler;
    this.rlProgress = rlProgress;
    this.tvProgress = tvProgress;
    this.vPadding = vPadding;
  }

  @NonNull
  public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view even when attachToRoot is false. With true
    // the view is also added to root.
    return ViewDataBinding.<ItemCourseChapterBinding>inflateInternal(inflater, R.layout.item_course_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller is responsible for layout params when adding the returned
    // view.
    return ViewDataBinding.<ItemCourseChapterBinding>inflateInternal(inflater, R.layout.item_course_chapter, null, false, component);
  }

  @NonNull
  public static ItemCourseChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_course_chapter layout, and the result is cast
    // to this type.
    return (ItemCourseChapterBinding)bind(component, view, R.layout.item_course_chapter);
  }
}
