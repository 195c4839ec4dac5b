/*
 * Abstract binding for R.layout.item_course_section that exposes its arrow image, name text and
 * RecyclerView as public final fields. Each inflate and bind overload ends in a ViewDataBinding
 * call with that layout id. The shorter forms only add DataBindingUtil's default component, and
 * the Deprecated forms take the component as a plain Object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalvanor.ai.R;

public abstract class ItemCourseSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recycler;

  protected ItemCourseSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView name, RecyclerView recycler) {
    // The subclass has already found the views. The field count goes to the base class, which
    // sizes its observed-field slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.name = name;
    this.recycler = recycler;
  }

  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout parameters. With true, the
    // inflated view is added to it.
    return ViewDataBinding.<ItemCourseSectionBinding>inflateInternal(inflater, R.layout.item_course_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters at inflation and the caller
    // must attach it.
    return ViewDataBinding.<ItemCourseSectionBinding>inflateInternal(inflater, R.layout.item_course_section, null, false, component);
  }

  @NonNull
  public static ItemCourseSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for item_course_section being an
    // ItemCourseSectionBinding. The view must come from that layout.
    return (ItemCourseSectionBinding)bind(component, view, R.layout.item_course_section);
  }
}
