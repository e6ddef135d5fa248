/*
 * Shows the list of reservations returned by httpMyReservationList. initAdapter supplies the
 * adapter that the base list screen uses, and onCreate fires the request once after base setup. A
 * successful response is handed whole to the adapter's toggleFootView.
 */
package com.zenvotia.tenant.ui.activity.reservation;

import android.os.Bundle;

import com.zenvotia.tenant.adapter.MyReservationAdapter;
import com.zenvotia.tenant.bean.ReservationBean;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseListActivity;

import java.util.List;

public class MyReservationListActivity extends BaseListActivity<MyReservationAdapter> {

    @Override
    protected void initAdapter() {
        mAdapter = new MyReservationAdapter(this);
    }

    @Override
    public String setTitle() {
        return "我的预约";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request runs only here, so the list loads once each time the screen is created.
        httpMyReservationList();
    }

    private void httpMyReservationList() {
        MyRetrofitHelper.httpMyReservationList(new MyObserver<List<ReservationBean>>(mContext) {
            @Override
            protected void onSuccess(List<ReservationBean> reservationBeans) {
                mAdapter.toggleFootView(reservationBeans);
            }

        });
    }
}
