/*
 * Fills a coupon row from a CouponBean: price, type, usage range and validity period go into four
 * text views, while the background image, price flag and button are only exposed by id. The
 * constructor maps the view tree into an eight-slot array and then marks everything dirty.
 * setCoupon and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and, if either bit is set, recomputes all four
 * strings and pushes them to the views.
 */
package com.jalvanor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvanor.ai.R;
import com.jalvanor.ai.mine.model.CouponBean;

public class ItemCouponBindingImpl extends ItemCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression get the fixed slots 5-7, after the expression-bound
        // slots 0-4. The private constructor reads them back from these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.tv_price_flag, 6);
        sViewsWithIds.put(R.id.tv_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indices 0-7 as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root RelativeLayout and slots 1-4 hold the views that get bound text.
        // Their tags are cleared here, while the id-only views keep theirs.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPrice.setTag(null);
        this.tvType.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Forces a first bind even if setCoupon is never called, which writes nulls and so leaves
        // the four views empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending coupon bit is replaced. This is
                // harmless because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that executeBindings has not yet consumed counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setCoupon reports through notifyPropertyChanged. A value of
        // another type makes the cast throw ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setCoupon((CouponBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable CouponBean Coupon) {
        // The coupon is stored before the flag is raised, so the scheduled executeBindings reads
        // the new coupon.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks registered on this binding that the coupon changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setCoupon arriving during binding then raises a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponBean coupon = mCoupon;
        String couponPrice = null;
        String couponType = null;
        String couponUsedRange = null;
        String couponValidTime = null;

        // 0x3 covers both the coupon bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {

                if (coupon != null) {
                    // The type is compared literal-first, so a null type falls to the else branch
                    // without throwing. For example, a type equal to the literal with discount 8
                    // gives "8折", and any other type with sub_fee 20 gives "20".
                    couponPrice = "折扣券".equals(coupon.getType()) ? coupon.getDiscount() + "折" : String.valueOf(coupon.getSub_fee());
                    couponType = coupon.getType();
                    couponUsedRange = coupon.getUsed_range();
                    // Start and end are joined with a hyphen, so start "A" and end "B" give "A-B".
                    couponValidTime = coupon.getValid_start_time() + "-" + coupon.getValid_end_time();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // When coupon is null all four strings are still null here, so the views are cleared
            // rather than left showing a previous coupon.
            TextViewBindingAdapter.setText(this.tvPrice, couponPrice);
            TextViewBindingAdapter.setText(this.tvType, couponType);
            TextViewBindingAdapter.setText(this.mboundView3, couponUsedRange);
            TextViewBindingAdapter.setText(this.mboundView4, couponValidTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
    flag mapping end*/
}
