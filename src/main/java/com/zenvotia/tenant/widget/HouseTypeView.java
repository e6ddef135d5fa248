/*
 * Builds one room card as a LinearLayout that holds an inflated layout filled from a room bean.
 * The card shows the picture loaded by Glide, the name, a rooms-and-area summary, the price with a
 * red number and a smaller suffix, and a row of colored tag labels. All of this work happens in
 * the two-argument constructor; the one-argument form leaves the view empty. Nothing updates the
 * card later, so each bean needs a new card.
 */
package com.zenvotia.tenant.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.HouseListBean2;
import com.zenvotia.tenant.utils.LogT;

public class HouseTypeView extends LinearLayout {


    public Context mContext;

    public HouseTypeView(Context context) {
        super(context, null);
        mContext = context;
    }

    public HouseTypeView(Context context, HouseListBean2.RoomsBean roomsBean) {
        super(context, null);

        mContext = context;
        // Inflated without a parent, so the root layout attributes in the XML are dropped, and
        // addView at the end gives it this LinearLayout's default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.inflate_house_type, null);
        ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        TextView tv_description = (TextView) view.findViewById(R.id.tv_description);
        LinearLayout ll_tag = (LinearLayout) view.findViewById(R.id.ll_tag);

        //加载图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_broken_image_grey_400_36dp)
                .centerCrop()
                .error(R.drawable.ic_broken_image_grey_400_36dp);  // 错误的占位符
        // The same broken-image drawable shows while loading and on failure, and the image is
        // center-cropped.
        Glide.with(mContext).load(roomsBean.getPicture()).apply(options).into(iv_pic);

        //设置房间标题
        tv_title.setText(roomsBean.getName());
        //设置房间类型
        tv_description.setText(
                roomsBean.getBed_room() + "室"
                        + roomsBean.getLiving_room() + "厅"
                        + roomsBean.getWash_room() + "卫"
                        + " | "
                        + roomsBean.getSpace() + "㎡");
        //设置月租
        //new SpannableString 设置不同大小的字体
        LogT.i("roomsBean.getPrice():" + roomsBean.getPrice());
        // getPrice must return a non-null String, because its length bounds both spans. For "2500"
        // the text is "2500 元/月起", 9 characters long: characters 0 to 4 turn red, and characters 4
        // to 9, the space and the unit, shrink to 0.6 of normal size.
        SpannableString ss = new SpannableString(roomsBean.getPrice() + " 元/月起");
        ss.setSpan(new RelativeSizeSpan(0.6f), roomsBean.getPrice().length(), ss.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        //new SpannableString 设置不同字体的颜色
        ss.setSpan(new ForegroundColorSpan(Color.RED), 0, roomsBean.getPrice().length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_money.setText(ss);

        //设置标签
        ll_tag.removeAllViews();
        // Pixel padding on each side of a tag label, read from the dp5 dimension resource; tag
        // text is set as 12 sp.
        int dp5 = getResources().getDimensionPixelOffset(R.dimen.dp5);
        for (int i = 0; i < roomsBean.getRoom_tags().size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setPadding(dp5, 0, dp5, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(12);
            textView.setText(roomsBean.getRoom_tags().get(i).getValue());
            // The first four tags get distinct colors by position, and every later tag shares the
            // grey one, so six tags show four colors plus two greys.
            switch (i) {
                case 0:
                    textView.setTextColor(getResources().getColor(R.color.c_FF7F66));
                    break;
                case 1:
                    textView.setTextColor(getResources().getColor(R.color.c_FFAE52));
                    break;
                case 2:
                    textView.setTextColor(getResources().getColor(R.color.c_63B8FF));
                    break;
                case 3:
                    textView.setTextColor(getResources().getColor(R.color.c_green));
                    break;
                default:
                    textView.setTextColor(getResources().getColor(R.color.c_9D9D9B));
                    break;
            }
            ll_tag.addView(textView);
        }
        addView(view);
    }

}
