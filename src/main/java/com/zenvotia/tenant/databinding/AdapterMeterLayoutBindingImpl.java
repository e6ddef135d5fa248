/*
 * Binds an electric meter row. The reading, remaining amount, update time and room name come from
 * an ElectricMeterBean, while the visibility of the recharge items, the tag image and three click
 * actions depend on a MeterViewModel. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings then runs only the branches whose masks meet the pending bits, and the
 * full-refresh bit 0x4 is the one that attaches the click listeners. Clicks return through
 * OnClickListener objects to _internalCallbackOnClick, which acts only when both bean and view
 * model are set and passes the bean's device code to a view model method.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterMeterLayoutBindingImpl extends AdapterMeterLayoutBinding implements com.zenvotia.tenant.generated.callback.OnClickListener.Listener {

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
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    /**
     * There is one listener per clickable item, each built once in the constructor and reused
     * across rebinds.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;

    public AdapterMeterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 views are collected by binding tag, the root at index 0 and seven children at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterMeterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 1 room name, 2 tag image, 3 current reading, 4 update time, 5 remaining
        // amount, 6 recharge record, 7 detail.
        super(bindingComponent, root, 0
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[3]
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[7]
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[6]
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[5]
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mcvCurrentReading.setTag(null);
        this.mcvDetail.setTag(null);
        this.mcvRechargeRecord.setTag(null);
        this.mcvRemainingAmount.setTag(null);
        this.mcvUpdateTime.setTag(null);
        this.tvRoomName.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.zenvotia.tenant.generated.callback.OnClickListener(this, 3);
        // The ids given here match the cases in _internalCallbackOnClick: 1 for recharge, 2 for
        // the record call with false, 3 for the record call with true.
        mCallback9 = new com.zenvotia.tenant.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.zenvotia.tenant.generated.callback.OnClickListener(this, 1);
        // The listeners must exist before this call, because the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no variable but appears in every mask (0x5, 0x6, 0x4), so it
                // forces each branch to run.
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
        boolean variableSet = true;
        // Id 1 is the bean and id 2 the view model; other ids return false and change nothing.
        if (1 == variableId) {
            setBean((com.zenvotia.tenant.bean.ElectricMeterBean) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zenvotia.tenant.bean.viewmodel.MeterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.zenvotia.tenant.bean.ElectricMeterBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Sets only the bean bit, and the OR keeps any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenvotia.tenant.bean.viewmodel.MeterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit, so the next pass refreshes visibility and the tag
            // image but leaves the texts untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanReportTime = null;
        int viewModelIsShowRecharge = 0;
        java.lang.String beanRoomDisplay = null;
        int viewModelIsShowTAG = 0;
        com.zenvotia.tenant.bean.ElectricMeterBean bean = mBean;
        java.lang.String beanCurrentReadingBeanRemainingAmount0 = null;
        java.lang.String beanRemainingAmount = null;
        java.lang.String beanCurrentReadingBeanRemainingAmount = null;
        java.lang.String beanCurrentReading = null;
        com.zenvotia.tenant.bean.viewmodel.MeterViewModel viewModel = mViewModel;

        // Mask 0x5 means the bean changed or a full refresh is pending. Example: setBean alone
        // gives flags 0x1, so this block runs and the 0x6 blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // The suffix concatenation below runs even when bean is null; in that case only
                // the room name and the update time stay null.
                if (bean != null) {
                    // read bean.roomDisplay
                    beanRoomDisplay = bean.getRoom_display();
                    // read bean.remainingAmount
                    beanRemainingAmount = bean.getRemaining_amount();
                    // read bean.currentReading
                    beanCurrentReading = bean.getCurrent_reading();
                    // read bean.reportTime
                    beanReportTime = bean.getReport_time();
                }


                // read bean.currentReading + "°"
                beanCurrentReadingBeanRemainingAmount0 = (beanCurrentReading) + ("\u00b0");
                // read bean.remainingAmount + "元"
                beanCurrentReadingBeanRemainingAmount = (beanRemainingAmount) + ("元");
        }
        // Mask 0x6 means the view model changed or a full refresh is pending; with a null
        // viewModel both ints stay 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShowRecharge
                    viewModelIsShowRecharge = viewModel.isShowRecharge();
                    // read viewModel.showTag
                    viewModelIsShowTAG = viewModel.showTag();
                }
        }
        // Both suffixed strings reach the custom items through setMcv_text_value, while the room
        // name goes through the TextView adapter.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mcvCurrentReading.setMcv_text_value(beanCurrentReadingBeanRemainingAmount0);
            this.mcvRemainingAmount.setMcv_text_value(beanCurrentReadingBeanRemainingAmount);
            this.mcvUpdateTime.setMcv_text_value(beanReportTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, beanRoomDisplay);
        }
        // Only a full refresh attaches the listeners, since they never change after construction.
        // mcvRemainingAmount gets id 1, mcvRechargeRecord id 2 and mcvDetail id 3.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mcvDetail.setOnClickListener(mCallback10);
            this.mcvRechargeRecord.setOnClickListener(mCallback9);
            this.mcvRemainingAmount.setOnClickListener(mCallback8);
        }
        // One int drives both recharge items, so they show or hide together. It must be a View
        // visibility constant, and the 0 left by a null viewModel is VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mcvRechargeRecord.setVisibility(viewModelIsShowRecharge);
            this.mcvRemainingAmount.setVisibility(viewModelIsShowRecharge);
            com.zenvotia.tenant.bean.viewmodel.base.BaseViewModel.setImageView(this.tvTag, viewModelIsShowTAG);
        }
    }
    /**
     * sourceId is the id a listener was built with. Ids outside 1 to 3 match no case and do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zenvotia.tenant.bean.viewmodel.MeterViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // bean
        com.zenvotia.tenant.bean.ElectricMeterBean bean = mBean;
        // bean != null
        boolean beanJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull2 = false;



        switch(sourceId) {
            // Remaining amount item: calls skipToRechargeActivity with the root view's context and
            // the bean's device code.
            case 1: {
                // inline bean != null
                beanJavaLangObjectNull = (bean) != (null);
                // inline viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // inline bean != null && viewModel != null
                viewModelJavaLangObjectNull = (viewModelJavaLangObjectNull1) && (beanJavaLangObjectNull);
                // If either value is null the call is skipped, so clicks before both setters have
                // run are ignored.
                if (viewModelJavaLangObjectNull) {
                    viewModel.skipToRechargeActivity(getRoot().getContext(), bean.getDevice_code());
                }
                break;
            }
            // Recharge record item: calls skipToRechargeRecordActivity with false.
            case 2: {
                // inline bean != null
                beanJavaLangObjectNull = (bean) != (null);
                // inline viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                // inline bean != null && viewModel != null
                viewModelJavaLangObjectNull1 = (viewModelJavaLangObjectNull2) && (beanJavaLangObjectNull);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.skipToRechargeRecordActivity(getRoot().getContext(), false, bean.getDevice_code());
                }
                break;
            }
            // Detail item: makes the same call as case 2, but with true.
            case 3: {
                // inline bean != null
                beanJavaLangObjectNull = (bean) != (null);
                // inline viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // inline bean != null && viewModel != null
                viewModelJavaLangObjectNull1 = (viewModelJavaLangObjectNull) && (beanJavaLangObjectNull);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.skipToRechargeRecordActivity(getRoot().getContext(), true, bean.getDevice_code());
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
