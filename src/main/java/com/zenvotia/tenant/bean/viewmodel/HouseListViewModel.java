/*
 * Wraps one room entry from a house list and derives visibility constants, a layout summary, up to
 * three tag texts and an address line. Most methods go through isConcentrated, which reads the
 * room's server field, so concentrated rooms and other rooms switch between two opposite layouts.
 */
package com.zenvotia.tenant.bean.viewmodel;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.text.TextUtils;

import com.zenvotia.tenant.bean.HouseListBean2;

public class HouseListViewModel {

    private Context mContext;
    private HouseListBean2.RoomsBean mRoomsBean;

    public HouseListViewModel(Context mContext, HouseListBean2.RoomsBean roomsBean) {
        this.mContext = mContext;
        mRoomsBean = roomsBean;
    }

    public boolean isConcentrated() {
        return "concentrated".equals(mRoomsBean.getServer());
    }

    public int isConcentratedVisible() {
        return isConcentrated() ? VISIBLE : GONE;
    }

    public int isDistributeVisible() {
        return isConcentrated() ? GONE : VISIBLE;
    }

    /**
     * Shown only for a room that is not concentrated and is flagged whole; isFullRent applies the
     * same rule.
     */
    public int isShowTag() {
        return isConcentrated() || !mRoomsBean.isIs_whole() ? GONE : VISIBLE;
    }

    public int isFullRent() {
        return isConcentrated() || !mRoomsBean.isIs_whole() ? GONE : VISIBLE;
    }

    public String description() {
        // The counts are joined as they are, so 2 bedrooms, 1 living room, 1 washroom and space 45
        // give "2室1厅1卫 | 45m²".
        return mRoomsBean.getBed_room() + "室" + mRoomsBean.getLiving_room() + "厅" + mRoomsBean.getWash_room() + "卫" + " | " + mRoomsBean.getSpace() + "m²";
    }

    /**
     * Each tag method checks the list size before indexing, so a null or short list yields an
     * empty string instead of an exception.
     */
    public String textTag01() {
        return mRoomsBean.getRoom_tags() != null && mRoomsBean.getRoom_tags().size() > 0 ? mRoomsBean.getRoom_tags().get(0).getValue() : "";
    }

    public String textTag02() {
        return mRoomsBean.getRoom_tags() != null && mRoomsBean.getRoom_tags().size() > 1 ? mRoomsBean.getRoom_tags().get(1).getValue() : "";
    }

    public String textTag03() {
        return mRoomsBean.getRoom_tags() != null && mRoomsBean.getRoom_tags().size() > 2 ? mRoomsBean.getRoom_tags().get(2).getValue() : "";
    }

    public String showAddress() {
        // Falls back to the room name only when district and area are both empty; if just one is
        // empty the two are still joined, so district "A" with an empty area gives "A·".
        return TextUtils.isEmpty(mRoomsBean.getDistrict()) && TextUtils.isEmpty(mRoomsBean.getArea()) ? mRoomsBean.getName() : mRoomsBean.getDistrict() + "·" + mRoomsBean.getArea();
    }
}
