/*
 * Holds the 52 views of R.layout.item_graph as public final fields, together with seven
 * CourseSectionBean binding variables, data1 to data7. A subclass finds the views and passes them
 * through the single constructor in a fixed order. The variables have abstract setters, so the
 * subclass decides how a new value is stored and when the views are rebound, while the getters
 * here just return the protected fields. The static inflate and bind overloads all resolve to
 * ViewDataBinding calls with the item_graph layout id.
 */
package com.jalvanor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvanor.ai.R;
import com.jalvanor.ai.course.model.CourseSectionBean;
import com.jalvanor.ai.graph.widget.GraphPathView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public abstract class ItemGraphBinding extends ViewDataBinding {
  /**
   * Graph view from the graph.widget package. This class only keeps the reference and sets nothing
   * on it.
   */
  @NonNull
  public final GraphPathView graphPathView;

  /**
   * The learning images are numbered 2 to 8, while the other numbered groups and the data
   * variables run 1 to 7. Code that indexes these groups together has to allow for that offset.
   */
  @NonNull
  public final ImageView ivLearning2;

  @NonNull
  public final ImageView ivLearning3;

  @NonNull
  public final ImageView ivLearning4;

  @NonNull
  public final ImageView ivLearning5;

  @NonNull
  public final ImageView ivLearning6;

  @NonNull
  public final ImageView ivLearning7;

  @NonNull
  public final ImageView ivLearning8;

  /**
   * The first of seven chapter containers. The chapter layouts, chapter texts, point margins,
   * rating bars, point layouts and point names are six groups, each with members 1 to 7, and each
   * member is set once in the constructor.
   */
  @NonNull
  public final QMUILinearLayout llChapter1;

  @NonNull
  public final QMUILinearLayout llChapter2;

  @NonNull
  public final QMUILinearLayout llChapter3;

  @NonNull
  public final QMUILinearLayout llChapter4;

  @NonNull
  public final QMUILinearLayout llChapter5;

  @NonNull
  public final QMUILinearLayout llChapter6;

  @NonNull
  public final QMUILinearLayout llChapter7;

  /**
   * A single container that belongs to no numbered group.
   */
  @NonNull
  public final LinearLayout llLearningStatus;

  /**
   * Typed as plain View, so only View methods such as visibility or layout parameters are
   * available without a cast.
   */
  @NonNull
  public final View point1Margin;

  @NonNull
  public final View point2Margin;

  @NonNull
  public final View point3Margin;

  @NonNull
  public final View point4Margin;

  @NonNull
  public final View point5Margin;

  @NonNull
  public final View point6Margin;

  @NonNull
  public final View point7Margin;

  /**
   * Rating bars from the simpleratingbar library, one for each of points 1 to 7.
   */
  @NonNull
  public final SimpleRatingBar rbPoint1;

  @NonNull
  public final SimpleRatingBar rbPoint2;

  @NonNull
  public final SimpleRatingBar rbPoint3;

  @NonNull
  public final SimpleRatingBar rbPoint4;

  @NonNull
  public final SimpleRatingBar rbPoint5;

  @NonNull
  public final SimpleRatingBar rbPoint6;

  @NonNull
  public final SimpleRatingBar rbPoint7;

  /**
   * Point containers use QMUIAlphaRelativeLayout, while the chapter containers use
   * QMUILinearLayout, so each group has different methods.
   */
  @NonNull
  public final QMUIAlphaRelativeLayout rlPoint1;

  @NonNull
  public final QMUIAlphaRelativeLayout rlPoint2;

  @NonNull
  public final QMUIAlphaRelativeLayout rlPoint3;

  @NonNull
  public final QMUIAlphaRelativeLayout rlPoint4;

  @NonNull
  public final QMUIAlphaRelativeLayout rlPoint5;

  @NonNull
  public final QMUIAlphaRelativeLayout rlPoint6;

  @NonNull
  public final QMUIAlphaRelativeLayout rlPoint7;

  /**
   * Only point 1 has a flag layout, and there is no rlPointFlag2 to 7. Code that handles flags per
   * point must treat the first point on its own.
   */
  @NonNull
  public final QMUIAlphaRelativeLayout rlPointFlag1;

  @NonNull
  public final TextView tvChapter1;

  @NonNull
  public final TextView tvChapter2;

  @NonNull
  public final TextView tvChapter3;

  @NonNull
  public final TextView tvChapter4;

  @NonNull
  public final TextView tvChapter5;

  @NonNull
  public final TextView tvChapter6;

  @NonNull
  public final TextView tvChapter7;

  /**
   * Point names are QMUIFontFitTextView, while the chapter labels above are plain TextView.
   */
  @NonNull
  public final QMUIFontFitTextView tvPointName1;

  @NonNull
  public final QMUIFontFitTextView tvPointName2;

  @NonNull
  public final QMUIFontFitTextView tvPointName3;

  @NonNull
  public final QMUIFontFitTextView tvPointName4;

  @NonNull
  public final QMUIFontFitTextView tvPointName5;

  @NonNull
  public final QMUIFontFitTextView tvPointName6;

  @NonNull
  public final QMUIFontFitTextView tvPointName7;

  @Bindable
  protected CourseSectionBean mData1;

  @Bindable
  protected CourseSectionBean mData2;

  @Bindable
  protected CourseSectionBean mData3;

  @Bindable
  protected CourseSectionBean mData4;

  @Bindable
  protected CourseSectionBean mData5;

  @Bindable
  protected CourseSectionBean mData6;

  @Bindable
  protected CourseSectionBean mData7;

  /**
   * Parameters are in alphabetical order of field name, and each is stored unchanged. Swapping two
   * arguments of the same type, such as two rating bars or two chapter texts, compiles but binds
   * the wrong view.
   */
  protected ItemGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GraphPathView graphPathView, ImageView ivLearning2, ImageView ivLearning3,
      ImageView ivLearning4, ImageView ivLearning5, ImageView ivLearning6, ImageView ivLearning7,
      ImageView ivLearning8, QMUILinearLayout llChapter1, QMUILinearLayout llChapter2,
      QMUILinearLayout llChapter3, QMUILinearLayout llChapter4, QMUILinearLayout llChapter5,
      QMUILinearLayout llChapter6, QMUILinearLayout llChapter7, LinearLayout llLearningStatus,
      View point1Margin, View point2Margin, View point3Margin, View point4Margin, View point5Margin,
      View point6Margin, View point7Margin, SimpleRatingBar rbPoint1, SimpleRatingBar rbPoint2,
      SimpleRatingBar rbPoint3, SimpleRatingBar rbPoint4, SimpleRatingBar rbPoint5,
      SimpleRatingBar rbPoint6, SimpleRatingBar rbPoint7, QMUIAlphaRelativeLayout rlPoint1,
      QMUIAlphaRelativeLayout rlPoint2, QMUIAlphaRelativeLayout rlPoint3,
      QMUIAlphaRelativeLayout rlPoint4, QMUIAlphaRelativeLayout rlPoint5,
      QMUIAlphaRelativeLayout rlPoint6, QMUIAlphaRelativeLayout rlPoint7,
      QMUIAlphaRelativeLayout rlPointFlag1, TextView tvChapter1, TextView tvChapter2,
      TextView tvChapter3, TextView tvChapter4, TextView tvChapter5, TextView tvChapter6,
      TextView tvChapter7, QMUIFontFitTextView tvPointName1, QMUIFontFitTextView tvPointName2,
      QMUIFontFitTextView tvPointName3, QMUIFontFitTextView tvPointName4,
      QMUIFontFitTextView tvPointName5, QMUIFontFitTextView tvPointName6,
      QMUIFontFitTextView tvPointName7) {
    // The local field count sizes the base class's slots for observed fields. The views are
    // assigned only after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.graphPathView = graphPathView;
    this.ivLearning2 = ivLearning2;
    this.ivLearning3 = ivLearning3;
    this.ivLearning4 = ivLearning4;
    this.ivLearning5 = ivLearning5;
    this.ivLearning6 = ivLearning6;
    this.ivLearning7 = ivLearning7;
    this.ivLearning8 = ivLearning8;
    this.llChapter1 = llChapter1;
    this.llChapter2 = llChapter2;
    this.llChapter3 = llChapter3;
    this.llChapter4 = llChapter4;
    this.llChapter5 = llChapter5;
    this.llChapter6 = llChapter6;
    this.llChapter7 = llChapter7;
    this.llLearningStatus = llLearningStatus;
    this.point1Margin = point1Margin;
    this.point2Margin = point2Margin;
    this.point3Margin = point3Margin;
    this.point4Margin = point4Margin;
    this.point5Margin = point5Margin;
    this.point6Margin = point6Margin;
    this.point7Margin = point7Margin;
    this.rbPoint1 = rbPoint1;
    this.rbPoint2 = rbPoint2;
    this.rbPoint3 = rbPoint3;
    this.rbPoint4 = rbPoint4;
    this.rbPoint5 = rbPoint5;
    this.rbPoint6 = rbPoint6;
    this.rbPoint7 = rbPoint7;
    this.rlPoint1 = rlPoint1;
    this.rlPoint2 = rlPoint2;
    this.rlPoint3 = rlPoint3;
    this.rlPoint4 = rlPoint4;
    this.rlPoint5 = rlPoint5;
    this.rlPoint6 = rlPoint6;
    this.rlPoint7 = rlPoint7;
    this.rlPointFlag1 = rlPointFlag1;
    this.tvChapter1 = tvChapter1;
    this.tvChapter2 = tvChapter2;
    this.tvChapter3 = tvChapter3;
    this.tvChapter4 = tvChapter4;
    this.tvChapter5 = tvChapter5;
    this.tvChapter6 = tvChapter6;
    this.tvChapter7 = tvChapter7;
    this.tvPointName1 = tvPointName1;
    this.tvPointName2 = tvPointName2;
    this.tvPointName3 = tvPointName3;
    this.tvPointName4 = tvPointName4;
    this.tvPointName5 = tvPointName5;
    this.tvPointName6 = tvPointName6;
    this.tvPointName7 = tvPointName7;
  }

  /**
   * Abstract: this class neither stores the value nor triggers a rebind. What getData1 later
   * returns depends on the subclass assigning mData1.
   */
  public abstract void setData1(@Nullable CourseSectionBean data1);

  /**
   * Returns the protected field directly. It is null before any assignment, and null is also a
   * permitted setter argument.
   */
  @Nullable
  public CourseSectionBean getData1() {
    return mData1;
  }

  public abstract void setData2(@Nullable CourseSectionBean data2);

  @Nullable
  public CourseSectionBean getData2() {
    return mData2;
  }

  public abstract void setData3(@Nullable CourseSectionBean data3);

  @Nullable
  public CourseSectionBean getData3() {
    return mData3;
  }

  public abstract void setData4(@Nullable CourseSectionBean data4);

  @Nullable
  public CourseSectionBean getData4() {
    return mData4;
  }

  public abstract void setData5(@Nullable CourseSectionBean data5);

  @Nullable
  public CourseSectionBean getData5() {
    return mData5;
  }

  public abstract void setData6(@Nullable CourseSectionBean data6);

  @Nullable
  public CourseSectionBean getData6() {
    return mData6;
  }

  /**
   * The same setter and getter pair repeats for data1 to data7. Each variable has its own field,
   * so setting one leaves the others unchanged here.
   */
  public abstract void setData7(@Nullable CourseSectionBean data7);

  @Nullable
  public CourseSectionBean getData7() {
    return mData7;
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_graph and builds its binding in one step. With attachToRoot false, a given
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemGraphBinding>inflateInternal(inflater, R.layout.item_graph, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false: the view is inflated detached, so the caller must add it
    // and give it layout parameters.
    return ViewDataBinding.<ItemGraphBinding>inflateInternal(inflater, R.layout.item_graph, null, false, component);
  }

  @NonNull
  public static ItemGraphBinding bind(@NonNull View view) {
    // For a view that was already inflated from item_graph, for example one reused by a
    // RecyclerView holder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for R.layout.item_graph being an ItemGraphBinding.
    return (ItemGraphBinding)bind(component, view, R.layout.item_graph);
  }
}
