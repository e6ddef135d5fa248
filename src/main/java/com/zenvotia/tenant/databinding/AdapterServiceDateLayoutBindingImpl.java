/*
 * Maps the inflated service-date row into its root and tvCondition, keeps a dirty-flag word
 * guarded by the object's lock, and on rebind copies the view model's name into tvCondition.
 * setViewModel and invalidateAll set bits and request a rebind. executeBindings later snapshots
 * and clears those bits, and writes the text only when bit 0 or bit 1 was set. No observable
 * fields are tracked, so a later change to the model's name is not picked up by itself.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterServiceDateLayoutBindingImpl extends AdapterServiceDateLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root and fills a two-slot array: index 0 is the RelativeLayout root and
     * index 1 is the view passed up as tvCondition.
     */
    public AdapterServiceDateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterServiceDateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenvotia.tenant.widget.MyCheckedTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags on the bound views are cleared, and setRootTag then associates root with this
        // binding.
        this.mboundView0.setTag(null);
        this.tvCondition.setTag(null);
        setRootTag(root);
        // Starts with only bit 1 set, so the first executeBindings still writes tvCondition even
        // when no view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending bit 0 is replaced by bit 1, which still
                // passes the 0x3 mask in executeBindings, so no pending update is lost.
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
        // Id 2 is the id that setViewModel reports to notifyPropertyChanged. Any other id returns
        // false and leaves state unchanged, and an object of the wrong type under id 2 throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setViewModel((com.zenvotia.tenant.bean.viewmodel.ServiceDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenvotia.tenant.bean.viewmodel.ServiceDateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending invalidateAll bit while marking bit 0 for the view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setViewModel that arrives during
        // this pass sets fresh bits and schedules another pass instead of being wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.zenvotia.tenant.bean.viewmodel.ServiceDateViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, viewModelName stays null and setText receives null, so
                // tvCondition shows no text.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCondition, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
