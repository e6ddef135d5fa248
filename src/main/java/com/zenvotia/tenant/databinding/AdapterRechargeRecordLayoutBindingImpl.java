/*
 * Copies the amount, payment method and date from a RechargenoteListBean into the row's three text
 * views. setBean stores the bean, sets bit 0x1 of mDirtyFlags under the object lock and requests a
 * rebind, and invalidateAll sets 0x4. executeBindings snapshots and clears the flags and, if
 * either bit is set, reads the bean and writes all three texts. setViewModel only stores its
 * reference: it sets no bit and requests no rebind, and executeBindings does not read that
 * reference.
 */
package com.zenvotia.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterRechargeRecordLayoutBindingImpl extends AdapterRechargeRecordLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterRechargeRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three text views at 1 to 3, found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterRechargeRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to amount, 3 to method and 1 to time, which matches the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvMethod.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Writes the texts once at construction. With no bean yet, all three are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. Bit 0x2 is not assigned in this class's
                // mapping, and the mask 0x5 used by executeBindings covers 0x1 and 0x4.
                mDirtyFlags = 0x4L;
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
        // Id 1 selects the bean and id 2 the view model. A value of the wrong type for either id
        // throws ClassCastException, and any other id returns false.
        boolean variableSet = true;
        // 1 is the id of the bean variable, 2 the id of the viewModel variable
        if (1 == variableId) {
            setBean((com.zenvotia.tenant.bean.RechargeRecordBean.RechargenoteListBean) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zenvotia.tenant.bean.viewmodel.MeterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.zenvotia.tenant.bean.RechargeRecordBean.RechargenoteListBean Bean) {
        // The bean is stored before the flag is set so that the rebind reads it. A null bean sets
        // all three texts to null.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zenvotia.tenant.bean.viewmodel.MeterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the bean are not observed. A change to the same bean object appears only
        // after setBean is called again or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setBean during the writes
            // raises a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvotia.tenant.bean.RechargeRecordBean.RechargenoteListBean bean = mBean;
        java.lang.String beanPay_method = null;
        java.lang.String beanDate = null;
        java.lang.String beanAmount = null;

        // Example: construction sets 0x4, and setBean adds 0x1 to make 0x5. 0x5 & 0x5 is nonzero,
        // so the bean is read and all three views are written; the next pass, with flags 0, does
        // nothing.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean the three strings stay null, so each text view is given null
                // and shows no text.
                if (bean != null) {
                    // read bean.pay_method
                    beanPay_method = bean.getPay_method();
                    // read bean.date
                    beanDate = bean.getDate();
                    // read bean.amount
                    beanAmount = bean.getAmount();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three texts are written together because one bit covers the whole bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, beanAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMethod, beanPay_method);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, beanDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
