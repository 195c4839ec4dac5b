/*
 * Gives typed access to the item_choice_course_path layout's one TextView, btnPath, and creates
 * bindings for that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_choice_course_path, and the variants without a component supply
 * DataBindingUtil.getDefaultComponent(). bind builds the binding around a tree that is already
 * inflated.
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

public abstract class ItemChoiceCoursePathBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPath;

  /**
   * The field is final and set once here, so btnPath is fixed for the binding's lifetime.
   */
  protected ItemChoiceCoursePathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPath = btnPath;
  }

  @NonNull
  public static ItemChoiceCoursePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoiceCoursePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoiceCoursePathBinding>inflateInternal(inflater, R.layout.item_choice_course_path, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoiceCoursePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoiceCoursePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root's layout_ attributes go unapplied and the caller
    // adds the view itself.
    return ViewDataBinding.<ItemChoiceCoursePathBinding>inflateInternal(inflater, R.layout.item_choice_course_path, null, false, component);
  }

  @NonNull
  public static ItemChoiceCoursePathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoiceCoursePathBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding and chooses the binding class from the layout id, so
    // the cast narrows it.
    return (ItemChoiceCoursePathBinding)bind(component, view, R.layout.item_choice_course_path);
  }
}
