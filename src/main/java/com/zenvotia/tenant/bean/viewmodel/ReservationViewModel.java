/*
 * Wraps one reservation to produce its status label, status colour and detail line, and offers a
 * helper that opens the phone dialer.
 */
package com.zenvotia.tenant.bean.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.ReservationBean;

public class ReservationViewModel {

    private Context mContext;
    private ReservationBean mBean;

    public ReservationViewModel(Context context, ReservationBean bean) {
        mContext = context;
        mBean = bean;
    }

    public void skipToCallActivity(Context context, String tel) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }

    /**
     * Status 1 maps to the pending label and to green in statusColor; every other value counts as
     * successful and shows grey.
     */
    public String reservationStatus() {
        return mBean.getStatus() == 1 ? "申请中" : "申请成功";
    }

    public int statusColor() {
        return ContextCompat.getColor(mContext, mBean.getStatus() == 1 ? R.color.green_61A71F : R.color.gray_5B5E63);
    }

    /**
     * All three room_source branches build the same area·house type text.
     */
    public String showDetail() {
        if (mBean.getRoom_source() == 1) {
            return mBean.getArea() + "·" + mBean.getHouse_type();
        } else if (mBean.getRoom_source() == 2) {
            return mBean.getArea() + "·" + mBean.getHouse_type();
        } else {
            return mBean.getArea() + "·" + mBean.getHouse_type();
        }
    }
}
