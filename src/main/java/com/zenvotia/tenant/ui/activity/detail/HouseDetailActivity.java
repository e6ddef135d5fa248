/*
 * Shows one room's details. onCreate fires the detail request with the room id and server from the
 * intent, the response is kept in mBean and drawn by showDetail, and the book button passes fields
 * of mBean to BookToSeeActivity. Sibling rooms of the same layout appear as HouseTypeView rows
 * that open this screen again for their own room.
 */
package com.zenvotia.tenant.ui.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.ViewAdapter;
import com.zenvotia.tenant.bean.HouseDetailBean;
import com.zenvotia.tenant.bean.HouseListBean2;
import com.zenvotia.tenant.constants.MyExtra;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.ui.activity.reservation.BookToSeeActivity;
import com.zenvotia.tenant.widget.GlideImageLoader;
import com.zenvotia.tenant.widget.HouseTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情: started from the house lists with room_id (int) and server; books a viewing.
 */
public class HouseDetailActivity extends BaseTitleActivity {

    /**
     * Null until the detail request succeeds; bookToSee checks it before use.
     */
    private HouseDetailBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_book).setOnClickListener(v -> bookToSee());
        // ROOM_ID is read as an int, with 0 when absent, and sent as text, e.g. 15 becomes "15".
        // SERVER is null if the extra is missing.
        httpHouseDetail(String.valueOf(getIntent().getIntExtra(MyExtra.ROOM_ID, 0)),
                getIntent().getStringExtra(MyExtra.SERVER));
    }

    private void httpHouseDetail(String roomId, String server) {
        MyRetrofitHelper.httpHouseDetail(roomId, server, new MyObserver<HouseDetailBean>(mContext) {
            @Override
            protected void onSuccess(HouseDetailBean bean) {
                mBean = bean;
                showDetail(bean);
            }
        });
    }

    /**
     * Fills every view from bean. The info line reads e.g. "2室1厅1卫 | 89㎡ | 5/18层" for 2 bedrooms,
     * 1 living room, 1 washroom, space 89 and floor 5 of 18.
     */
    private void showDetail(HouseDetailBean bean) {
        // With null pictures the pager still gets an adapter, just an empty one.
        List<View> pictures = new ArrayList<>();
        if (bean.getPictures() != null) {
            GlideImageLoader imageLoader = new GlideImageLoader();
            for (String url : bean.getPictures()) {
                ImageView imageView = new ImageView(mContext);
                // Center crop fills each page, cutting the edges of images whose aspect ratio
                // differs.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.displayImage(mContext, url, imageView);
                pictures.add(imageView);
            }
        }
        ((ViewPager) findViewById(R.id.view_pager)).setAdapter(new ViewAdapter<>(pictures));
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) findViewById(R.id.tv_price)).setText(bean.getPrice() + " 元/月");
        ((TextView) findViewById(R.id.tv_house_info)).setText(bean.getBed_room() + "室"
                + bean.getLiving_room() + "厅" + bean.getWash_room() + "卫 | " + bean.getSpace()
                + "㎡ | " + bean.getCurrent_floor() + "/" + bean.getTotal_floor() + "层");
        ((TextView) findViewById(R.id.tv_address)).setText(bean.getAddress());
        StringBuilder tags = new StringBuilder();
        if (bean.getRoom_tags() != null) {
            for (HouseDetailBean.RoomTagsBeanX tag : bean.getRoom_tags()) {
                // Values are joined with two spaces and the trailing pair is trimmed, e.g. tags A
                // and B give "A  B". No tags give "".
                tags.append(tag.getValue()).append("  ");
            }
        }
        ((TextView) findViewById(R.id.tv_tags)).setText(tags.toString().trim());
        ((TextView) findViewById(R.id.tv_house_desc)).setText(bean.getHouseDesc());
        LinearLayout llLayoutRooms = findViewById(R.id.ll_layout_rooms);
        // Cleared first so rows are not added twice if showDetail runs again.
        llLayoutRooms.removeAllViews();
        if (bean.getLayout_rooms() != null) {
            for (HouseListBean2.RoomsBean room : bean.getLayout_rooms()) {
                // Rooms lacking a price or a tag list get no row.
                if (room.getPrice() == null || room.getRoom_tags() == null) continue;
                HouseTypeView houseTypeView = new HouseTypeView(mContext, room);
                // The new screen reads ROOM_ID with getIntExtra, so the extra must be an int to
                // arrive; any other type reads as 0.
                houseTypeView.setOnClickListener(v -> startActivity(new Intent(mContext, HouseDetailActivity.class)
                        .putExtra(MyExtra.ROOM_ID, room.getRoom_id()).putExtra(MyExtra.SERVER, room.getServer())));
                llLayoutRooms.addView(houseTypeView);
            }
        }
    }

    /**
     * BookToSeeActivity reads every extra as a String.
     */
    private void bookToSee() {
        // Booking before the detail has loaded only shows a waiting toast.
        if (mBean == null) {
            showToast("房源信息加载中");
            return;
        }
        startActivity(new Intent(mContext, BookToSeeActivity.class)
                .putExtra(MyExtra.ROOM_ID, String.valueOf(mBean.getRoom_id()))
                .putExtra(MyExtra.OWNER_USER_ID, String.valueOf(mBean.getOwner_user_id()))
                .putExtra(MyExtra.SERVER, mBean.getServer())
                .putExtra(MyExtra.ADDRESS, mBean.getAddress())
                .putExtra(MyExtra.HOUSE_TYPE, mBean.getHouse_type()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_house_detail;
    }

    @Override
    public String setTitle() {
        return "房源详情";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }
}
