/*
 * Concrete binding for item_order that writes an OrderBean's course name and payment price into
 * two TextViews, and hands seven more id-mapped views to the base class. setOrder stores the
 * order, sets dirty bit 0x1, reports id 11 to listeners and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock and rewrites both texts
 * when either bit is set.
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
import com.jalvanor.ai.mine.model.OrderBean;

public class ItemOrderBindingImpl extends ItemOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills slots 3 to 9 by these ids. Slots 1 and 2 are the two bound TextViews
        // found by tag and slot 0 is the root, which is why the array has 10 slots.
        sViewsWithIds.put(R.id.tv_create_time, 3);
        sViewsWithIds.put(R.id.tv_timer, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.tv_payment_price_flag, 6);
        sViewsWithIds.put(R.id.ll_bottom, 7);
        sViewsWithIds.put(R.id.tv_cancle, 8);
        sViewsWithIds.put(R.id.tv_pay, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor. For example, tvCreateTime comes from
        // slot 3 and tvTimer from slot 4, though they are passed fourth and seventh.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, so the first pass sets both texts even
        // before setOrder is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted, matching the id setOrder reports. An object of another type
        // throws ClassCastException at the cast.
        if (11 == variableId) {
            setOrder((OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable OrderBean Order) {
        this.mOrder = Order;
        // The bit is set under the lock so it is not lost if executeBindings clears the flags
        // concurrently.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the order are not observed, so only setOrder or invalidateAll brings new
        // text.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderBean order = mOrder;
        String orderCourseName = null;
        String orderPaymentPrice = null;

        // Flags of 0x1, 0x2 or 0x3 all give a nonzero result with mask 0x3, so both paths lead to
        // the same work.
        if ((dirtyFlags & 0x3L) != 0) {

                // Both values are read only when the order is non-null; otherwise both texts are
                // set to null.
                if (order != null) {
                    orderCourseName = order.getCourse_name();
                    // The price is turned into text with String.valueOf before it reaches the text
                    // setter.
                    orderPaymentPrice = String.valueOf(order.getPayment_price());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, orderCourseName);
            TextViewBindingAdapter.setText(this.mboundView2, orderPaymentPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
