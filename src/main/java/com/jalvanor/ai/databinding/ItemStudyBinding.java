/*
 * Declares the typed binding for the item_study layout: the continue button and the cover image
 * are exposed as view fields, and the bound SmallCourseInfo is kept in mCourse, while
 * ItemStudyBindingImpl does the view updates. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_study, and the overloads without a
 * component pass DataBindingUtil's default one.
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
import com.jalvanor.ai.study.model.SmallCourseInfo;

public abstract class ItemStudyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivCover;

  @Bindable
  protected SmallCourseInfo mCourse;

  protected ItemStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivCover = ivCover;
  }

  /**
   * The subclass stores the value and schedules a rebind; a null course makes both bound texts
   * null on the next pass.
   */
  public abstract void setCourse(@Nullable SmallCourseInfo course);

  @Nullable
  public SmallCourseInfo getCourse() {
    return mCourse;
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStudyBinding>inflateInternal(inflater, R.layout.item_study, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStudyBinding>inflateInternal(inflater, R.layout.item_study, null, false, component);
  }

  @NonNull
  public static ItemStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast to this layout's type.
    return (ItemStudyBinding)bind(component, view, R.layout.item_study);
  }
}
