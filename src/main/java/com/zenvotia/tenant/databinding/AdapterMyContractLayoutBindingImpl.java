/*
 * Fills one contract list card from two bound variables. A contract list item supplies the room
 * address, the labelled period and rent text, and a status name drawn in a color parsed from the
 * item. A view model decides whether the electric-sign icon is visible. Setters store a variable,
 * set its bit in a shared dirty mask and request a rebind. executeBindings later takes and clears
 * that mask under the object's lock and refreshes only the views tied to the set bits. Bit 0x4
 * stands for a full refresh, so every view is written on the first pass after construction.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.MyContractBean;

public class AdapterMyContractLayoutBindingImpl extends AdapterMyContractLayoutBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the end arrow is located by resource id, in slot 6 of the seven-slot bindings
        // array, because no expression writes to it; slots 0 to 5 are the views the bindings
        // update.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_end_arrow, 6);
    }

    public AdapterMyContractLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array of 7 views indexed as the
        // private constructor expects, so the count must equal the highest slot used plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterMyContractLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // slot 1 is the room name TextView and slot 2 the sign ImageView. The local field count is
        // 0 because no observable fields are watched.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing each bound view's tag removes the markers that mapBindings read, so no leftover
        // tag values remain; the root instead gets a tag pointing back at this binding.
        this.cvBackground.setTag(null);
        this.ivElectricSign.setTag(null);
        this.tvContactStatus.setTag(null);
        this.tvContractPeriod.setTag(null);
        this.tvRent.setTag(null);
        this.tvRoomName.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the mask drops from its all-ones start
        // value to just the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the mask: 0x4 alone passes both the 0x5 and the 0x6 tests in
            // executeBindings, so every bound view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((MyContractBean.ContractListBean) variable);
        } else if (2 == variableId) {
            setViewModel((com.zenvotia.tenant.bean.viewmodel.ContractViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item, marks bit 0x1 so only item-driven views refresh, notifies listeners of
     * property 1, then schedules a rebind instead of binding at once.
     */
    public void setBean(@Nullable MyContractBean.ContractListBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Same pattern as setBean with bit 0x2 and property 2; only the electric-sign visibility
     * depends on this bit.
     */
    public void setViewModel(@Nullable com.zenvotia.tenant.bean.viewmodel.ContractViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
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
        // Copying and zeroing the mask inside the lock means a setter called during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyContractBean.ContractListBean Bean = mBean;
        java.lang.String beanTime = null;
        com.zenvotia.tenant.bean.viewmodel.ContractViewModel viewModel = mViewModel;
        java.lang.String beanShow_status_dictShow_status_color = null;
        java.lang.String beanShow_status_dictShow_status_name = null;
        java.lang.String beanAddress = null;
        int viewModelShowElectricSignTag = 0;
        java.lang.String beanRental = null;
        com.zenvotia.tenant.bean.MyContractBean.ContractListBean.ShowStatusDictBean beanShow_status_dict = null;
        int beanShow_status_dictShow_status_colorParseColor = 0;

        // Mask 0x5 matches a change of the item (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the locals stay null, and string concatenation prints them as
                // "null", so the period and rent still show their labels followed by null. With a
                // rental of "1500", the rent text is the label, then "1500", then the price_unit
                // string.
                if (Bean != null) {
                    // read bean.time
                    beanTime = Bean.getTime();
                    // read bean.address
                    beanAddress = Bean.getAddress();
                    // read bean.rental
                    beanRental = Bean.getRental();
                    // read bean.show_status_dict
                    beanShow_status_dict = Bean.getShow_status_dict();
                }


            // read ("合同周期：") + (bean.time)
            beanTime = "合同周期：" + beanTime;
            // read ("租金：") + (bean.rental)
            beanRental = "租金：" + beanRental;


                // The status name and color are read only when the nested status object exists;
                // otherwise both stay null.
                if (beanShow_status_dict != null) {
                    // read bean.show_status_dict.show_status_color
                    beanShow_status_dictShow_status_color = beanShow_status_dict.getShow_status_color();
                    // read bean.show_status_dict.show_status_name
                    beanShow_status_dictShow_status_name = beanShow_status_dict.getShow_status_name();
                }


            // read ((bean.rental) + (tvRent.getResources().getString(R.string.price_unit)))
            beanRental = (beanRental) + (tvRent.getResources().getString(R.string.price_unit));
            // read Color.parseColor(bean.show_status_dict.show_status_color)
            if (beanShow_status_dictShow_status_color != null) {
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for text it cannot parse. A null color is skipped and
                // leaves 0, which setTextColor draws as fully transparent.
                beanShow_status_dictShow_status_colorParseColor = android.graphics.Color.parseColor(beanShow_status_dictShow_status_color);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Without a view model the value stays 0, which equals View.VISIBLE, so the icon
                // is shown.
                if (viewModel != null) {
                    // read viewModel.isShowElectricSignTag()
                    viewModelShowElectricSignTag = viewModel.isShowElectricSignTag();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The view model's int goes straight to setVisibility, so it has to be View.VISIBLE,
            // INVISIBLE or GONE.
            this.ivElectricSign.setVisibility(viewModelShowElectricSignTag);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when its current text already
            // equals the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactStatus, beanShow_status_dictShow_status_name);
            this.tvContactStatus.setTextColor(beanShow_status_dictShow_status_colorParseColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractPeriod, beanTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRent, beanRental);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, beanAddress);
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
