/*
 * Binds one water-meter list item. A meter bean supplies text: room name, cold and hot readings,
 * report times and remaining amount. A meter view model supplies visibility flags, price strings
 * and a tag icon. Each setter records which input changed as a bit in mDirtyFlags and asks for a
 * rebind, and executeBindings later takes and clears that mask and refreshes only the views tied
 * to the changed inputs. Four click listeners are built once and attached on the first full pass,
 * and _internalCallbackOnClick routes them by source id to the view model's navigation methods,
 * passing a meter's device code.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds no observable fields of its own; all state lives in mBean, mViewModel and the dirty-flag
 * mask shared between the setters, executeBindings and the click handler.
 */
public class AdapterWaterMeterLayoutBindingImpl extends AdapterWaterMeterLayoutBinding implements com.zenvotia.tenant.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables stay null, so mapBindings gets no included layouts and no extra id-only
     * views to collect.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The number in each callback field name is one above the source id it passes, so mCallback2
     * carries id 1, mCallback3 id 2, mCallback4 id 3 and mCallback5 id 4.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public AdapterWaterMeterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are indexes 0 to 14, which the private constructor below reads back as
        // bindings[0] to bindings[14].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AdapterWaterMeterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; it agrees with onFieldChange always
        // returning false, since nothing inside the bean or view model is watched.
        super(bindingComponent, root, 0
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[4]
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[9]
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[12]
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[11]
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[14]
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[13]
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[6]
            , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout; the other slots were handed to the superclass in
        // the call above.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Layout tags used to locate the views are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mcvCurrentReading.setTag(null);
        this.mcvHotWaterCurrentReading.setTag(null);
        this.mcvHotWaterDetail.setTag(null);
        this.mcvHotWaterUpdateTime.setTag(null);
        this.mcvRechargeRecord.setTag(null);
        this.mcvRemainingAmount.setTag(null);
        this.mcvUpdateTime.setTag(null);
        this.mcvWaterDetail.setTag(null);
        this.tvColdWater.setTag(null);
        this.tvColdWaterPrice.setTag(null);
        this.tvHotWater.setTag(null);
        this.tvHotWaterPrice.setTag(null);
        this.tvRoomName.setTag(null);
        this.tvTag.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.zenvotia.tenant.generated.callback.OnClickListener(this, 3);
        // Each listener keeps this binding plus a source id, and a click calls back into
        // _internalCallbackOnClick with that id.
        mCallback2 = new com.zenvotia.tenant.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.zenvotia.tenant.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.zenvotia.tenant.generated.callback.OnClickListener(this, 2);
        // The first bind must set every view and attach the listeners, so the constructor ends by
        // marking everything dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet the masks 0x5 and 0x6 in executeBindings both contain
                // it, so the pass after this runs all three sections even if bean and viewModel
                // are still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending bindings exist exactly while any dirty bit remains uncleared; no child
            // bindings are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 maps to the bean and id 2 to the view model; any other id returns false so the
        // caller can tell the variable was not taken.
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((com.zenvotia.tenant.bean.WaterMeterBean) variable);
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
    public void setBean(@Nullable com.zenvotia.tenant.bean.WaterMeterBean Bean) {
        // The field is written before its bit is raised, so the next executeBindings reads the new
        // bean; bit 0x1 makes only the bean-driven views refresh.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's property 1 and then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenvotia.tenant.bean.viewmodel.MeterViewModel ViewModel) {
        // Same pattern as setBean with bit 0x2, so only the view-model-driven views refresh.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits made inside the bean or view model show only after
        // setBean or setViewModel is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a setter that runs during this pass sets
        // its bit again and causes a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomDisplay = null;
        java.lang.String nCurrentReading = null;
        java.lang.String hCurrentReading = null;
        java.lang.String remainingAmount = null;
        java.lang.String hCurrentReadingString = null;
        com.zenvotia.tenant.bean.WaterMeterBean.HotWatermeterBean hotWatermeter = null;
        int viewModelWaterIcon = 0;
        com.zenvotia.tenant.bean.viewmodel.MeterViewModel viewModel = mViewModel;
        java.lang.String hProportionPrice = null;
        java.lang.String nProportionPrice = null;
        int viewModelNShowRecharge = 0;
        int viewModelNShowWater = 0;
        int viewModelHShowWater = 0;
        com.zenvotia.tenant.bean.WaterMeterBean.ColdWatermeterBean coldWatermeter = null;
        java.lang.String nCurrentReadingString = null;
        com.zenvotia.tenant.bean.WaterMeterBean bean = mBean;
        java.lang.String hReportTime = null;
        java.lang.String nReportTime = null;

        // Mask 0x5 means the bean changed or a full refresh was asked for.
        if ((dirtyFlags & 0x5L) != 0) {



                // If the bean is null, every bean-derived string stays null and the meter objects
                // stay null, so the text views below are set to null.
                if (bean != null) {
                    // read bean.room_display
                    roomDisplay = bean.getRoom_display();
                    // read bean.hot_watermeter
                    hotWatermeter = bean.getHot_watermeter();
                    // read bean.cold_watermeter
                    coldWatermeter = bean.getCold_watermeter();
                    // read bean.remaining_amount
                    remainingAmount = bean.getRemaining_amount();
                }


                if (hotWatermeter != null) {
                    // read hot_watermeter.report_time
                    hReportTime = hotWatermeter.getReport_time();
                    // read hot_watermeter.current_reading
                    hCurrentReading = hotWatermeter.getCurrent_reading();
                }
                // Cold and hot meters are read independently, so either one can be missing while
                // the other still fills its views.
                if (coldWatermeter != null) {
                    // read cold_watermeter.current_reading
                    nCurrentReading = coldWatermeter.getCurrent_reading();
                    // read cold_watermeter.report_time
                    nReportTime = coldWatermeter.getReport_time();
                }

            // A reading of "12.5" becomes "12.5T"; with a missing meter the concatenation of null
            // gives "nullT".
            hCurrentReadingString = (hCurrentReading) + ("T");
            nCurrentReadingString = (nCurrentReading) + ("T");
        }
        // Mask 0x6 means the view model changed or a full refresh was asked for.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the ints stay 0, which equals View.VISIBLE, so every
                // group is shown, both prices are set to null and icon 0 is passed on.
                if (viewModel != null) {
                    // read viewModel.isShowRecharge()
                    viewModelNShowRecharge = viewModel.isShowRecharge();
                    // read viewModel.showWaterPrice(false)
                    nProportionPrice = viewModel.showWaterPrice(false);
                    // read viewModel.isShowColdWater()
                    viewModelNShowWater = viewModel.isShowColdWater();
                    // read viewModel.showWaterPrice(true)
                    hProportionPrice = viewModel.showWaterPrice(true);
                    // read viewModel.showTag()
                    viewModelWaterIcon = viewModel.showTag();
                    // read viewModel.isShowHotWater()
                    viewModelHShowWater = viewModel.isShowHotWater();
                }
        }
        // Reading values first and writing views only after keeps each section's view writes
        // grouped under the same mask as its reads.
        if ((dirtyFlags & 0x5L) != 0) {


            this.mcvCurrentReading.setMcv_text_value(nCurrentReadingString);
            this.mcvHotWaterCurrentReading.setMcv_text_value(hCurrentReadingString);
            this.mcvHotWaterUpdateTime.setMcv_text_value(hReportTime);
            this.mcvRemainingAmount.setMcv_text_value(remainingAmount);
            this.mcvUpdateTime.setMcv_text_value(nReportTime);
            // TextViewBindingAdapter.setText skips the write when the text content is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, roomDisplay);
        }
        // The cold flag drives the current reading, update time, detail, label and price views;
        // the hot flag drives the five hot-water views; the recharge flag drives recharge record
        // and remaining amount.
        if ((dirtyFlags & 0x6L) != 0) {



            this.mcvCurrentReading.setVisibility(viewModelNShowWater);
            this.mcvHotWaterCurrentReading.setVisibility(viewModelHShowWater);
            this.mcvHotWaterDetail.setVisibility(viewModelHShowWater);
            this.mcvHotWaterUpdateTime.setVisibility(viewModelHShowWater);
            this.mcvRechargeRecord.setVisibility(viewModelNShowRecharge);
            this.mcvRemainingAmount.setVisibility(viewModelNShowRecharge);
            this.mcvUpdateTime.setVisibility(viewModelNShowWater);
            this.mcvWaterDetail.setVisibility(viewModelNShowWater);
            this.tvColdWater.setVisibility(viewModelNShowWater);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColdWaterPrice, nProportionPrice);
            this.tvColdWaterPrice.setVisibility(viewModelNShowWater);
            this.tvHotWater.setVisibility(viewModelHShowWater);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotWaterPrice, hProportionPrice);
            this.tvHotWaterPrice.setVisibility(viewModelHShowWater);
            // tvTag holds the ImageView from slot 2, and the int from showTag is handed to
            // BaseViewModel.setImageView as is.
            com.zenvotia.tenant.bean.viewmodel.base.BaseViewModel.setImageView(this.tvTag, viewModelWaterIcon);
        }
        // Only invalidateAll sets bit 0x4, so listeners are attached on the first pass and left in
        // place on later ones.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mcvHotWaterDetail.setOnClickListener(mCallback3);
            this.mcvRechargeRecord.setOnClickListener(mCallback5);
            this.mcvRemainingAmount.setOnClickListener(mCallback4);
            this.mcvWaterDetail.setOnClickListener(mCallback2);
        }
    }
    /**
     * Each case copies mViewModel and mBean into locals first, so the null checks and the calls
     * use the same objects even if a setter runs meanwhile; if the view model, bean or needed
     * meter is null, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from the water detail view and opens the record screen with flag true for
            // the cold meter's device code.
            case 1: {
                // localize variables for thread safety
                // Bean != null
                boolean BeanJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zenvotia.tenant.bean.viewmodel.MeterViewModel viewModel = mViewModel;
                // Bean
                com.zenvotia.tenant.bean.WaterMeterBean Bean = mBean;



                BeanJavaLangObjectNull = (Bean) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (BeanJavaLangObjectNull) {


                        boolean coldWatermeterJavaLangObjectNull = false;

                        com.zenvotia.tenant.bean.WaterMeterBean.ColdWatermeterBean coldWatermeter = null;

                        coldWatermeter = Bean.getCold_watermeter();

                        coldWatermeterJavaLangObjectNull = (coldWatermeter) != (null);
                        if (coldWatermeterJavaLangObjectNull) {

                            java.lang.String iD = null;

                            iD = coldWatermeter.getDevice_code();

                            viewModel.skipToRechargeRecordActivity(getRoot().getContext(), true, iD);
                        }
                    }
                }
                break;
            }
            // Id 2 comes from the hot-water detail view; it passes the same true flag as id 1 but
            // with the hot meter's device code.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // Bean != null
                boolean BeanJavaLangObjectNull = false;
                // viewModel
                com.zenvotia.tenant.bean.viewmodel.MeterViewModel viewModel = mViewModel;
                // Bean
                com.zenvotia.tenant.bean.WaterMeterBean Bean = mBean;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                BeanJavaLangObjectNull = (Bean) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (BeanJavaLangObjectNull) {


                        boolean hotWatermeterJavaLangObjectNull = false;

                        com.zenvotia.tenant.bean.WaterMeterBean.HotWatermeterBean hotWatermeter = null;

                        hotWatermeter = Bean.getHot_watermeter();

                        hotWatermeterJavaLangObjectNull = (hotWatermeter) != (null);
                        if (hotWatermeterJavaLangObjectNull) {

                            java.lang.String iD1 = null;

                            iD1 = hotWatermeter.getDevice_code();

                            viewModel.skipToRechargeRecordActivity(getRoot().getContext(), true, iD1);
                        }
                    }
                }
                break;
            }
            // Id 3 comes from the remaining amount view and opens the recharge screen for the cold
            // meter's device code.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.zenvotia.tenant.bean.viewmodel.MeterViewModel viewModel = mViewModel;
                // Bean
                com.zenvotia.tenant.bean.WaterMeterBean Bean = mBean;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // Bean != null
                boolean BeanJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                BeanJavaLangObjectNull = (Bean) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (BeanJavaLangObjectNull) {


                        boolean coldWatermeterJavaLangObjectNull = false;

                        com.zenvotia.tenant.bean.WaterMeterBean.ColdWatermeterBean coldWatermeter = null;

                        coldWatermeter = Bean.getCold_watermeter();

                        coldWatermeterJavaLangObjectNull = (coldWatermeter) != (null);
                        if (coldWatermeterJavaLangObjectNull) {

                            java.lang.String iD = null;

                            iD = coldWatermeter.getDevice_code();

                            viewModel.skipToRechargeActivity(getRoot().getContext(), iD);
                        }
                    }
                }
                break;
            }
            // Id 4 comes from the recharge record view; it uses the cold meter like id 1 but
            // passes false as the flag.
            case 4: {
                // localize variables for thread safety
                // Bean != null
                boolean BeanJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zenvotia.tenant.bean.viewmodel.MeterViewModel viewModel = mViewModel;
                // Bean
                com.zenvotia.tenant.bean.WaterMeterBean Bean = mBean;



                BeanJavaLangObjectNull = (Bean) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (BeanJavaLangObjectNull) {


                        boolean coldWatermeterJavaLangObjectNull = false;

                        com.zenvotia.tenant.bean.WaterMeterBean.ColdWatermeterBean coldWatermeter = null;

                        coldWatermeter = Bean.getCold_watermeter();

                        coldWatermeterJavaLangObjectNull = (coldWatermeter) != (null);
                        if (coldWatermeterJavaLangObjectNull) {

                            java.lang.String iD = null;

                            iD = coldWatermeter.getDevice_code();

                            viewModel.skipToRechargeRecordActivity(getRoot().getContext(), false, iD);
                        }
                    }
                }
                break;
            }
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
