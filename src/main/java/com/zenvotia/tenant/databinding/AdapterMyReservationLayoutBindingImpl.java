/*
 * Drives the reservation card from a reservation item and a reservation view model. The item
 * supplies labelled apply and booking times, a remark, a price with a unit, a room line built from
 * district and area, a detail line built from house type and size, and whether the full-rent badge
 * shows; the view model supplies the status text and its color. Setters and invalidateAll set bits
 * in one dirty mask that executeBindings takes and clears under lock before rewriting only the
 * views tied to those bits. The contact-landlord click listener is built once in the constructor
 * and attached on a full refresh, and each click reads the current item and view model.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.ReservationBean;
import com.zenvotia.tenant.bean.viewmodel.ReservationViewModel;

public class AdapterMyReservationLayoutBindingImpl extends AdapterMyReservationLayoutBinding implements com.zenvotia.tenant.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline and the divider are found by id into slots 10 and 11 of the twelve-slot
        // array, while slots 0 to 9 hold the views that bindings write.
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.view_line01, 11);
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public AdapterMyReservationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 12 must equal the highest slot used, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AdapterMyReservationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters come in a fixed order unrelated to slot numbers: tvApplyDate is slot 5
        // and tvStatus slot 8, so a layout change means checking both lists.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[11]
        );
        this.cvBackground.setTag(null);
        this.tvApplyDate.setTag(null);
        this.tvContactLandlord.setTag(null);
        this.tvDate.setTag(null);
        this.tvFullRent.setTag(null);
        this.tvRemark.setTag(null);
        this.tvRent.setTag(null);
        this.tvRoomDetail.setTag(null);
        this.tvRoomName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.zenvotia.tenant.generated.callback.OnClickListener(this, 1);
        // The listener already exists here, so the first full refresh that invalidateAll requests
        // can attach it; its source id 1 is what reaches _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x5, 0x6 and 0x4 tests, so all text, the badge visibility, the
            // status and the click listener are reapplied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, meaning a setter or invalidateAll ran after the last
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 sets the reservation item and id 2 the view model; a wrong type fails the cast, and
        // any other id returns false with nothing changed.
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((ReservationBean) variable);
        } else if (2 == variableId) {
            setViewModel((ReservationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 and requests a rebind so only item-driven views refresh; the click handler
     * sees the new item at once because it reads mBean when the click happens.
     */
    public void setBean(@Nullable ReservationBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2; only the status text and its color follow this bit.
     */
    public void setViewModel(@Nullable ReservationViewModel ViewModel) {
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
        // Taking and zeroing the mask under the lock keeps a setter call made during this pass as
        // a new pending bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReservationBean Bean = mBean;
        int viewModelStatusColor = 0;
        java.lang.String beanDistrict = null;
        java.lang.String viewModelReservationStatus = null;
        java.lang.String beanCreated_at = null;
        java.lang.String beanBook_time = null;
        java.lang.String beanSpace = null;
        java.lang.String beanHouse_type = null;
        java.lang.String beanRemark = null;
        java.lang.String beanPrice = null;
        java.lang.String beanArea = null;
        int beanIs_wholeTvFullRentAndroidVISIBLETvFullRentAndroidGONE = 0;
        boolean beanIs_whole = false;
        com.zenvotia.tenant.bean.viewmodel.ReservationViewModel viewModel = mViewModel;

        // Item-side values are computed for bit 0x1 or a full refresh. With a null item every
        // string stays null and concatenation prints "null", while is_whole stays false.
        if ((dirtyFlags & 0x5L) != 0) {

                // Example: district "D", area "A", house type "H", space "80" and price "900" give
                // the room name "D·A", the detail "H" plus the separator string plus "80m²", and
                // the rent "900" followed by the price_unit string.
                if (Bean != null) {
                    // read bean.district
                    beanDistrict = Bean.getDistrict();
                    // read bean.created_at
                    beanCreated_at = Bean.getCreated_at();
                    // read bean.book_time
                    beanBook_time = Bean.getBook_time();
                    // read bean.space
                    beanSpace = Bean.getSpace();
                    // read bean.house_type
                    beanHouse_type = Bean.getHouse_type();
                    // read bean.remark
                    beanRemark = Bean.getRemark();
                    // read bean.price
                    beanPrice = Bean.getPrice();
                    // read bean.area
                    beanArea = Bean.getArea();
                    // read bean.is_whole
                    beanIs_whole = Bean.isIs_whole();
                }


            // read (bean.is_whole) ? (View.VISIBLE) : (View.GONE)
            beanIs_wholeTvFullRentAndroidVISIBLETvFullRentAndroidGONE = ((beanIs_whole) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ("预约时间：") + (bean.book_time)
            beanBook_time = "预约时间：" + beanBook_time;
            // read ("申请时间：") + (bean.created_at)
            beanCreated_at = "申请时间：" + beanCreated_at;
            // read ("申请备注：") + (bean.remark)
            beanRemark = "申请备注：" + beanRemark;


                // read (bean.house_type) + (tvRoomDetail.getResources().getString(R.string.separator))
                beanHouse_type = (beanHouse_type) + (tvRoomDetail.getResources().getString(R.string.separator));
                // read (bean.district) + ("·")
                beanDistrict = (beanDistrict) + ("·");
                // read (beanHouse_type) + (bean.space)
                beanSpace = (beanHouse_type) + (beanSpace);
                // read (beanDistrict) + (bean.area)
                beanArea = (beanDistrict) + (beanArea);
                // read (bean.price) + (tvRent.getResources().getString(R.string.price_unit))
                beanPrice = (beanPrice) + (tvRent.getResources().getString(R.string.price_unit));
                // read (beanSpace) + ("m²")
                beanSpace = (beanSpace) + ("m²");
            if((dirtyFlags & 0x5L) != 0) {
                if(beanIs_whole) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Without a view model the status text stays null and the color 0, which
                // setTextColor draws as fully transparent.
                if (viewModel != null) {
                    // read viewModel.statusColor()
                    viewModelStatusColor = viewModel.statusColor();
                    // read viewModel.reservationStatus()
                    viewModelReservationStatus = viewModel.reservationStatus();
                }
        }

        // TextViewBindingAdapter.setText skips a view whose text already equals the new value.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyDate, beanCreated_at);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, beanBook_time);
            // true gives View.VISIBLE for the full-rent badge; false gives GONE, so the badge
            // takes no space in the layout.
            this.tvFullRent.setVisibility(beanIs_wholeTvFullRentAndroidVISIBLETvFullRentAndroidGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, beanRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRent, beanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomDetail, beanSpace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, beanArea);
        }
        // Only a full refresh sets the listener, which never changes; setting the item or the view
        // model keeps the one already attached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvContactLandlord.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelReservationStatus);
            // statusColor() feeds setTextColor directly, so it must return a color int, not a
            // resource id.
            this.tvStatus.setTextColor(viewModelStatusColor);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Only one callback exists here, so sourceId is not checked. The click does nothing unless
        // both a view model and an item are set, and otherwise passes the item's phone and the
        // root view's context to skipToCallActivity.
        ReservationBean Bean = mBean;
        com.zenvotia.tenant.bean.viewmodel.ReservationViewModel viewModel = mViewModel;
        // viewModel != null && bean != null
        if (viewModel != null && Bean != null) {
            java.lang.String beanPhone = Bean.getPhone();
            viewModel.skipToCallActivity(getRoot().getContext(), beanPhone);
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
