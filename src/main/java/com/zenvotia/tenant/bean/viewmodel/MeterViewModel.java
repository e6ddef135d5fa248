/*
 * Wraps either an electricity meter or a water meter, chosen by which constructor is called, and
 * turns it into visibility constants, a payment badge, price text and navigation to the recharge
 * screens. Each constructor sets only one of the two bean fields. Every method that reads both
 * beans tests the electricity bean first and then the water bean. The two navigation methods
 * record the meter type in an isWaterMeter extra.
 */
package com.zenvotia.tenant.bean.viewmodel;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.ElectricMeterBean;
import com.zenvotia.tenant.bean.WaterMeterBean;
import com.zenvotia.tenant.ui.activity.meter.MeterRechargeActivity;
import com.zenvotia.tenant.ui.activity.meter.RechargeRecordActivity;
import com.zenvotia.tenant.utils.LogT;

public class MeterViewModel {

    /**
     * Set only by the electricity constructor; it stays null for water-meter instances.
     */
    private ElectricMeterBean mBean;
    private WaterMeterBean mWaterMeterBean;

    public MeterViewModel(ElectricMeterBean bean) {
        mBean = bean;
    }

    public MeterViewModel(WaterMeterBean bean) {
        mWaterMeterBean = bean;
    }

    /**
     * A payment value of 0, which showTag maps to the pre-paid icon, shows the recharge entry; any
     * other value hides it, and so does an instance with neither bean.
     */
    public int isShowRecharge() {
        if (mBean != null) {
            return mBean.getPayment() == 0 ? VISIBLE : GONE;
        }
        if (mWaterMeterBean != null) {
            return mWaterMeterBean.getPayment() == 0 ? VISIBLE : GONE;
        }
        return GONE;
    }

    /**
     * The cold and hot rows follow whether the water bean carries that sub-meter; electricity
     * instances always get GONE.
     */
    public int isShowColdWater() {
        if (mWaterMeterBean != null) {
            if (mWaterMeterBean.getCold_watermeter() == null) {
                return GONE;
            } else {
                return VISIBLE;
            }
        }
        return GONE;
    }

    public int isShowHotWater() {
        if (mWaterMeterBean != null) {
            if (mWaterMeterBean.getHot_watermeter() == null) {
                return GONE;
            } else {
                return VISIBLE;
            }
        }
        return GONE;
    }

    /**
     * Returns 0 instead of a drawable id when neither bean is set.
     */
    public int showTag() {

        if (mBean != null) {
            return mBean.getPayment() == 0 ? R.drawable.icon_pre_paid : R.drawable.icon_post_pay;
        }
        if (mWaterMeterBean != null) {
            return mWaterMeterBean.getPayment() == 0 ? R.drawable.icon_pre_paid : R.drawable.icon_post_pay;
        }
        return 0;
    }

    /**
     * A missing sub-meter still yields the label and unit around an empty price, for example
     * "单价：元/吨"; electricity instances get an empty string.
     */
    public String showWaterPrice(boolean isHot) {
        if (mWaterMeterBean != null) {
            if (isHot) {
                return "单价：" + (mWaterMeterBean.getHot_watermeter() != null ? mWaterMeterBean.getHot_watermeter().getPrice() : "") + "元/吨";
            } else {
                return "单价：" + (mWaterMeterBean.getCold_watermeter() != null ? mWaterMeterBean.getCold_watermeter().getPrice() : "") + "元/吨";
            }
        }
        return "";
    }

    /**
     * Reads the room server, contract id, landlord id, remaining amount and display address from
     * whichever bean is set and forwards them with the given device code. getRoom is dereferenced
     * directly, so a null room throws a NullPointerException here.
     */
    public void skipToRechargeActivity(Context context, String deviceCode) {
        Intent intent = new Intent(context, MeterRechargeActivity.class);
        intent.putExtra("deviceCode", deviceCode);

        String propertyId = null;
        String contractId = null;
        String landlordId = null;
        String remainingAmount = null;
        String address = null;

        if (mBean != null) {

            LogT.i("电表");

            propertyId = mBean.getRoom().getServer();
            contractId = mBean.getRoom().getContract_id();
            landlordId = mBean.getRoom().getLandlord_id();
            remainingAmount = mBean.getRemaining_amount();
            address = mBean.getRoom_display();

            intent.putExtra("isWaterMeter",false);
        } else if (mWaterMeterBean != null) {

            LogT.i("水表");

            propertyId = mWaterMeterBean.getRoom().getServer();
            contractId = mWaterMeterBean.getRoom().getContract_id();
            landlordId = mWaterMeterBean.getRoom().getLandlord_id();
            remainingAmount = mWaterMeterBean.getRemaining_amount();
            address = mWaterMeterBean.getRoom_display();

            intent.putExtra("isWaterMeter",true);

        }
        // If neither bean is set, these extras are still added with null values and isWaterMeter
        // is left out.
        intent.putExtra("server", propertyId);
        intent.putExtra("CONTRACT_ID", contractId);
        intent.putExtra("LANDLORD_ID", landlordId);
        intent.putExtra("REMAINING_AMOUNT", remainingAmount);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    /**
     * Forwards only the meter type, the detail flag and the device code; no room data goes to this
     * screen.
     */
    public void skipToRechargeRecordActivity(Context context, boolean isMeterDetail, String deviceCode) {
        Intent intent = new Intent(context, RechargeRecordActivity.class);
        if (mBean != null) {
            LogT.i("电表");
            intent.putExtra("isWaterMeter",false);
        } else if (mWaterMeterBean != null) {
            LogT.i("水表");
            intent.putExtra("isWaterMeter",true);
        }
        intent.putExtra("isMeterDetail",isMeterDetail);
        intent.putExtra("deviceCode", deviceCode);
        context.startActivity(intent);
    }
}
