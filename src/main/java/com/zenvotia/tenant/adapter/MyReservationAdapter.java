/*
 * Lists the user's reservations; each bind sets the reservation bean on the row and wraps it in a
 * new ReservationViewModel, which, unlike the contract and service view models, also receives the
 * adapter's context.
 */
package com.zenvotia.tenant.adapter;

import android.content.Context;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.base.BaseBindingAdapter;
import com.zenvotia.tenant.bean.ReservationBean;
import com.zenvotia.tenant.bean.viewmodel.ReservationViewModel;
import com.zenvotia.tenant.databinding.AdapterMyReservationLayoutBinding;

/**
 * 我的预约
 */
public class MyReservationAdapter extends BaseBindingAdapter<ReservationBean, AdapterMyReservationLayoutBinding> {
    public MyReservationAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterMyReservationLayoutBinding binding, ReservationBean item, int position) {
        binding.setBean(item);
        // Built anew on every bind, so it always wraps the bean currently bound.
        binding.setViewModel(new ReservationViewModel(mContext, item));
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.adapter_my_reservation_layout;
    }

}
