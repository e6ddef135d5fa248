/*
 * Shows a paged, filterable list of rental rooms with search, city, area, price, sort and
 * more-condition filters. Setup waits until the tab becomes visible with its views bound.
 * setUserVisibleHint then builds the adapter and every pop-up except the city one, and loads page
 * one. Each search, filter pick or city change resets the page to 1 and calls httpHouseList, which
 * packs the current pop-up selections into one request map. Its success callback fills the city
 * and district choices and hands the rooms to the refresh layout. The area, price, sort and
 * more-condition pop-ups must exist before any request, since httpHouseList reads them directly.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.HouseListAdapter;
import com.zenvotia.tenant.bean.ConditionBean;
import com.zenvotia.tenant.bean.HouseListBean2;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.detail.HouseDetailActivity;
import com.zenvotia.tenant.ui.fragment.base.BaseFragment;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.ViewUtil;
import com.zenvotia.tenant.widget.CityPopWindow;
import com.zenvotia.tenant.widget.CommonDividerItemDecoration;
import com.zenvotia.tenant.widget.MoreConditionPopWindow;
import com.zenvotia.tenant.widget.MyCheckedPopupWindow;
import com.zenvotia.tenant.widget.SpinnerPopupWindow;
import com.zenvotia.tenant.widget.loadmore.MyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房源
 */
public class HouseFragment extends BaseFragment {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;

    /**
     * Set only in initRefreshLayout, so a null adapter also means the screen is not set up yet;
     * setUserVisibleHint and resetKeyword test it for that. In the fields below, currentCity is
     * sent as the city parameter once a city is picked, and isChangeCity makes the next successful
     * response reload the district list.
     */
    private HouseListAdapter mAdapter;
    //更多条件弹框
    private MoreConditionPopWindow mMoreConditionPopWindow;
    //区域
    private SpinnerPopupWindow mAreaPopWindow;
    //价格
    private SpinnerPopupWindow pricePopWindow;
    //排序
    private SpinnerPopupWindow orderPopWindow;
    //当前城市
    private String currentCity;
    //是否改变城市
    private boolean isChangeCity;
    //城市
    private CityPopWindow cityPopWindow;

