/*
 * Binds up to seven course-section beans to the seven points of a learning-path item layout; each
 * bean drives one point's name text, chapter text, two images, a shown-when-learned container and
 * a shown-when-locked overlay. The constructor takes view slots from the array filled by
 * mapBindings and hands most of them to the superclass. Each setData setter stores its bean, sets
 * one dirty bit and asks the Data Binding library to rebind. executeBindings then snapshots and
 * clears the dirty bits and recomputes only the points whose bit, or the shared invalidate-all bit
 * 0x80, is set. Status -1 counts as locked, any status above -1 as learned, and a missing bean
 * reads as status 0.
 */
package com.jalvanor.ai.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvanor.ai.R;
import com.jalvanor.ai.course.model.CourseSectionBean;
import com.jalvanor.ai.graph.widget.GraphPathView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

/**
 * Maps variable ids 3 through 9 to the beans data1 through data7, and keeps a 64-bit dirty mask in
 * which bits 0x1 to 0x40 each belong to one bean and 0x80 stands for a full refresh.
 */
public class ItemGraphBindingImpl extends ItemGraphBinding  {

    /**
     * Stays null because the layout pulls in no included layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that carries no binding expression to its slot in the
     * bindings array, so mapBindings can place it by id instead of by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots used here run from 43 to 79, after the expression-bound views in slots 0 to
        // 42; the array size of 80 passed to mapBindings must stay one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        // Slot 43 is the first view handed to the superclass constructor, cast there to
        // GraphPathView, so the layout view with this id must be of that type.
        sViewsWithIds.put(R.id.graph_path_view, 43);
        sViewsWithIds.put(R.id.point_1_margin, 44);
        sViewsWithIds.put(R.id.rl_point_1, 45);
        sViewsWithIds.put(R.id.rb_point_1, 46);
        sViewsWithIds.put(R.id.ll_chapter_1, 47);
        sViewsWithIds.put(R.id.point_2_margin, 48);
        sViewsWithIds.put(R.id.ll_chapter_2, 49);
        sViewsWithIds.put(R.id.iv_learning_2, 50);
        sViewsWithIds.put(R.id.rl_point_2, 51);
        sViewsWithIds.put(R.id.rb_point_2, 52);
        sViewsWithIds.put(R.id.point_3_margin, 53);
        sViewsWithIds.put(R.id.ll_chapter_3, 54);
        sViewsWithIds.put(R.id.iv_learning_3, 55);
        sViewsWithIds.put(R.id.rl_point_3, 56);
        sViewsWithIds.put(R.id.rb_point_3, 57);
        sViewsWithIds.put(R.id.point_4_margin, 58);
        sViewsWithIds.put(R.id.ll_chapter_4, 59);
        sViewsWithIds.put(R.id.iv_learning_4, 60);
        sViewsWithIds.put(R.id.rl_point_4, 61);
        sViewsWithIds.put(R.id.rb_point_4, 62);
        sViewsWithIds.put(R.id.point_5_margin, 63);
        sViewsWithIds.put(R.id.ll_chapter_5, 64);
        sViewsWithIds.put(R.id.iv_learning_5, 65);
        sViewsWithIds.put(R.id.rl_point_5, 66);
        sViewsWithIds.put(R.id.rb_point_5, 67);
        sViewsWithIds.put(R.id.point_6_margin, 68);
        sViewsWithIds.put(R.id.ll_chapter_6, 69);
        sViewsWithIds.put(R.id.iv_learning_6, 70);
        sViewsWithIds.put(R.id.rl_point_6, 71);
        sViewsWithIds.put(R.id.rb_point_6, 72);
        sViewsWithIds.put(R.id.point_7_margin, 73);
        sViewsWithIds.put(R.id.ll_chapter_7, 74);
        sViewsWithIds.put(R.id.iv_learning_7, 75);
        sViewsWithIds.put(R.id.rl_point_7, 76);
        sViewsWithIds.put(R.id.rb_point_7, 77);
        // Slot 78 is the eighth QMUIAlphaRelativeLayout passed to the superclass, after the seven
        // rl_point slots 45, 51, 56, 61, 66, 71 and 76.
        sViewsWithIds.put(R.id.rl_point_flag_1, 78);
        // Slot 79 is the highest slot, which is why mapBindings is asked for an array of 80
        // entries.
        sViewsWithIds.put(R.id.iv_learning_8, 79);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Background image of point 1; executeBindings gives it graph_point_bg_select when point 1 is
     * learned and graph_point_bg_normal otherwise.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Container shown for point 2 only when its status is above -1; it plays the role that
     * llLearningStatus plays for point 1.
     */
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Overlay shown for point 2 only when its status is exactly -1, and set to GONE for every
     * other status.
     */
    @NonNull
    private final QMUIRelativeLayout mboundView11;
    /**
     * Point image of point 2, switched between graph_point_select and graph_point_normal by the
     * same learned test.
     */
    @NonNull
    private final ImageView mboundView12;
    /**
     * Background image of point 3; points 2 to 7 follow the slot pattern background, learned
     * container, locked overlay, point image, for example 14, 16, 17, 18 for point 3.
     */
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final QMUIRelativeLayout mboundView17;
    @NonNull
    private final ImageView mboundView18;
    @NonNull
    private final ImageView mboundView20;
    @NonNull
    private final LinearLayout mboundView22;
    @NonNull
    private final QMUIRelativeLayout mboundView23;
    @NonNull
    private final ImageView mboundView24;
    @NonNull
    private final ImageView mboundView26;
    @NonNull
    private final LinearLayout mboundView28;
    @NonNull
    private final QMUIRelativeLayout mboundView29;
    @NonNull
    private final ImageView mboundView30;
    @NonNull
    private final ImageView mboundView32;
    @NonNull
    private final LinearLayout mboundView34;
    @NonNull
    private final QMUIRelativeLayout mboundView35;
    @NonNull
    private final ImageView mboundView36;
    @NonNull
    private final ImageView mboundView38;
    /**
     * Locked overlay of point 1; point 1 breaks the slot pattern because its learned container is
     * llLearningStatus in slot 3.
     */
    @NonNull
    private final QMUIRelativeLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView40;
    @NonNull
    private final QMUIRelativeLayout mboundView41;
    @NonNull
    private final ImageView mboundView42;
    /**
     * Point image of point 1, swapped between the select and normal point drawables.
     */
    @NonNull
    private final ImageView mboundView5;
    /**
     * Background image of point 2; slot 8 sits before point 2's text views and containers in slots
     * 9 to 12.
     */
    @NonNull
    private final ImageView mboundView8;

