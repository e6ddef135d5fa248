/*
 * Shows the tenant's bills on two swipeable pages, unpaid at index 0 and paid at index 1, chosen
 * through a radio group. Both pages are loaded once in onCreate with a progress indicator, and a
 * pull-to-refresh reloads only its own page without one. Tags tie the parts together: each
 * SwipeRefreshLayout carries its page index, which its refresh listener turns into the request
 * type, and radio child i carries its SwipeRefreshLayout so the result handlers can stop the
 * spinner. Tapping a bill opens BillDetailActivity with the order id and a paid flag.
 */
package com.zenvotia.tenant.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.EasyAdapter;
import com.zenvotia.tenant.adapter.ViewAdapter;
import com.zenvotia.tenant.bean.BillOrderBean;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.ui.activity.bill.BillDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OnlinePayActivity extends BaseTitleActivity{
    @Override
    public int getLayoutRes() {
        return R.layout.activity_online_pay;
    }

    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which reads radio_group and viewPager.
        ButterKnife.bind(this);
        initView();

        // Type "0" requests the unpaid list and "1" the paid list; both use the progress indicator
        // on the first load.
        httpBillList("0",true);

        httpBillList("1",true);
    }
    EasyAdapter<BillOrderBean> mAdapter0,mAdapter1;
    public void initView(){
        List<View> views = new ArrayList<>(2);
        // Every item gets the dp10 space on its left, top and right, and only the last item also
        // gets it below. Example: with 3 items, index 2 is spaced on all four sides and indexes 0
        // and 1 have no bottom space.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if(parent.getAdapter() == null) return;
                int index = parent.getChildAdapterPosition(view);
                int space = getResources().getDimensionPixelOffset(R.dimen.dp10);
                if (index == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(space, space, space, space);
                } else {
                    outRect.set(space, space, space, 0);
                }
            }
        };
        for(int i = 0; i<2;i++){
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
            recyclerView.addItemDecoration(itemDecoration);
            SwipeRefreshLayout swipeRefreshLayout = new SwipeRefreshLayout(this);
            // The tag is the page index set a few lines below, so page 0 refreshes with type "0"
            // and page 1 with type "1"; with no tag the refresh does nothing.
            swipeRefreshLayout.setOnRefreshListener(()->{
                if(swipeRefreshLayout.getTag() == null)return;
                int index = (Integer) swipeRefreshLayout.getTag();
                httpBillList(String.valueOf(index),false);
            });
            swipeRefreshLayout.addView(recyclerView);
            swipeRefreshLayout.setTag(i);
            // Later, setUnpaidList and setPaidList read this tag to find the layout whose spinner
            // they stop.
            radio_group.getChildAt(i).setTag((swipeRefreshLayout));
            views.add((View) swipeRefreshLayout);
        }
        ViewAdapter viewAdapter = new ViewAdapter(views);
        viewPager.setAdapter(viewAdapter);
        // The unpaid adapter colors the status text with one color when it contains the overdue
        // marker and a grey one otherwise.
        mAdapter0 = new EasyAdapter<BillOrderBean>(0,
                new BitmapDrawable(getResources(),
                        BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_empty))) {

            @Override
            public int getItemViewLayoutId(BillOrderBean entity) {
                return R.layout.item_bill_order;
            }

            @Override
            public void bindBean(ViewHodler viewHodler, BillOrderBean entity) {
                viewHodler.setText(R.id.house_name,entity.getRoom_info())
                        .setText(R.id.house_status,entity.getLeft())
                        .setText_and_color(R.id.house_status,entity.getLeft(),entity.getLeft().contains("逾期") ?
                                getResources().getColor(R.color.c_F2FF5153) : getResources().getColor(R.color.c_999999))
                        .addText(R.id.bill_cycle,entity.getBill_cycle())
                        .addText(R.id.fee_types,entity.getFees_detail())
                        .addText(R.id.pay_time,entity.getPay_time())
                        .addText(R.id.order_money,String.valueOf(entity.getTotal_fee()));
            }

            @Override
            public void onItemClick(View view, BillOrderBean entity) {
                super.onItemClick(view, entity);
                Intent intent = new Intent(mContext, BillDetailActivity.class);
                // ORDER_STATUS false marks the opened bill as unpaid; the paid adapter below sends
                // true.
                intent.putExtra("orderId",String.valueOf(entity.getOrder_id()));
                intent.putExtra("ORDER_STATUS",false);
                startActivity(intent);
            }
        };

        mAdapter1 = new EasyAdapter<BillOrderBean>(0,
                new BitmapDrawable(getResources(),
                        BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_empty))) {

            @Override
            public int getItemViewLayoutId(BillOrderBean entity) {
                return R.layout.item_bill_order;
            }

            @Override
            public void bindBean(ViewHodler viewHodler, BillOrderBean entity) {
                viewHodler.setText(R.id.house_name,entity.getRoom_info())
                        .setText_and_color(R.id.house_status,entity.getLeft(),getResources().getColor(R.color.c_499DF2))
                        .addText(R.id.bill_cycle,entity.getBill_cycle())
                        .addText(R.id.fee_types,entity.getFees_detail() == null ? "" : entity.getFees_detail())
                        .setText(R.id.pay_time,"付款日期："+entity.getPay_time())
                        .addText(R.id.order_money,String.valueOf(entity.getTotal_fee()));
            }

            @Override
            public void onItemClick(View view, BillOrderBean entity) {
                super.onItemClick(view, entity);
                Intent intent = new Intent(mContext, BillDetailActivity.class);
                intent.putExtra("orderId",String.valueOf(entity.getOrder_id()));
                intent.putExtra("ORDER_STATUS",true);
                startActivity(intent);
            }
        };

        // SwipeRefreshLayout adds its own progress circle as child 0, so the RecyclerView added in
        // the loop is child 1.
        RecyclerView recyclerView0 = (RecyclerView) ((SwipeRefreshLayout)views.get(0)).getChildAt(1);
        recyclerView0.setAdapter(mAdapter0);
        RecyclerView recyclerView1 = (RecyclerView) ((SwipeRefreshLayout)views.get(1)).getChildAt(1);
        recyclerView1.setAdapter(mAdapter1);
        // Only child 0 is checked, and any other checked state shows page 1.
        radio_group.setOnCheckedChangeListener((group,checkedId)->{
            if(((RadioButton)group.getChildAt(0)).isChecked()){
                viewPager.setCurrentItem(0);
            }else{
                viewPager.setCurrentItem(1);
            }
        });
    }
    public void setUnpaidList(List<BillOrderBean> unpaidList){
        mAdapter0.addData(unpaidList);
        ((SwipeRefreshLayout) radio_group.getChildAt(0).getTag()).setRefreshing(false);
    }

    /**
     * type must be "0" or "1": "0" fills the unpaid list, and any other value fills the paid list.
     */
    public void httpBillList(String type,boolean isShow){
        MyRetrofitHelper.httpBillList(type, new MyObserver<List<BillOrderBean>>(mContext,isShow){
            @Override
            protected void onSuccess(List<BillOrderBean> body) {
                if(type.equals("0")){
                    setUnpaidList(body);
                }else{
                    setPaidList(body);
                }
            }
        });
    }
    public void setPaidList(List<BillOrderBean> paidList){
        mAdapter1.addData(paidList);
        ((SwipeRefreshLayout) radio_group.getChildAt(1).getTag()).setRefreshing(false);
    }
    @Override
    public String setTitle() {
        return "在线缴费";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }
}
