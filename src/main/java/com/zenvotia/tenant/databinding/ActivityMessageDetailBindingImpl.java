/*
 * Concrete message detail binding: setBean stores the bean and sets a dirty bit, and a later
 * executeBindings copies the bean's is_read flag, date, title and message into the four views. Bit
 * 0x1 marks a bean change and 0x2 a full invalidation. The flags are read and written under the
 * binding's own lock, and executeBindings takes and clears them in one step before touching views.
 */
package com.zenvotia.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id alone; all five come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ActivityMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: slot 0 is the card root, slots 1 to 4 the views handed to
        // the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false. Slot
        // order maps 1 to mctvRound, 2 to tvTitle, 3 to tvDate and 4 to tvMessage.
        super(bindingComponent, root, 0
            , (com.zenvotia.tenant.widget.MyCheckedTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the binding tags mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mctvRound.setTag(null);
        this.tvDate.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even if setBean is never
        // called; with no bean the texts become null and the checked state false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bean bit, but 0x2 alone still passes the
                // 0x3 test in executeBindings, so no update is lost.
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
        // variable id 1: bean
        if (1 == variableId) {
            setBean((com.zenvotia.tenant.bean.MessageBean) variable);
        }
        else {
            // Unknown ids return false instead of throwing; a wrong object type for id 1 fails at
            // the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.zenvotia.tenant.bean.MessageBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending invalidation bit set.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the bean property; observers of this binding hear of the change.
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
        synchronized(this) {
            // Snapshot and reset together, so a setBean arriving mid-pass sets a fresh bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanIsRead = false;
        java.lang.String beanDate = null;
        java.lang.String beanTitle = null;
        com.zenvotia.tenant.bean.MessageBean bean = mBean;
        java.lang.String beanMessage = null;

        // 0x3 covers the bean bit and the invalidation bit; after only setBean, 0x1 & 0x3 = 0x1,
        // so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean keeps the defaults: false and three null strings.
                if (bean != null) {
                    // read bean.is_read
                    beanIsRead = bean.isIs_read();
                    // read bean.date
                    beanDate = bean.getDate();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.message
                    beanMessage = bean.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checked state mirrors the bean's is_read value.
            this.mctvRound.setMtv_checked(beanIsRead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, beanDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, beanMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
