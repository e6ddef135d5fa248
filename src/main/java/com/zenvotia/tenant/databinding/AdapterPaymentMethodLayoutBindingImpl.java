/*
 * Holds the root ConstraintLayout and four child views, and on each rebind copies four values from
 * PaymentMethodViewModel into them. Its state lives in mDirtyFlags, a bit set guarded by
 * synchronized(this). setViewModel and invalidateAll set bits and call requestRebind, and
 * executeBindings snapshots and clears those bits before it writes to the views. Bit 0x1 marks a
 * new model and bit 0x2 a full refresh; either one causes all four views to be rewritten.
 */
package com.zenvotia.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.bean.viewmodel.base.BaseViewModel;

public class AdapterPaymentMethodLayoutBindingImpl extends AdapterPaymentMethodLayoutBinding  {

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

    public AdapterPaymentMethodLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots: index 0 for the root and 1 to 4 for the child views.
        // sViewsWithIds is null, so the slots are filled only from the views' tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterPaymentMethodLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the check box, 1 the icon, 2 the name text and 3 the charge text. If a slot
        // holds a different view type, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the tags that mapBindings read, so each bound view's tag is empty after setup.
        this.checkBox.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPaymentMethod.setTag(null);
        this.tvServiceCharge.setTag(null);
        // Stores this binding on the root view, where the library looks for an existing binding.
        setRootTag(root);
        // Schedules a first pass so the views are filled even if no model is ever set. With a null
        // model they get false, resource 0 and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value. 0x2 on its
                // own is enough because executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set the model by numeric id. Any other id returns false and changes
        // nothing. A value for id 2 that is not a PaymentMethodViewModel throws
        // ClassCastException.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.zenvotia.tenant.bean.viewmodel.PaymentMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zenvotia.tenant.bean.viewmodel.PaymentMethodViewModel ViewModel) {
        // The field is written before the flag so that the rebind that follows reads the new
        // model. Passing null resets every view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields inside the model are observed (local field count 0). A change made on the same
        // model object appears only after setViewModel is called again or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setViewModel that arrives during
        // the view writes sets a new bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvotia.tenant.bean.viewmodel.PaymentMethodViewModel viewModel = mViewModel;
        // Example: after construction and one setViewModel the flags are 0x3. 0x3 & 0x3 is
        // nonzero, so all four getters are read and all four views rewritten; the next pass sees 0
        // and skips.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.checked
            boolean viewModelChecked = false;
            // read viewModel.imageRes
            int viewModelImageRes = 0;
            // read viewModel.showServiceChargeDetail()
            java.lang.String viewModelShowServiceChargeDetail = null;
            // read viewModel.paymentName
            java.lang.String viewModelPaymentName = null;

            if ((dirtyFlags & 0x3L) != 0) {
                    // With a null model the defaults remain: an unchecked box, image resource 0,
                    // and null name and charge text.
                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.isChecked();
                        // read viewModel.imageRes
                        viewModelImageRes = viewModel.getImageRes();
                        // read viewModel.showServiceChargeDetail()
                        viewModelShowServiceChargeDetail = viewModel.showServiceChargeDetail();
                        // read viewModel.paymentName
                        viewModelPaymentName = viewModel.getPaymentName();
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked);
                // The icon is set through BaseViewModel.setImageView rather than a stock setter,
                // so how a 0 resource is handled depends on that method.
                BaseViewModel.setImageView(this.ivIcon, viewModelImageRes);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMethod, viewModelPaymentName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceCharge, viewModelShowServiceChargeDetail);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
