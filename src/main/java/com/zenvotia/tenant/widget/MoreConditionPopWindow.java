/*
 * A slide-in filter popup that lists four fixed groups of choices in a RecyclerView and, on
 * confirm, turns the checked children into four strings that callers read through the getters. The
 * constructor inflates the layout and wires three taps: the gray mask dismisses, reset clears
 * every checked flag, and confirm runs confirmSelectedCondition, then the optional
 * ConfirmListener, then dismiss. The adapter's ConditionBean list is the only selection state, and
 * the string fields are rebuilt from it only on confirm. So the getters keep returning the last
 * confirmed values until the next confirm, even after a reset.
 */
package com.zenvotia.tenant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.MoreConditionAdapter2;
import com.zenvotia.tenant.bean.ConditionBean;
import com.zenvotia.tenant.bean.ConditionChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多筛选
 */
public class MoreConditionPopWindow extends PopupWindow {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private MoreConditionAdapter2 mAdapter;
    private ConfirmListener mConfirmListener;
    /**
     * These four fields are written only by confirmSelectedCondition. Each is empty before the
     * first confirm and whenever its group has nothing checked.
     */
    private String fullRent = "";//整租
    private String paymentMethod = "";//付款方式
    private String houseType = "";//户型
    private String requirement = "";//特色需求 多选

    public String getRequirement() {
        return requirement;
    }

    public String getFullRent() {
        return fullRent;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getHouseType() {
        return houseType;
    }


    /**
     * The listener is optional; with null, confirm still collects the selection and dismisses.
     */
    public void setConfirmListener(ConfirmListener listener) {
        this.mConfirmListener = listener;
    }

    public MoreConditionPopWindow(Context context) {
        super(context);
        this.mContext = context;
        // The layout is inflated without a parent, because a PopupWindow has none; its size comes
        // from setWidth/setHeight below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_window_more_condition, null);
        //点击灰色蒙版，消失弹窗
        contentView.findViewById(R.id.view_gray).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mRecyclerView = contentView.findViewById(R.id.recycler_view);

        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears every child of every group in place but leaves the four string
                // fields untouched. The getters therefore still report the last confirmed values
                // until confirm is tapped again.
                for (int i = 0; i < mAdapter.getItems().size(); i++) {
                    List<ConditionChildBean> childBeans = mAdapter.getItems().get(i).getList();
                    for (int i1 = 0; i1 < childBeans.size(); i1++) {
                        childBeans.get(i1).setChecked(false);
                    }
                }
                // A full refresh is needed because the checked flags changed inside the adapter's
                // own items, which the adapter cannot detect.
                mAdapter.notifyDataSetChanged();
            }
        });
        //完成
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collecting comes before the callback so that confirm() can read fresh values
                // from the getters.
                confirmSelectedCondition();
                if (mConfirmListener != null) {
                    mConfirmListener.confirm();
                }
                dismiss();
            }
        });
        // The adapter is created here in the constructor, so mAdapter is set before any reset or
        // confirm tap can dereference it.
        initRecyclerView();
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.window_right_in_out);
        // With a null background drawable the popup draws no frame of its own; the layout's gray
        // view acts as the mask.
        setBackgroundDrawable(null);
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoreConditionAdapter2(mContext);
        //出租方式
        ConditionBean rent = new ConditionBean("出租方式");
        rent.getList().add(new ConditionChildBean(1, "1", "整租"));
        rent.getList().add(new ConditionChildBean(1, "0", "合租"));

        //付款方式
        ConditionBean pay = new ConditionBean("付款方式");
        pay.getList().add(new ConditionChildBean(2, "1", "月付"));
        pay.getList().add(new ConditionChildBean(2, "0", "其他"));

        //户型
        ConditionBean houseType = new ConditionBean("户型");
        houseType.getList().add(new ConditionChildBean(3, "1", "一室"));
        houseType.getList().add(new ConditionChildBean(3, "2", "二室"));
        houseType.getList().add(new ConditionChildBean(3, "3", "三室"));
        houseType.getList().add(new ConditionChildBean(3, "4", "四室"));
        houseType.getList().add(new ConditionChildBean(3, "0", "其他"));

        //特别需求 多选
        ConditionBean special = new ConditionBean("特色需求");//tag_toilet:独立卫生间 tag_balcony:独立阳台 tag_kitchen:独立厨房；air_conditionings  ；wifi  internet
        special.getList().add(new ConditionChildBean(4, "tag_toilet", "独立卫生间"));
        special.getList().add(new ConditionChildBean(4, "tag_balcony", "独立阳台"));
        special.getList().add(new ConditionChildBean(4, "tag_kitchen", "独立厨房"));
        special.getList().add(new ConditionChildBean(4, "air_conditionings", "空调"));
        special.getList().add(new ConditionChildBean(4, "internet", "wifi"));


        List<ConditionBean> data = new ArrayList<>();
        data.add(rent);
        data.add(pay);
        data.add(houseType);
        data.add(special);
        // The order of this list is the display order of the groups.
        mAdapter.getItems().addAll(data);

        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * 获取选中的条件
     */
    public void confirmSelectedCondition() {
        // All four fields are cleared first, so a group with nothing checked yields an empty
        // string instead of a stale value.
        fullRent = "";
        paymentMethod = "";
        houseType = "";
        requirement = "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mAdapter.getItems().size(); i++) {
            List<ConditionChildBean> childBeans = mAdapter.getItems().get(i).getList();
            for (int i1 = 0; i1 < childBeans.size(); i1++) {
                if (childBeans.get(i1).isChecked()) {
                    // For types 1 to 3, each checked child overwrites the field, so if several in
                    // one group are checked, the last in list order wins. A type outside 1 to 4 is
                    // ignored.
                    switch (childBeans.get(i1).getType()) {
                        case 1:
                            //整租
                            fullRent = childBeans.get(i1).getName();
                            break;
                        case 2:
                            //付款方式
                            paymentMethod = childBeans.get(i1).getName();
                            break;
                        case 3:
                            //户型
                            houseType = childBeans.get(i1).getName();
                            break;
                        case 4:
                            //特殊需求，多个
                            builder.append(childBeans.get(i1).getName());
                            builder.append(",");
                            break;
                    }
                }
            }
        }
        // The trailing comma is dropped; for example, checked names A and B build "A,B," and
        // become "A,B". An empty builder leaves requirement as "".
        if (builder.length() > 0) {
            requirement = builder.substring(0, builder.length() - 1);
        }
    }


    /**
     * This override only delegates and adds no behavior.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }


    /**
     * confirm() is called after the fields are filled and before the popup dismisses.
     */
    public interface ConfirmListener {
        void confirm();
    }

}
