/*
 * Typed binding for the item_test_result_answer layout whose only view reference is tvIndex; with
 * no variables declared, there is no setter or getter beyond that field. The six static factories
 * reduce to two calls: inflateInternal with R.layout.item_test_result_answer for new views, and
 * the base bind for an existing view, with DataBindingUtil's default component filled in when none
 * is given.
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

public abstract class ItemTestResultAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIndex;

  protected ItemTestResultAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static ItemTestResultAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestResultAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTestResultAnswerBinding>inflateInternal(inflater, R.layout.item_test_result_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTestResultAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestResultAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose layout parameters are
    // set by whatever container adds it later.
    return ViewDataBinding.<ItemTestResultAnswerBinding>inflateInternal(inflater, R.layout.item_test_result_answer, null, false, component);
  }

  @NonNull
  public static ItemTestResultAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestResultAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this layout's type.
    return (ItemTestResultAnswerBinding)bind(component, view, R.layout.item_test_result_answer);
  }
}