    /**
     * Builds the binding for an already inflated root: mapBindings walks the view tree and fills
     * an 80-slot array, and the private constructor reads views from it by index.
     */
    public ItemGraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below trusts that the layout placed a view of that class at that slot; a mismatch
     * fails here with ClassCastException, while the binding is being built.
     */
    private ItemGraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (GraphPathView) bindings[43]
            , (ImageView) bindings[50]
            , (ImageView) bindings[55]
            , (ImageView) bindings[60]
            , (ImageView) bindings[65]
            , (ImageView) bindings[70]
            , (ImageView) bindings[75]
            , (ImageView) bindings[79]
            , (QMUILinearLayout) bindings[47]
            , (QMUILinearLayout) bindings[49]
            , (QMUILinearLayout) bindings[54]
            , (QMUILinearLayout) bindings[59]
            , (QMUILinearLayout) bindings[64]
            , (QMUILinearLayout) bindings[69]
            , (QMUILinearLayout) bindings[74]
            , (LinearLayout) bindings[3]
            , (View) bindings[44]
            , (View) bindings[48]
            , (View) bindings[53]
            , (View) bindings[58]
            , (View) bindings[63]
            , (View) bindings[68]
            , (View) bindings[73]
            , (SimpleRatingBar) bindings[46]
            , (SimpleRatingBar) bindings[52]
            , (SimpleRatingBar) bindings[57]
            , (SimpleRatingBar) bindings[62]
            , (SimpleRatingBar) bindings[67]
            , (SimpleRatingBar) bindings[72]
            , (SimpleRatingBar) bindings[77]
            , (QMUIAlphaRelativeLayout) bindings[45]
            , (QMUIAlphaRelativeLayout) bindings[51]
            , (QMUIAlphaRelativeLayout) bindings[56]
            , (QMUIAlphaRelativeLayout) bindings[61]
            , (QMUIAlphaRelativeLayout) bindings[66]
            , (QMUIAlphaRelativeLayout) bindings[71]
            , (QMUIAlphaRelativeLayout) bindings[76]
            , (QMUIAlphaRelativeLayout) bindings[78]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[25]
            , (TextView) bindings[31]
            , (TextView) bindings[37]
            , (QMUIFontFitTextView) bindings[2]
            , (QMUIFontFitTextView) bindings[9]
            , (QMUIFontFitTextView) bindings[15]
            , (QMUIFontFitTextView) bindings[21]
            , (QMUIFontFitTextView) bindings[27]
            , (QMUIFontFitTextView) bindings[33]
            , (QMUIFontFitTextView) bindings[39]
            );
        // Clears the tag that mapBindings used to find this expression-bound view, so the tag does
        // not stay behind for other code to read; each setTag(null) below does the same for its
        // slot.
        this.llLearningStatus.setTag(null);
        // Slot 0 is the root ConstraintLayout of the item.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (QMUIRelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (QMUIRelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (QMUIRelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (QMUIRelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (QMUIRelativeLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (ImageView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (ImageView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (QMUIRelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (QMUIRelativeLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (ImageView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // The seven chapter text views sit in slots 6, 7, 13, 19, 25, 31 and 37, and each gets its
        // point's section name.
        this.tvChapter1.setTag(null);
        this.tvChapter2.setTag(null);
        this.tvChapter3.setTag(null);
        this.tvChapter4.setTag(null);
        this.tvChapter5.setTag(null);
        this.tvChapter6.setTag(null);
        this.tvChapter7.setTag(null);
        // The seven point-name text views sit in slots 2, 9, 15, 21, 27, 33 and 39; they show the
        // same section name as the chapter text and also take a status color.
        this.tvPointName1.setTag(null);
        this.tvPointName2.setTag(null);
        this.tvPointName3.setTag(null);
        this.tvPointName4.setTag(null);
        this.tvPointName5.setTag(null);
        this.tvPointName6.setTag(null);
        this.tvPointName7.setTag(null);
        // Links the root view to this binding so the library can look the binding up from the view
        // later.
        setRootTag(root);
        // Marks every point dirty so the first executeBindings fills all seven points, including
        // those whose bean stays null.
        invalidateAll();
    }

    /**
     * Requests a full refresh of all seven points on the next binding pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set because each of the seven point masks (0x81, 0x82, 0x84, 0x88,
                // 0x90, 0xa0, 0xc0) includes it; this also overwrites any single-bean bits, which
                // the full refresh covers anyway.
                mDirtyFlags = 0x80L;
                mDirtyFlags1 = 0x0L;
        }
        // Lets the library schedule executeBindings instead of updating the views right away.
        requestRebind();
    }

    /**
     * Reports whether a setter or invalidateAll has marked work that executeBindings has not yet
     * consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock is the same monitor the setters and executeBindings take, so the check sees a
        // consistent pair of masks.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            if (mDirtyFlags1 != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used by the library and by layouts that pass variables through; the ids match
     * those given to notifyPropertyChanged in the setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 maps to data4; the ids are not in bean order, so for example id 3 is data1 and id 9
        // is data7.
        if (6 == variableId) {
            // A value of any type other than CourseSectionBean fails this cast with
            // ClassCastException, while null passes through and clears the bean.
            setData4((CourseSectionBean) variable);
        }
        else if (7 == variableId) {
            setData5((CourseSectionBean) variable);
        }
        else if (4 == variableId) {
            setData2((CourseSectionBean) variable);
        }
        else if (5 == variableId) {
            setData3((CourseSectionBean) variable);
        }
        else if (3 == variableId) {
            setData1((CourseSectionBean) variable);
        }
        else if (8 == variableId) {
            setData6((CourseSectionBean) variable);
        }
        else if (9 == variableId) {
            setData7((CourseSectionBean) variable);
        }
        else {
            // Unknown ids change nothing, and the false result tells the caller that this binding
            // has no such variable.
            variableSet = false;
        }
            // Returns true only when the id matched one of the seven bean setters.
            return variableSet;
    }

    /**
     * Stores the bean for point 4, whose views executeBindings refreshes under mask 0x81 (bit 0x1
     * or the full-refresh bit 0x80).
     */
    @Override
    public void setData4(@Nullable CourseSectionBean Data4) {
        // The field is written before the dirty bit is set, so any binding pass that sees the bit
        // also reads the new bean.
        this.mData4 = Data4;
        synchronized(this) {
            // OR-ing keeps bits from other setters that have not been bound yet; several setters
            // called before one pass are all applied by that pass.
            mDirtyFlags |= 0x1L;
        }
        // Announces variable id 6 to any listeners on this binding.
        notifyPropertyChanged(6);
        // Schedules the rebind; calls that come before it runs share one executeBindings pass.
        super.requestRebind();
    }
    /**
     * Stores the bean for point 5, bit 0x2, variable id 7, refreshed under mask 0x82.
     */
    @Override
    public void setData5(@Nullable CourseSectionBean Data5) {
        this.mData5 = Data5;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Stores the bean for point 2, bit 0x4, variable id 4, refreshed under mask 0x84.
     */
    @Override
    public void setData2(@Nullable CourseSectionBean Data2) {
        this.mData2 = Data2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Stores the bean for point 3, bit 0x8, variable id 5, refreshed under mask 0x88.
     */
    @Override
    public void setData3(@Nullable CourseSectionBean Data3) {
        this.mData3 = Data3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Stores the bean for point 1, bit 0x10, variable id 3, refreshed under mask 0x90.
     */
    @Override
    public void setData1(@Nullable CourseSectionBean Data1) {
        this.mData1 = Data1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Stores the bean for point 6, bit 0x20, variable id 8, refreshed under mask 0xa0.
     */
    @Override
    public void setData6(@Nullable CourseSectionBean Data6) {
        this.mData6 = Data6;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Stores the bean for point 7, bit 0x40, variable id 9, refreshed under mask 0xc0.
     */
    @Override
    public void setData7(@Nullable CourseSectionBean Data7) {
        this.mData7 = Data7;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Always false: no observable fields were registered, so no field change ever triggers a
     * rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies every pending point update in two phases: first compute values for each dirty point,
     * then write them to views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; a setter that runs after this sets its bit
        // again and asks for another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags1 = 0;
        }
        // The beans are read into locals once, so one pass uses a single consistent set of beans
        // even if a setter swaps a field partway through.
        CourseSectionBean data4 = mData4;
        CourseSectionBean data5 = mData5;
        CourseSectionBean data2 = mData2;
        CourseSectionBean data3 = mData3;
        CourseSectionBean data1 = mData1;
        CourseSectionBean data6 = mData6;
        CourseSectionBean data7 = mData7;

        // Defaults for point 1: with no bean, the name stays null and the status stays 0, which
        // the tests below treat as learned.
        String dataSectionname1 = null;
        int dataLearningStatus1 = 0;
        boolean dataGetLearningStatus1IsLocked = false;
        boolean dataGetLearningStatus1IsLearned = false;
        Drawable pointBg1 = null;
        Drawable point1 = null;
        int pointNameColor1 = 0;
        int learnedVisibility1 = 0;
        int lockedVisibility1 = 0;

        String dataSectionname2 = null;
        int dataLearningStatus2 = 0;
        boolean dataGetLearningStatus2IsLocked = false;
        boolean dataGetLearningStatus2IsLearned = false;
        Drawable pointBg2 = null;
        Drawable point2 = null;
        int pointNameColor2 = 0;
        int learnedVisibility2 = 0;
        int lockedVisibility2 = 0;

        String dataSectionname3 = null;
        int dataLearningStatus3 = 0;
        boolean dataGetLearningStatus3IsLocked = false;
        boolean dataGetLearningStatus3IsLearned = false;
        Drawable pointBg3 = null;
        Drawable point3 = null;
        int pointNameColor3 = 0;
        int learnedVisibility3 = 0;
        int lockedVisibility3 = 0;

        String dataSectionname4 = null;
        int dataLearningStatus4 = 0;
        boolean dataGetLearningStatus4IsLocked = false;
        boolean dataGetLearningStatus4IsLearned = false;
        Drawable pointBg4 = null;
        Drawable point4 = null;
        int pointNameColor4 = 0;
        int learnedVisibility4 = 0;
        int lockedVisibility4 = 0;

        String dataSectionname5 = null;
        int dataLearningStatus5 = 0;
        boolean dataGetLearningStatus5IsLocked = false;
        boolean dataGetLearningStatus5IsLearned = false;
        Drawable pointBg5 = null;
        Drawable point5 = null;
        int pointNameColor5 = 0;
        int learnedVisibility5 = 0;
        int lockedVisibility5 = 0;

        String dataSectionname6 = null;
        int dataLearningStatus6 = 0;
        boolean dataGetLearningStatus6IsLocked = false;
        boolean dataGetLearningStatus6IsLearned = false;
        Drawable pointBg6 = null;
        Drawable point6 = null;
        int pointNameColor6 = 0;
        int learnedVisibility6 = 0;
        int lockedVisibility6 = 0;

        String dataSectionname7 = null;
        int dataLearningStatus7 = 0;
        boolean dataGetLearningStatus7IsLocked = false;
        boolean dataGetLearningStatus7IsLearned = false;
        Drawable pointBg7 = null;
        Drawable point7 = null;
        int pointNameColor7 = 0;
        int learnedVisibility7 = 0;
        int lockedVisibility7 = 0;

        // Point 4 block. Each of the seven blocks reads only its own bean, so the order in which
        // they are computed does not affect the result.
        if ((dirtyFlags & 0x81L) != 0) {

                // With a null bean, status stays 0, which counts as learned (0 > -1) and not
                // locked, and the section name stays null.
                if (data4 != null) {
                    // read data4.sectionname
                    dataSectionname4 = data4.getSectionname();
                    // read data4.learning_status
                    dataLearningStatus4 = data4.getLearning_status();
                }

                // read data4.learning_status == -1
                dataGetLearningStatus4IsLocked = (dataLearningStatus4) == (-1);
                // read data4.learning_status > -1
                dataGetLearningStatus4IsLearned = (dataLearningStatus4) > (-1);

                if((dirtyFlags & 0x81L) != 0) {
                    if(dataGetLearningStatus4IsLocked) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x81L) != 0) {
                    if(dataGetLearningStatus4IsLearned) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                // read data4.learning_status == -1 ? 0 : 8
                lockedVisibility4 = ((dataGetLearningStatus4IsLocked) ? (0) : (8));
                // read data4.learning_status > -1 ? @drawable/graph_point_bg_select : @drawable/graph_point_bg_normal
                pointBg4 = ((dataGetLearningStatus4IsLearned) ? (AppCompatResources.getDrawable(mboundView20.getContext(), R.drawable.graph_point_bg_select)) : (AppCompatResources.getDrawable(mboundView20.getContext(), R.drawable.graph_point_bg_normal)));
                // read data4.learning_status > -1 ? @color/c333 : @color/c999
                pointNameColor4 = ((dataGetLearningStatus4IsLearned) ? (getColorFromResource(tvPointName4, R.color.c333)) : (getColorFromResource(tvPointName4, R.color.c999)));
                // read data4.learning_status > -1 ? @drawable/graph_point_select : @drawable/graph_point_normal
                point4 = ((dataGetLearningStatus4IsLearned) ? (AppCompatResources.getDrawable(mboundView24.getContext(), R.drawable.graph_point_select)) : (AppCompatResources.getDrawable(mboundView24.getContext(), R.drawable.graph_point_normal)));
                // read data4.learning_status > -1 ? 0 : 8
                learnedVisibility4 = ((dataGetLearningStatus4IsLearned) ? (0) : (8));
        }
        // Point 5 block. Example: status 3 gives learned visibility 0 (VISIBLE), locked visibility
        // 8 (GONE), the select drawables and color c333.
        if ((dirtyFlags & 0x82L) != 0) {

                // A null bean keeps status 0 and gives point 5 the learned styling with empty
                // text.
                if (data5 != null) {
                    // read data5.learning_status
                    dataLearningStatus5 = data5.getLearning_status();
                    // read data5.sectionname
                    dataSectionname5 = data5.getSectionname();
                }

                // read data5.learning_status > -1
                dataGetLearningStatus5IsLearned = (dataLearningStatus5) > (-1);
                // read data5.learning_status == -1
                dataGetLearningStatus5IsLocked = (dataLearningStatus5) == (-1);

                if((dirtyFlags & 0x82L) != 0) {
                    if(dataGetLearningStatus5IsLearned) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x20000000000000L;
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x10000000000000L;
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                if((dirtyFlags & 0x82L) != 0) {
                    if(dataGetLearningStatus5IsLocked) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                // read data5.learning_status > -1 ? 0 : 8
                learnedVisibility5 = ((dataGetLearningStatus5IsLearned) ? (0) : (8));
                // read data5.learning_status > -1 ? @drawable/graph_point_select : @drawable/graph_point_normal
                point5 = ((dataGetLearningStatus5IsLearned) ? (AppCompatResources.getDrawable(mboundView30.getContext(), R.drawable.graph_point_select)) : (AppCompatResources.getDrawable(mboundView30.getContext(), R.drawable.graph_point_normal)));
                // read data5.learning_status > -1 ? @color/c333 : @color/c999
                pointNameColor5 = ((dataGetLearningStatus5IsLearned) ? (getColorFromResource(tvPointName5, R.color.c333)) : (getColorFromResource(tvPointName5, R.color.c999)));
                // read data5.learning_status > -1 ? @drawable/graph_point_bg_select : @drawable/graph_point_bg_normal
                pointBg5 = ((dataGetLearningStatus5IsLearned) ? (AppCompatResources.getDrawable(mboundView26.getContext(), R.drawable.graph_point_bg_select)) : (AppCompatResources.getDrawable(mboundView26.getContext(), R.drawable.graph_point_bg_normal)));
                // read data5.learning_status == -1 ? 0 : 8
                lockedVisibility5 = ((dataGetLearningStatus5IsLocked) ? (0) : (8));
        }
        // Point 2 block. Example: status -1 gives locked visibility 0, learned visibility 8, the
        // normal drawables and color c999.
        if ((dirtyFlags & 0x84L) != 0) {

                // Reads the name and status only when a bean is set; otherwise the defaults above
                // are used.
                if (data2 != null) {
                    // read data2.sectionname
                    dataSectionname2 = data2.getSectionname();
                    // read data2.learning_status
                    dataLearningStatus2 = data2.getLearning_status();
                }

                // read data2.learning_status == -1
                dataGetLearningStatus2IsLocked = (dataLearningStatus2) == (-1);
                // read data2.learning_status > -1
                dataGetLearningStatus2IsLearned = (dataLearningStatus2) > (-1);

                if((dirtyFlags & 0x84L) != 0) {
                    if(dataGetLearningStatus2IsLocked) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x84L) != 0) {
                    if(dataGetLearningStatus2IsLearned) {
                            dirtyFlags |= 0x800000000000000L;
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }

                // read data2.learning_status == -1 ? 0 : 8
                lockedVisibility2 = ((dataGetLearningStatus2IsLocked) ? (0) : (8));
                // read data2.learning_status > -1 ? @drawable/graph_point_select : @drawable/graph_point_normal
                point2 = ((dataGetLearningStatus2IsLearned) ? (AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.graph_point_select)) : (AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.graph_point_normal)));
                // read data2.learning_status > -1 ? @color/c333 : @color/c999
                pointNameColor2 = ((dataGetLearningStatus2IsLearned) ? (getColorFromResource(tvPointName2, R.color.c333)) : (getColorFromResource(tvPointName2, R.color.c999)));
                // read data2.learning_status > -1 ? 0 : 8
                learnedVisibility2 = ((dataGetLearningStatus2IsLearned) ? (0) : (8));
                // read data2.learning_status > -1 ? @drawable/graph_point_bg_select : @drawable/graph_point_bg_normal
                pointBg2 = ((dataGetLearningStatus2IsLearned) ? (AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.graph_point_bg_select)) : (AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.graph_point_bg_normal)));
        }
        // Point 3 block. A status below -1, such as -2, is neither locked nor learned: both the
        // learned container and the locked overlay get 8 (GONE), and the point uses the normal
        // drawables and color c999.
        if ((dirtyFlags & 0x88L) != 0) {

                // Same null fallback as the other points: status 0, null section name.
                if (data3 != null) {
                    // read data3.learning_status
                    dataLearningStatus3 = data3.getLearning_status();
                    // read data3.sectionname
                    dataSectionname3 = data3.getSectionname();
                }

                // read data3.learning_status > -1
                dataGetLearningStatus3IsLearned = (dataLearningStatus3) > (-1);
                // read data3.learning_status == -1
                dataGetLearningStatus3IsLocked = (dataLearningStatus3) == (-1);

                if((dirtyFlags & 0x88L) != 0) {
                    if(dataGetLearningStatus3IsLearned) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x40000000000000L;
                    }
                }

                // read data3.learning_status > -1 ? 0 : 8
                learnedVisibility3 = ((dataGetLearningStatus3IsLearned) ? (0) : (8));
                // read data3.learning_status > -1 ? @drawable/graph_point_bg_select : @drawable/graph_point_bg_normal
                pointBg3 = ((dataGetLearningStatus3IsLearned) ? (AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.graph_point_bg_select)) : (AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.graph_point_bg_normal)));
                // read data3.learning_status > -1 ? @color/c333 : @color/c999
                pointNameColor3 = ((dataGetLearningStatus3IsLearned) ? (getColorFromResource(tvPointName3, R.color.c333)) : (getColorFromResource(tvPointName3, R.color.c999)));
                // read data3.learning_status > -1 ? @drawable/graph_point_select : @drawable/graph_point_normal
                point3 = ((dataGetLearningStatus3IsLearned) ? (AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.graph_point_select)) : (AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.graph_point_normal)));
                // read data3.learning_status == -1 ? 0 : 8
                lockedVisibility3 = ((dataGetLearningStatus3IsLocked) ? (0) : (8));
        }
        // Point 1 block, triggered by data1's bit 0x10 or by a full refresh.
        if ((dirtyFlags & 0x90L) != 0) {

                // For a null data1, status 0 makes llLearningStatus visible and hides the locked
                // overlay.
                if (data1 != null) {
                    // read data1.learning_status
                    dataLearningStatus1 = data1.getLearning_status();
                    // read data1.sectionname
                    dataSectionname1 = data1.getSectionname();
                }

                // read data1.learning_status == -1
                dataGetLearningStatus1IsLocked = (dataLearningStatus1) == (-1);
                // read data1.learning_status > -1
                dataGetLearningStatus1IsLearned = (dataLearningStatus1) > (-1);

                if((dirtyFlags & 0x90L) != 0) {
                    if(dataGetLearningStatus1IsLocked) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x90L) != 0) {
                    if(dataGetLearningStatus1IsLearned) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                }

                // read data1.learning_status == -1 ? 0 : 8
                lockedVisibility1 = ((dataGetLearningStatus1IsLocked) ? (0) : (8));
                // read data1.learning_status > -1 ? 0 : 8
                learnedVisibility1 = ((dataGetLearningStatus1IsLearned) ? (0) : (8));
                // read data1.learning_status > -1 ? @color/c333 : @color/c999
                pointNameColor1 = ((dataGetLearningStatus1IsLearned) ? (getColorFromResource(tvPointName1, R.color.c333)) : (getColorFromResource(tvPointName1, R.color.c999)));
                // read data1.learning_status > -1 ? @drawable/graph_point_select : @drawable/graph_point_normal
                point1 = ((dataGetLearningStatus1IsLearned) ? (AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.graph_point_select)) : (AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.graph_point_normal)));
                // read data1.learning_status > -1 ? @drawable/graph_point_bg_select : @drawable/graph_point_bg_normal
                pointBg1 = ((dataGetLearningStatus1IsLearned) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.graph_point_bg_select)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.graph_point_bg_normal)));
        }
        // Point 6 block, triggered by bit 0x20 or a full refresh.
        if ((dirtyFlags & 0xa0L) != 0) {

                // A null data6 leaves status 0 and a null name, so point 6 uses the learned
                // styling.
                if (data6 != null) {
                    // read data6.learning_status
                    dataLearningStatus6 = data6.getLearning_status();
                    // read data6.sectionname
                    dataSectionname6 = data6.getSectionname();
                }

                // read data6.learning_status > -1
                dataGetLearningStatus6IsLearned = (dataLearningStatus6) > (-1);
                // read data6.learning_status == -1
                dataGetLearningStatus6IsLocked = (dataLearningStatus6) == (-1);

                if((dirtyFlags & 0xa0L) != 0) {
                    if(dataGetLearningStatus6IsLearned) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(dataGetLearningStatus6IsLocked) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read data6.learning_status > -1 ? @drawable/graph_point_select : @drawable/graph_point_normal
                point6 = ((dataGetLearningStatus6IsLearned) ? (AppCompatResources.getDrawable(mboundView36.getContext(), R.drawable.graph_point_select)) : (AppCompatResources.getDrawable(mboundView36.getContext(), R.drawable.graph_point_normal)));
                // read data6.learning_status > -1 ? 0 : 8
                learnedVisibility6 = ((dataGetLearningStatus6IsLearned) ? (0) : (8));
                // read data6.learning_status > -1 ? @color/c333 : @color/c999
                pointNameColor6 = ((dataGetLearningStatus6IsLearned) ? (getColorFromResource(tvPointName6, R.color.c333)) : (getColorFromResource(tvPointName6, R.color.c999)));
                // read data6.learning_status > -1 ? @drawable/graph_point_bg_select : @drawable/graph_point_bg_normal
                pointBg6 = ((dataGetLearningStatus6IsLearned) ? (AppCompatResources.getDrawable(mboundView32.getContext(), R.drawable.graph_point_bg_select)) : (AppCompatResources.getDrawable(mboundView32.getContext(), R.drawable.graph_point_bg_normal)));
                // read data6.learning_status == -1 ? 0 : 8
                lockedVisibility6 = ((dataGetLearningStatus6IsLocked) ? (0) : (8));
        }
        // Point 7 block, triggered by bit 0x40 or a full refresh.
        if ((dirtyFlags & 0xc0L) != 0) {

                // A null data7 leaves status 0 and a null name, so point 7 uses the learned
                // styling.
                if (data7 != null) {
                    // read data7.sectionname
                    dataSectionname7 = data7.getSectionname();
                    // read data7.learning_status
                    dataLearningStatus7 = data7.getLearning_status();
                }

                // read data7.learning_status == -1
                dataGetLearningStatus7IsLocked = (dataLearningStatus7) == (-1);
                // read data7.learning_status > -1
                dataGetLearningStatus7IsLearned = (dataLearningStatus7) > (-1);

                if((dirtyFlags & 0xc0L) != 0) {
                    if(dataGetLearningStatus7IsLearned) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }

                // read data7.learning_status == -1 ? 0 : 8
                lockedVisibility7 = ((dataGetLearningStatus7IsLocked) ? (0) : (8));
                // read data7.learning_status > -1 ? @color/c333 : @color/c999
                pointNameColor7 = ((dataGetLearningStatus7IsLearned) ? (getColorFromResource(tvPointName7, R.color.c333)) : (getColorFromResource(tvPointName7, R.color.c999)));
                // read data7.learning_status > -1 ? @drawable/graph_point_select : @drawable/graph_point_normal
                point7 = ((dataGetLearningStatus7IsLearned) ? (AppCompatResources.getDrawable(mboundView42.getContext(), R.drawable.graph_point_select)) : (AppCompatResources.getDrawable(mboundView42.getContext(), R.drawable.graph_point_normal)));
                // read data7.learning_status > -1 ? 0 : 8
                learnedVisibility7 = ((dataGetLearningStatus7IsLearned) ? (0) : (8));
                // read data7.learning_status > -1 ? @drawable/graph_point_bg_select : @drawable/graph_point_bg_normal
                pointBg7 = ((dataGetLearningStatus7IsLearned) ? (AppCompatResources.getDrawable(mboundView38.getContext(), R.drawable.graph_point_bg_select)) : (AppCompatResources.getDrawable(mboundView38.getContext(), R.drawable.graph_point_bg_normal)));
        }
        // batch finished
        if ((dirtyFlags & 0x90L) != 0) {

            // Shows point 1's learned container for status above -1 and hides it (GONE) otherwise.
            this.llLearningStatus.setVisibility(learnedVisibility1);
            // Each drawable was loaded through AppCompatResources with the target view's own
            // context, so theme attributes resolve against that view.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, pointBg1);
            // Shows point 1's locked overlay only for status exactly -1.
            this.mboundView4.setVisibility(lockedVisibility1);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, point1);
            // The chapter text and the point name both come from the section name; a null name
            // clears both texts.
            TextViewBindingAdapter.setText(this.tvChapter1, dataSectionname1);
            TextViewBindingAdapter.setText(this.tvPointName1, dataSectionname1);
            // Sets the color resolved from c333 for learned or c999 otherwise; the color is set
            // every time the block runs, so a point that changes from learned to not learned gets
            // its color reset.
            this.tvPointName1.setTextColor(pointNameColor1);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Learned container of point 2.
            this.mboundView10.setVisibility(learnedVisibility2);
            // Locked overlay of point 2.
            this.mboundView11.setVisibility(lockedVisibility2);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, point2);
            // Point 2's background is applied after its point image; both depend on the same
            // learned test, so the order does not matter.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, pointBg2);
            TextViewBindingAdapter.setText(this.tvChapter2, dataSectionname2);
            TextViewBindingAdapter.setText(this.tvPointName2, dataSectionname2);
            this.tvPointName2.setTextColor(pointNameColor2);
        }
        // Writes point 3 under the same mask that decided whether its values were computed, so the
        // locals are never applied while still holding their defaults.
        if ((dirtyFlags & 0x88L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, pointBg3);
            this.mboundView16.setVisibility(learnedVisibility3);
            this.mboundView17.setVisibility(lockedVisibility3);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView18, point3);
            TextViewBindingAdapter.setText(this.tvChapter3, dataSectionname3);
            TextViewBindingAdapter.setText(this.tvPointName3, dataSectionname3);
            this.tvPointName3.setTextColor(pointNameColor3);
        }
        // Point 4 is written here under mask 0x81, although its values were computed first.
        if ((dirtyFlags & 0x81L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView20, pointBg4);
            this.mboundView22.setVisibility(learnedVisibility4);
            this.mboundView23.setVisibility(lockedVisibility4);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView24, point4);
            TextViewBindingAdapter.setText(this.tvChapter4, dataSectionname4);
            TextViewBindingAdapter.setText(this.tvPointName4, dataSectionname4);
            this.tvPointName4.setTextColor(pointNameColor4);
        }
        // Writes point 5: background, learned container, locked overlay, point image, both texts
        // and the name color.
        if ((dirtyFlags & 0x82L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView26, pointBg5);
            this.mboundView28.setVisibility(learnedVisibility5);
            this.mboundView29.setVisibility(lockedVisibility5);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView30, point5);
            TextViewBindingAdapter.setText(this.tvChapter5, dataSectionname5);
            TextViewBindingAdapter.setText(this.tvPointName5, dataSectionname5);
            this.tvPointName5.setTextColor(pointNameColor5);
        }
        // Writes point 6 using the values computed under mask 0xa0.
        if ((dirtyFlags & 0xa0L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView32, pointBg6);
            this.mboundView34.setVisibility(learnedVisibility6);
            this.mboundView35.setVisibility(lockedVisibility6);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView36, point6);
            TextViewBindingAdapter.setText(this.tvChapter6, dataSectionname6);
            TextViewBindingAdapter.setText(this.tvPointName6, dataSectionname6);
            this.tvPointName6.setTextColor(pointNameColor6);
        }
        // Writes point 7 using the values computed under mask 0xc0.
        if ((dirtyFlags & 0xc0L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView38, pointBg7);
            this.mboundView40.setVisibility(learnedVisibility7);
            this.mboundView41.setVisibility(lockedVisibility7);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView42, point7);
            TextViewBindingAdapter.setText(this.tvChapter7, dataSectionname7);
            TextViewBindingAdapter.setText(this.tvPointName7, dataSectionname7);
            // Last view update of the pass; points whose bits were clear kept the values they were
            // given in an earlier pass.
            this.tvPointName7.setTextColor(pointNameColor7);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both masks start all-ones, but the constructor's invalidateAll replaces them with 0x80 and
     * 0, and every executeBindings clears both; hasPendingBindings checks each of them.
     */
    private  long mDirtyFlags1 = 0xffffffffffffffffL;
}
