/*
 * Gives typed access to the cancel and delete TextViews of dialog_clear_cache_video, with
 * factories to inflate that layout or bind a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default. All inflate variants finish in inflateInternal with
 * this layout id.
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

public abstract class DialogClearCacheVideoBinding extends ViewDataBinding {
  /**
   * Field named after its view id, with no prefix; the subclass assigns it once.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  /**
   * Stores the looked-up views; the count passed to the base is the number of observed fields.
   */
  protected DialogClearCacheVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.delete = delete;
  }

  @NonNull
  public static DialogClearCacheVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClearCacheVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper picks the concrete class for this layout id, and the result is cast to this type.
    return ViewDataBinding.<DialogClearCacheVideoBinding>inflateInternal(inflater, R.layout.dialog_clear_cache_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClearCacheVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClearCacheVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root keeps only the layout params the inflater sets when it has no
    // container.
    return ViewDataBinding.<DialogClearCacheVideoBinding>inflateInternal(inflater, R.layout.dialog_clear_cache_video, null, false, component);
  }

  @NonNull
  public static DialogClearCacheVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClearCacheVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails the cast if the view does not come from dialog_clear_cache_video.
    return (DialogClearCacheVideoBinding)bind(component, view, R.layout.dialog_clear_cache_video);
  }
}
