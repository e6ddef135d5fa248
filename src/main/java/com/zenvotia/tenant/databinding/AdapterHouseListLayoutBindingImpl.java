/*
 * Fills a house-list row by tracking which inputs changed in a bit mask and then copying values
 * from the room bean and the view model into the row's views. Each setter stores its variable,
 * sets its dirty bit and requests a rebind. executeBindings later takes and clears the mask under
 * the lock and updates only the view groups tied to the set bits. Bit 0x1 stands for the bean and
 * 0x2 for the view model; invalidateAll sets 0x4, which makes both groups refresh.
 */
package com.zenvotia.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterHouseListLayoutBindingImpl extends AdapterHouseListLayoutBinding {

    /**
     * There are no included layouts and no views mapped by id alone, so every entry of the
     * bindings array comes from the layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array has 11 slots. Index 0 is the root ConstraintLayout, and indexes 1 to 10 are the
     * child views passed on to the superclass.
     */
    public AdapterHouseListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AdapterHouseListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are watched. The array indexes follow
        // the layout's tag numbering, not the parameter order: for example ivPicture is 1,
        // tvIsFullRent is 2 and tvMoney is 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are cleared once mapping is done, and setRootTag then links the root view back to
        // this binding.
        this.ivPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDescription.setTag(null);
        this.tvIsFullRent.setTag(null);
        this.tvLocation.setTag(null);
        this.tvMoney.setTag(null);
        this.tvPhone.setTag(null);
        this.tvTag01.setTag(null);
        this.tvTag02.setTag(null);
        this.tvTag03.setTag(null);
        setRootTag(root);
        // Sets every group dirty, so the first pass fills all views even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks tested in executeBindings, 0x5 and 0x6, so the
                // bean views and the view-model views are both rebuilt.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment a setter or invalidateAll sets a bit until executeBindings
        // clears the mask.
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
            setBean((com.zenvotia.tenant.bean.HouseListBean2.RoomsBean) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zenvotia.tenant.bean.viewmodel.HouseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.zenvotia.tenant.bean.HouseListBean2.RoomsBean Bean) {
        // The field is written before the bit is set, so the rebind that follows sees the new
        // bean. notifyPropertyChanged(1) then informs listeners registered on this binding.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenvotia.tenant.bean.viewmodel.HouseListViewModel ViewModel) {
        // Works like setBean, but with bit 0x2 and property id 2.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        // Copying and resetting the mask inside the lock means a setter that runs during the pass
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvotia.tenant.bean.HouseListBean2.RoomsBean bean = mBean;
        // The locals start at 0 and null. If the bean or view model is null, its views get null
        // text and visibility 0, which equals View.VISIBLE.
        int viewModelIsFullRent = 0;
        int viewModelIsDistributeVisible = 0;
        int viewModelIsShowTag = 0;
        java.lang.String beanLocation = null;
        int viewModelIsConcentratedVisible = 0;
        java.lang.String viewModelDescription = null;
        com.zenvotia.tenant.bean.viewmodel.HouseListViewModel viewModel = mViewModel;
        java.lang.String beanPhone = null;
        java.lang.String viewModelTextTag01 = null;
        java.lang.String viewModelTextTag02 = null;
        java.lang.String viewModelTextTag03 = null;
        java.lang.String viewModelShowAddress = null;
        java.lang.String beanPicture = null;
        java.lang.String beanPrice = null;

        // Example: after setBean alone the mask is 0x1. 0x1 & 0x5 is nonzero, so the bean is read,
        // but 0x1 & 0x6 is zero, so the view-model views keep their current values.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.location
                    beanLocation = bean.getLocation();
                    // read bean.phone
                    beanPhone = bean.getPhone();
                    // read bean.picture
                    beanPicture = bean.getPicture();
                    // read bean.price
                    beanPrice = bean.getPrice();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isFullRent
                    viewModelIsFullRent = viewModel.isFullRent();
                    // read viewModel.isDistributeVisible
                    viewModelIsDistributeVisible = viewModel.isDistributeVisible();
                    // read viewModel.isShowTag
                    viewModelIsShowTag = viewModel.isShowTag();
                    // read viewModel.isConcentratedVisible
                    viewModelIsConcentratedVisible = viewModel.isConcentratedVisible();
                    // read viewModel.textTag01
                    viewModelTextTag01 = viewModel.textTag01();
                    // read viewModel.description
                    viewModelDescription = viewModel.description();
                    // read viewModel.textTag02
                    viewModelTextTag02 = viewModel.textTag02();
                    // read viewModel.textTag03
                    viewModelTextTag03 = viewModel.textTag03();
                    // read viewModel.showAddress
                    viewModelShowAddress = viewModel.showAddress();
                }
        }
        // The picture string goes to BaseViewModel.setImageView, and location, price and phone are
        // set as text.
        if ((dirtyFlags & 0x5L) != 0) {

            com.zenvotia.tenant.bean.viewmodel.base.BaseViewModel.setImageView(this.ivPicture, beanPicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, beanLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, beanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, beanPhone);
        }
        // tvLocation and tvPhone get their text from the bean group but their visibility from this
        // group, so both groups must run before those two views are fully set. All three tag views
        // share the single isShowTag visibility value.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelShowAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
            this.tvDescription.setVisibility(viewModelIsDistributeVisible);
            this.tvIsFullRent.setVisibility(viewModelIsFullRent);
            this.tvLocation.setVisibility(viewModelIsConcentratedVisible);
            this.tvPhone.setVisibility(viewModelIsConcentratedVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag01, viewModelTextTag01);
            this.tvTag01.setVisibility(viewModelIsShowTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag02, viewModelTextTag02);
            this.tvTag02.setVisibility(viewModelIsShowTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag03, viewModelTextTag03);
            this.tvTag03.setVisibility(viewModelIsShowTag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
