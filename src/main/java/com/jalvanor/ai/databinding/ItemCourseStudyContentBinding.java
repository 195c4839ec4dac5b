/*
 * Abstract binding for R.layout.item_course_study_content that exposes two images (flag and
 * status) and two texts (name and coin) as public final fields. Every inflate and bind overload
 * leads to a ViewDataBinding call with that layout id. The non-deprecated forms fill in
 * DataBindingUtil's default component.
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

public abstract class ItemCourseStudyContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvCoin;

  protected ItemCourseStudyContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFlag, ImageView ivStatus, TextView name, TextView tvCoin) {
    // The views come already found by the subclass. The local field count sizes the base class's
    // observed-field slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.ivStatus = ivStatus;
    this.name = name;
    this.tvCoin = tvCoin;
  }

  @NonNull
  public static ItemCourseStudyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseStudyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false uses a given root only for layout parameters. true also adds the inflated
    // view to it.
    return ViewDataBinding.<ItemCourseStudyContentBinding>inflateInternal(inflater, R.layout.item_course_study_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseStudyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseStudyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the view and
    // supply layout parameters.
    return ViewDataBinding.<ItemCourseStudyContentBinding>inflateInternal(inflater, R.layout.item_course_study_content, null, false, component);
  }

  @NonNull
  public static ItemCourseStudyContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseStudyContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for item_course_study_content being an
    // ItemCourseStudyContentBinding. The view must have been inflated from that layout.
    return (ItemCourseStudyContentBinding)bind(component, view, R.layout.item_course_study_content);
  }
}
