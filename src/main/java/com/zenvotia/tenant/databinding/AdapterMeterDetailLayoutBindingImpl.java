/*
 * Binds one ammeter detail row, where five text views inside a ConstraintLayout show an
 * AmmeterBean's end reading, date, start reading, total amount and apportion amount. setBean
 * stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes a snapshot of the bits under the object lock, clears them, and
 * copies the five getter values into the views whenever either bit was pending. A null bean passes
 * null to all five texts.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterMeterDetailLayoutBindingImpl extends AdapterMeterDetailLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AdapterMeterDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views by binding tag, the root at index 0 and the five texts at 1
        // to 5. sIncludes and sViewsWithIds stay null because no view here is found by id or
        // include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterMeterDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order follows the tags: 4 allocation value, 1 date, 3 end value, 2 init value, 5
        // total. The 0 means no observable fields are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used, and setRootTag then links the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.tvAllocationValue.setTag(null);
        this.tvDate.setTag(null);
        this.tvEndValue.setTag(null);
        this.tvInitValue.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even if setBean is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x2 alone is enough because the only mask
                // tested in executeBindings is 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a setter or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the bean, and any other id leaves state unchanged and returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setBean((com.zenvotia.tenant.bean.ElectricMeterDetailBean.AmmeterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.zenvotia.tenant.bean.ElectricMeterDetailBean.AmmeterBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Sets only the bean bit, and the OR keeps a 0x2 that invalidateAll left pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock means a setter racing with this pass sets bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanAppportionAmount = null;
        com.zenvotia.tenant.bean.ElectricMeterDetailBean.AmmeterBean bean = mBean;
        java.lang.String beanEndReading = null;
        java.lang.String beanDate = null;
        java.lang.String beanStartReading = null;
        java.lang.String beanTotalAmount = null;

        // Example: after setBean alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the getters
        // are read; with no bits set the views keep their current texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.end_reading
                    beanEndReading = bean.getEnd_reading();
                    // read bean.date
                    beanDate = bean.getDate();
                    // read bean.start_reading
                    beanStartReading = bean.getStart_reading();
                    // read bean.total_amount
                    beanTotalAmount = bean.getTotal_amount();
                    // read bean.apportion_amount
                    beanAppportionAmount = bean.getApportion_amount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllocationValue, beanAppportionAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, beanDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndValue, beanEndReading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInitValue, beanStartReading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, beanTotalAmount);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
