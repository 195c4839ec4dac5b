/*
 * Gives typed access to the two TextViews of dialog_chapter_test_start through static inflate and
 * bind factories. Every inflate overload reaches inflateInternal with this layout's id; the forms
 * without a parent inflate unattached. Overloads with no component argument pass DataBindingUtil's
 * default component, which can be null.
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

public abstract class DialogChapterTestStartBinding extends ViewDataBinding {
  /**
   * Final and non-null; the subclass fills it once from the views it maps in its constructor.
   */
  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Receives views the subclass has already found and only stores them; _localFieldCount tells the
   * base how many observed fields to track.
   */
  protected DialogChapterTestStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStart, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStart = tvStart;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static DialogChapterTestStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChapterTestStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts to this type whatever binding the registered mapper creates for this layout id.
    return ViewDataBinding.<DialogChapterTestStartBinding>inflateInternal(inflater, R.layout.dialog_chapter_test_start, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChapterTestStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChapterTestStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChapterTestStartBinding>inflateInternal(inflater, R.layout.dialog_chapter_test_start, null, false, component);
  }

  @NonNull
  public static DialogChapterTestStartBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChapterTestStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_chapter_test_start, because the result is cast to this type.
    return (DialogChapterTestStartBinding)bind(component, view, R.layout.dialog_chapter_test_start);
  }
}
