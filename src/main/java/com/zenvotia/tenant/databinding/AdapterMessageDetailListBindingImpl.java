/*
 * Fills a message-detail row from a message bean. setBean stores the message, sets dirty bit 0x1
 * and requests a rebind. invalidateAll sets bit 0x2, so the same update runs without a bean
 * change. Both bits fall inside the 0x3 mask that executeBindings tests, so any pending change
 * refreshes all three views together, using the read flag and the message text.
 */
package com.zenvotia.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterMessageDetailListBindingImpl extends AdapterMessageDetailListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public AdapterMessageDetailListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root CardView, and indexes 1 to 3 are the checked text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterMessageDetailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow the layout's tag numbering: mctvRound is 1, ivStatus is 2 and
        // tvMessage is 3.
        super(bindingComponent, root, 0
            , (com.zenvotia.tenant.widget.MyCheckedTextView) bindings[2]
            , (com.zenvotia.tenant.widget.MyCheckedTextView) bindings[1]
            , (com.zenvotia.tenant.widget.MyCheckedTextView) bindings[3]
            );
        this.ivStatus.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mctvRound.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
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
        if (1 == variableId) {
            setBean((com.zenvotia.tenant.bean.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.zenvotia.tenant.bean.MessageBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock keeps a concurrent setBean for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvotia.tenant.bean.MessageBean bean = mBean;
        // With a null bean, is_read stays false, so the status view is unchecked, the other two
        // views are enabled and the message text is null.
        boolean beanIs_read = false;
        java.lang.String beanMessage = null;
        boolean beanIs_readBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.is_read
                    beanIs_read = bean.isIs_read();
                    // read bean.message
                    beanMessage = bean.getMessage();
                }


                // read !bean.is_read
                beanIs_readBoolean = !beanIs_read;
        }
        // The inverted flag enables mctvRound and tvMessage for unread messages. Example: with
        // is_read true, ivStatus is checked and both of those views are disabled.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivStatus.setMtv_checked(beanIs_read);
            this.mctvRound.setEnabled(beanIs_readBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, beanMessage);
            this.tvMessage.setEnabled(beanIs_readBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