    //当前正在展示的PopWindow
    public PopupWindow currentPopupWindow;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_house;
    }

    private String keyword;

    /**
     * 外部设置关键词
     * @param keyword
     */
    public void resetKeyword(String keyword) {
        // Before the view is bound the call is only logged and the keyword is dropped; once the list
        // is set up, the keyword is searched at once.
        LogT.i(" keyword：" + keyword + "mEtSearch," + mEtSearch);
        if (null != mEtSearch) {
            mEtSearch.setText(keyword);
            // Puts the cursor after the last character of the new text.
            mEtSearch.setSelection(keyword.length());
            // Firing the search action runs the editor listener from initListener, the same path
            // as the keyboard's search key, so the page is reset to 1 and a request with the
            // loading indicator is made.
            if (mAdapter != null) mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
    }

    /**
     * 当前tab被选中
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A non-null mRefreshLayout means the views are bound, and a null mAdapter means setup
            // has not run. Together they make this block run once per bound view, however often
            // the tab is reselected.
            if (null != mRefreshLayout && mAdapter == null) {
                LogT.i("初始化房源界面:");
                initRefreshLayout();
                // The pop-ups are built before httpHouseList because it reads their selections;
                // the city pop-up is left null here and is created from the first response.
                initMoreConditionPopWindow();
                initAreaPopWindow();
                initOrderPopWindow();
                initPricePopWindow();
                httpHouseList(true);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initRefreshLayout() {
        mRefreshLayout.addItemDecoration(new CommonDividerItemDecoration(mContext,
                1, R.color.c_F5F5F5, 5));

        mAdapter = new HouseListAdapter(mContext);
        // Opens the detail screen, passing the clicked room's room_id and server as extras.
        mAdapter.setOnItemClickListener((bean, position) ->
                startActivity(new Intent(getActivity(), HouseDetailActivity.class).putExtra("room_id", bean.getRoom_id()).putExtra("server", bean.getServer())));
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.setRefreshListener(new MyRefreshLayout.RefreshListener() {
            @Override
            public void loadMore() {
                // Both callbacks request without the loading indicator and use whatever page the
                // refresh layout holds; neither changes the page here.
                httpHouseList(false);
                LogT.i("加载更多:" + mRefreshLayout.getPage());
            }

            @Override
            public void refresh() {
                httpHouseList(false);
            }
        });
    }

    /**
     * 注册输入法重要事件（进行搜索）
     */
    @Override
    protected void initListener() {
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                LogT.i("用户点击搜索:");
                // 隐藏输入法
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before the request so the list is visible while results load.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                //刷新数据
                mRefreshLayout.setPage(1);
                httpHouseList(true);
                return true;
            }
            return false;
        });
    }

    private void initMoreConditionPopWindow() {
        mMoreConditionPopWindow = new MoreConditionPopWindow(getActivity());
        mMoreConditionPopWindow.setConfirmListener(new MoreConditionPopWindow.ConfirmListener() {
            @Override
            public void confirm() {
                // New conditions also restart from page 1 and show the loading indicator.
                mRefreshLayout.setPage(1);
                httpHouseList(true);
            }
        });
    }

    private void initCityPopWindow(HouseListBean2.CitysBean citysBean) {
        // Created on the first successful response; until then cityPopWindow stays null, which
        // httpHouseList and togglePopWindow check for.
        if (cityPopWindow == null) {
            cityPopWindow = new CityPopWindow(getActivity());
        }
        // The list is filled only while the pop-up is still empty, so later responses do not
        // rebuild it.
        if (cityPopWindow.isEmptyData()) {
            LogT.i("初始化城市列表");
            //转换成Map
            Gson gson = new Gson();
            if (null != citysBean) {
                List<ConditionBean> list = null;
                try {
                    // citysBean is written to JSON and read back as a map from each key to a list
                    // of names. Each key adds a header ConditionBean(key), followed by one
                    // ConditionBean(key, name) per name, e.g. {"A": ["x", "y"]} gives [A, (A, x),
                    // (A, y)].
                    Map<String, List<String>> map = new Gson().fromJson(gson.toJson(citysBean), Map.class);
                    list = new ArrayList<>();
                    for (String key : map.keySet()) {
                        List<String> vals = map.get(key);
                        list.add(new ConditionBean(key));
                        if (vals != null && vals.size() > 0) {
                            for (int i = 0; i < vals.size(); i++) {
                                list.add(new ConditionBean(key, vals.get(i)));
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // If parsing fails, the exception is thrown before list is assigned, so
                    // setData then receives null.
                    e.printStackTrace();
                }
                cityPopWindow.setData(list);
            }
        }
        // The listener is set again on every successful response, replacing the one set before.
        cityPopWindow.setOnCheckedListener(new MyCheckedPopupWindow.OnCheckedListener() {
            @Override
            public void checked(ConditionBean conditionBean) {
                // Picking the city already in use does nothing.
                if (!conditionBean.getValue().equals(currentCity)) {
                    LogT.i("currentCity:" + currentCity);
                    // currentCity is updated even when the new value is empty, but only a
                    // non-empty value leads to the reset and request below.
                    currentCity = conditionBean.getValue();
                    if (!TextUtils.isEmpty(currentCity)) {
                        //重置条件
                        isChangeCity = true;
                        // The old district choice belongs to the previous city, so it is cleared
                        // and the label reset; isChangeCity makes the next onSuccess load that
                        // city's districts.
                        mAreaPopWindow.setSelectedData(null);
                        mTvArea.setText("区域");
                        mTvLocation.setText(currentCity);
                        mRefreshLayout.setPage(1);
                        httpHouseList(true);
                    }
                }
            }
        });
    }

    private void initAreaPopWindow() {
        mAreaPopWindow = new SpinnerPopupWindow(getActivity());
        mAreaPopWindow.setOnCheckedListener(new MyCheckedPopupWindow.OnCheckedListener() {
            @Override
            public void checked(ConditionBean bean) {
                // Area, price and sort picks share showSelectedData, which updates the label and
                // reloads from page 1.
                showSelectedData(bean, mTvArea);
            }
        });
    }

    private void initPricePopWindow() {
        pricePopWindow = new SpinnerPopupWindow(getActivity());
        List<ConditionBean> list = new ArrayList<>();
        // Each entry pairs a name, sent as the price parameter, with the text shown on the price
        // label; the first entry has an empty name.
        list.add(new ConditionBean("", "不限"));
        list.add(new ConditionBean("-1,2000", "0-2000"));
        list.add(new ConditionBean("2000,3000", "2000-3000"));
        list.add(new ConditionBean("3000,5000", "3000-5000"));
        list.add(new ConditionBean("5000,7500", "5000 -7500"));
        list.add(new ConditionBean("7500,10000", "7500-10000"));
        list.add(new ConditionBean("10000,-1", "10000以上"));
        pricePopWindow.setData(list);
        pricePopWindow.setOnCheckedListener(new MyCheckedPopupWindow.OnCheckedListener() {
            @Override
            public void checked(ConditionBean bean) {
                showSelectedData(bean, mTvPrice);
            }
        });
    }

    private void initOrderPopWindow() {
        orderPopWindow = new SpinnerPopupWindow(getActivity());
        List<ConditionBean> list = new ArrayList<>();
        //最新房源,租金(高-低、低-高), 面积(大-小、小-大)
        list.add(new ConditionBean("", "不限"));
        // Names are sent as the order parameter; values are shown on the sort label.
        list.add(new ConditionBean("recommend", "推荐"));
        list.add(new ConditionBean("new", "最新"));
        list.add(new ConditionBean("price_asc", "价格升"));
        list.add(new ConditionBean("price_desc", "价格降"));
        list.add(new ConditionBean("space_asc", "面积升"));
        list.add(new ConditionBean("space_deac", "面积降"));
        orderPopWindow.setData(list);
        orderPopWindow.setOnCheckedListener(new MyCheckedPopupWindow.OnCheckedListener() {
            @Override
            public void checked(ConditionBean bean) {
                showSelectedData(bean, mTvSort);
            }
        });
    }

    private void httpHouseList(boolean isShowLoading) {
        Map<String, Object> request = new HashMap<>();
        request.put("search", mEtSearch.getText().toString());
        request.put("page", mRefreshLayout.getPage());
        request.put("page_size", 10);
        // A filter with no selection is left out of the request, while the four more-condition
        // values are added on every call.
        if (pricePopWindow.getSelectedData() != null) {
            request.put("price", pricePopWindow.getSelectedData().getName());
        }
        // city is sent only after a city has been picked in the city pop-up, and its value is
        // currentCity rather than the selected bean's name.
        if (cityPopWindow != null && cityPopWindow.getSelectedData() != null) {
            request.put("city", currentCity);
        }
        if (orderPopWindow.getSelectedData() != null) {
            request.put("order", orderPopWindow.getSelectedData().getName());
        }
        if (mAreaPopWindow.getSelectedData() != null) {
            request.put("district", mAreaPopWindow.getSelectedData().getName());
        }
        request.put("is_whole", mMoreConditionPopWindow.getFullRent());
        request.put("owner_user_id", "71306");
        request.put("pay_method", mMoreConditionPopWindow.getPaymentMethod());
        request.put("house_type", mMoreConditionPopWindow.getHouseType());
        request.put("requirement", mMoreConditionPopWindow.getRequirement());
        LogT.i("接口参数:" + new Gson().toJson(request));
        // isShowLoading is passed to MyObserver: the first load, searches and filter changes pass
        // true, while paging and pull-to-refresh pass false.
        MyRetrofitHelper.httpHouseList(request, new MyObserver<HouseListBean2>(mContext, isShowLoading) {
            @Override
            protected void onSuccess(HouseListBean2 data) {
                LogT.i("当前城市:" + data.getUser_city());
                // The location label is overwritten with the city reported in every response.
                mTvLocation.setText(data.getUser_city());
                //加载城市列表
                initCityPopWindow(data.getCitys());
                //加载区域
                if (mAreaPopWindow.isEmptyData() || isChangeCity) {
                    mAreaPopWindow.setStringData(data.getDistricts());
                    isChangeCity = false;
                }
                // The rooms go to the refresh layout, which ends the current refresh or load-more
                // with them.
                mRefreshLayout.completeHttpRequest(data.getRooms());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // After a failure the refresh layout is still told to finish, so it does not stay
                // in its loading state.
                mRefreshLayout.complete();
            }
        });

    }

    /**
     * 展示选择结果，同时切换请求参数
     *
     * @param bean
     * @param tvConditionView
     */
    private void showSelectedData(ConditionBean bean, TextView tvConditionView) {
        // An item whose display text is empty is ignored: the label keeps its text and no request
        // is made.
        if (!TextUtils.isEmpty(bean.getValue())) {
            tvConditionView.setText(bean.getValue());
            mRefreshLayout.setPage(1);
            httpHouseList(true);
        }
    }

    @OnClick({R.id.tv_detail, R.id.tv_location, R.id.tv_area, R.id.tv_price, R.id.tv_sort})
    public void onViewClicked(View view) {
        // A click for which ViewUtil.filterClickToClick returns true is dropped.
        if (ViewUtil.filterClickToClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_location:
                // cityPopWindow is null until the first response arrives; togglePopWindow shows a
                // toast in that case.
                togglePopWindow(cityPopWindow, view);
                break;
            case R.id.tv_area:
                togglePopWindow(mAreaPopWindow, view);
                break;
            case R.id.tv_price:
                togglePopWindow(pricePopWindow, view);
                break;
            case R.id.tv_sort:
                togglePopWindow(orderPopWindow, view);
                break;
            case R.id.tv_detail:
                togglePopWindow(mMoreConditionPopWindow, view);
                break;
        }
    }

    /**
     * 处理popWindow关闭响应
     *
     * @param popupWindow
     * @param view
     */
    private void togglePopWindow(PopupWindow popupWindow, View view) {
        // && binds tighter than ||, so the toast is shown for a null pop-up or for a checked
        // pop-up without data, and the method returns.
        if (popupWindow == null || popupWindow instanceof MyCheckedPopupWindow && ((MyCheckedPopupWindow) popupWindow).isEmptyData()) {
            // 有些popWindow有数据为空的情况
            showToast("暂无数据");
            return;
        }
        // Clicking the same filter again closes its pop-up.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The new pop-up is shown first, then any other one still open is dismissed, and
            // currentPopupWindow records the one now open.
            popupWindow.showAsDropDown(view);
            //当前页面*一次*只能显示一个PopWindow
            if (currentPopupWindow != null && currentPopupWindow != popupWindow && currentPopupWindow.isShowing()) {
                currentPopupWindow.dismiss();
            }
            currentPopupWindow = popupWindow;
        }
    }

}
