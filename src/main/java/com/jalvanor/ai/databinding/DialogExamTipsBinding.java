/*
 * Exposes the ImageView ivClose and the TextView tvContent of the dialog_exam_tips layout, with
 * static helpers that either inflate that layout or bind an existing tree to it. Each form without
 * a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * form that calls ViewDataBinding. A subclass finds both views and hands them to the protected
 * constructor.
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

public abstract class DialogExamTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the two views the subclass located, and does no lookup itself.
   */
  protected DialogExamTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the returned tree stays
   * detached.
   */
  @NonNull
  public static DialogExamTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExamTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExamTipsBinding>inflateInternal(inflater, R.layout.dialog_exam_tips, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied to the root.
   */
  @NonNull
  public static DialogExamTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExamTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExamTipsBinding>inflateInternal(inflater, R.layout.dialog_exam_tips, null, false, component);
  }

  @NonNull
  public static DialogExamTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExamTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (DialogExamTipsBinding)bind(component, view, R.layout.dialog_exam_tips);
  }
}
