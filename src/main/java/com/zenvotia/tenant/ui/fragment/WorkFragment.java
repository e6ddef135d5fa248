/*
 * Home page that, on view creation, requests page 1 of rooms (3 per page) for one fixed
 * owner_user_id. From the response it shows the city and fills a list whose item clicks open
 * HouseDetailActivity with room_id and server. The search box passes its text to
 * MainActivity.switchTwoPage when the keyboard search action fires. Shortcut buttons open
 * reservation, payment, service and message screens, and send users without a stored token phone
 * to LoginActivity instead. The @BindView fields are filled by WorkFragment_ViewBinding.
 */
package com.zenvotia.tenant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.HouseListAdapter;
import com.zenvotia.tenant.bean.HouseListBean2;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.LoginActivity;
import com.zenvotia.tenant.ui.activity.MainActivity;
import com.zenvotia.tenant.ui.activity.OnlinePayActivity;
import com.zenvotia.tenant.ui.activity.detail.HouseDetailActivity;
import com.zenvotia.tenant.ui.activity.message.MessageListActivity;
import com.zenvotia.tenant.ui.activity.reservation.MyReservationListActivity;
import com.zenvotia.tenant.ui.activity.service.ServiceListActivity;
import com.zenvotia.tenant.ui.fragment.base.BaseFragment;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.widget.CommonDividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：工作类
 */
public class WorkFragment extends BaseFragment {

    @BindView(R.id.et_search)
    EditText mEtSearch;// 搜索框
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    //Data=========================================================================================================================================
    private HouseListAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_work;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is built only inside the success callback, so mAdapter stays null until the
        // first response arrives.
        httpHouseList();
    }


    /**
     * Sets up a vertical linear list with a divider decoration in color c_F5F5F5 and creates a new
     * adapter. It runs from onSuccess on every successful response.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView.ItemDecoration itemDecoration = new CommonDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL, R.color.c_F5F5F5, 5);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new HouseListAdapter(mContext);
        // The listener receives the bean and its position; only the bean's room_id and server are
        // forwarded to the detail screen.
        mAdapter.setOnItemClickListener((bean, position) -> {
            startActivity(new Intent(getActivity(), HouseDetailActivity.class)
                    .putExtra("room_id", bean.getRoom_id())
                    .putExtra("server", bean.getServer()));
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void initListener() {
        // Returns true only for IME_ACTION_SEARCH, which consumes that action. Any other action
        // returns false, leaving the EditText's default handling in place.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
                LogT.i("用户点击搜索:");
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                ((MainActivity) getActivity()).switchTwoPage(mEtSearch.getText().toString());
                // The keyboard is hidden before switching pages, and the current search text is
                // handed to MainActivity as the query.
                return true;
            }
            return false;
        });
    }


    /**
     * Description：http接口<br>
     */
    private void httpHouseList() {
        // Request parameters: page 1 with page_size 3, plus the owner id. The map is logged as
        // JSON before the call.
        Map<String, Object> item = new HashMap<>();
        item.put("page", 1);
        item.put("page_size", 3);
        item.put("owner_user_id", "71306");//房东id
        LogT.i("接口参数:" + new Gson().toJson(item));
        MyRetrofitHelper.httpHouseList(item, new MyObserver<HouseListBean2>(mContext) {
            @Override
            protected void onSuccess(HouseListBean2 data) {
                // Sets the city text first. initRecyclerView then creates the adapter, so the
                // rooms added on the next line go into that new adapter's item list.
                mTvLocation.setText(data.getUser_city());//房源城市
                initRecyclerView();
                mAdapter.getItems().addAll(data.getRooms());
            }
        });
    }

    /**
     * tv_search_room switches pages with no query and no login check. The other four ids use the
     * same token-phone gate as the personal center.
     */
    @OnClick({R.id.tv_search_room, R.id.tv_reservation, R.id.tv_payment, R.id.iv_message, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_room://搜索房源
                ((MainActivity) getActivity()).switchTwoPage();
                break;
            case R.id.tv_service://服务反馈
                // Without a stored token phone, the user is sent to LoginActivity and the
                // requested screen is not opened.
                if (TextUtils.isEmpty(SPUtil.getTokenPhone())) {
                    startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                } else {
                    startActivity(new Intent(view.getContext(), ServiceListActivity.class));
                }
                break;
            case R.id.tv_reservation://预约看房
                if (TextUtils.isEmpty(SPUtil.getTokenPhone())) {
                    startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                } else {
                    startActivity(new Intent(view.getContext(), MyReservationListActivity.class));
                }
                break;
            case R.id.tv_payment://在线支付
                if (TextUtils.isEmpty(SPUtil.getTokenPhone())) {
                    startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                } else {
                    startActivity(new Intent(view.getContext(), OnlinePayActivity.class));
                }
                break;
            case R.id.iv_message://消息
                if (TextUtils.isEmpty(SPUtil.getTokenPhone())) {
                    startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                } else {
                    // Uses the fragment's mContext rather than the clicked view's context to build
                    // the intent.
                    startActivity(new Intent(mContext, MessageListActivity.class));
                }
                break;
        }
    }
}
