/*
 * Concrete binding for item_message that copies a MessageBean's content, creation time and reply
 * content into three TextViews. The constructor finds the views through mapBindings, then calls
 * invalidateAll so a first binding pass is queued. setMessage stores the message, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears
 * mDirtyFlags under the lock and rewrites all three texts when either bit is set. The dirty flags
 * are the only state shared between the setters and the binding pass.
 */
package com.jalvanor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvanor.ai.mine.model.MessageBean;

public class ItemMessageBindingImpl extends ItemMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: slot 0 is the root LinearLayout, and slots 1 to 3 are
        // the TextViews for content, creation time and reply content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that was used to find the view leaves the tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and queues the first pass, so the texts are
        // set even if setMessage is never called.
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
        // Only id 10 is accepted, the same id setMessage reports through notifyPropertyChanged;
        // any other id returns false. A value that is not a MessageBean throws ClassCastException
        // at the cast.
        if (10 == variableId) {
            setMessage((MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable MessageBean Message) {
        this.mMessage = Message;
        // Setting the bit under the lock keeps it from being lost if executeBindings is reading
        // and clearing the flags at the same moment.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about id 10 before the rebind is queued.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The message is not observed, so changes made inside it never trigger a rebind; only a
        // new setMessage or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen as one locked step, and any bit set after this block waits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageBean message = mMessage;
        String messageContent = null;
        String messageCreatedOn = null;
        String messageReplyContent = null;

        // Mask 0x3 covers both bits. After setMessage the flags are 0x1 and after invalidateAll
        // they are 0x2, and each gives a nonzero result, so either path rewrites all three texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null message all three strings stay null and are passed to setText as
                // null.
                if (message != null) {
                    messageContent = message.getContent();
                    messageCreatedOn = message.getCreated_on();
                    messageReplyContent = message.getReply_content();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, messageContent);
            TextViewBindingAdapter.setText(this.mboundView2, messageCreatedOn);
            TextViewBindingAdapter.setText(this.mboundView3, messageReplyContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
