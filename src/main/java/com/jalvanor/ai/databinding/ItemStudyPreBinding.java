/*
 * Typed binding for the item_study_pre layout that exposes one text view, tvContent, and declares
 * no bound variables. Every inflate and bind overload funnels into ViewDataBinding's
 * inflateInternal or bind with R.layout.item_study_pre; the shorter overloads supply
 * DataBindingUtil's default component, and the inflate without a parent inflates detached, with a
 * null root and attachToRoot false.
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

public abstract class ItemStudyPreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  protected ItemStudyPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemStudyPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemStudyPreBinding>inflateInternal(inflater, R.layout.item_study_pre, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudyPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStudyPreBinding>inflateInternal(inflater, R.layout.item_study_pre, null, false, component);
  }

  @NonNull
  public static ItemStudyPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyPreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the plain ViewDataBinding result back to this layout's type.
    return (ItemStudyPreBinding)bind(component, view, R.layout.item_study_pre);
  }
}
