/*
 * Shows one service work order loaded by id: its data-bound fields, a three-column grid of its
 * photos, and a row of five stars filled up to its rating. onCreate inflates the data-binding
 * layout into the base screen, reads the id and refresh flag, then requests the detail. The
 * success callback fills the binding, adds the photo items and builds the star row. Cancelling
 * goes through a confirmation dialog to httpServiceCancel, which marks the list for refresh and
 * finishes. finish posts RefreshListEvent whenever isRefresh is set, so the list screen reloads.
 */
package com.zenvotia.tenant.ui.activity.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.EvaluationStarAdapter;
import com.zenvotia.tenant.adapter.ServiceDetailPhotoAdapter;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.EvaluationBean;
import com.zenvotia.tenant.bean.ServiceBean;
import com.zenvotia.tenant.bean.UploadImgBean;
import com.zenvotia.tenant.bean.eventbus.RefreshListEvent;
import com.zenvotia.tenant.bean.viewmodel.ServiceViewModel;
import com.zenvotia.tenant.databinding.ActivityServiceDetailBinding;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.widget.CommonDividerItemDecoration;
import com.zenvotia.tenant.widget.dialog.MyAlertDialog;
import com.zenvotia.tenant.widget.dialog.PhotoViewPagerDialog;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务工单详情
 */

public class ServiceDetailActivity extends BaseTitleActivity {
    private ActivityServiceDetailBinding mBinding;
    private int serviceId;
    private ServiceDetailPhotoAdapter mAdapter;
    private EvaluationStarAdapter mEvaluationStarAdapter;
    /**
     * Request code checked in onActivityResult; a RESULT_OK returned under it reloads the detail.
     */
    public static final int REQUEST_CODE = 1001;//刷新详情的请求码
    /**
     * Set from the IS_REFRESH extra or by a successful cancel, and read in finish.
     */
    private boolean isRefresh;//是否刷新列表

    @Override
    public String setTvBackTitle() {
        return null;
    }

    @Override
    public String setTitle() {
        return "服务详情";
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void finish() {
        LogT.i("isRefresh:" + isRefresh);
        // Because this check sits in finish rather than in the cancel callback, any close that
        // goes through finish posts the event.
        if (isRefresh) {
            EventBus.getDefault().post(new RefreshListEvent());
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attachToParent is false, so the root is added explicitly through addView; getRootView()
        // is passed only so the inflated root gets matching layout params.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_service_detail, getRootView(), false);
        addView(mBinding.getRoot());

        serviceId = getIntent().getIntExtra("serviceId", 0);
        isRefresh = getIntent().getBooleanExtra("IS_REFRESH", false);
        if (serviceId == 0) {
            showToast("工单数据异常");
            return;
        }
        LogT.i("serviceId:" + serviceId);
        httpServiceDetail();
        initRecyclerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            LogT.i("刷新服务详情数据:");
            // Photos are cleared before reloading because onSuccess appends to the existing items
            // rather than replacing them.
            mAdapter.getItems().clear();
            httpServiceDetail();
        }
    }

    /**
     * 初始化服务图片RecyclerView
     */
    private void initRecyclerView() {
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.recyclerView.addItemDecoration(new CommonDividerItemDecoration(mContext, 1, R.color.white_FFFFFF, 5));
        mAdapter = new ServiceDetailPhotoAdapter(mContext);
        mAdapter.setOnItemClickListener(new BasicBindingAdapter.OnItemClickListener<UploadImgBean>() {
            @Override
            public void onItemClick(UploadImgBean bean, int position) {
                List<String> list = new ArrayList<>();
                // Every photo URL is collected, not only the tapped one, and the clicked position
                // is not passed to the dialog.
                for (int i = 0; i < mAdapter.getItems().size(); i++) {
                    list.add(mAdapter.getItems().get(i).getUrl());
                }
                new PhotoViewPagerDialog(list).show(getSupportFragmentManager(), "123");
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化评价RecyclerView
     *
     * @param i 评价星级
     */
    private void initStarRecyclerView(int i) {
        // Ratings outside 0 to 5 return before any adapter is set, so the star row stays empty. A
        // rating of 3 gives three checked items followed by two unchecked ones.
        if (i > 5 || i < 0) return;
        mBinding.recyclerViewEvaluation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is made on each call, so a reload replaces the previous stars instead of
        // adding to them.
        mEvaluationStarAdapter = new EvaluationStarAdapter(mContext);
        for (int j = 0; j < i; j++) {
            mEvaluationStarAdapter.getItems().add(new EvaluationBean(true));
        }
        // 5 - i unchecked stars pad the row to exactly five items.
        for (int j = 0; j < 5 - i; j++) {
            mEvaluationStarAdapter.getItems().add(new EvaluationBean(false));
        }
        LogT.i("123:" + mEvaluationStarAdapter.getItems().size());
        mBinding.recyclerViewEvaluation.setAdapter(mEvaluationStarAdapter);
    }

    private void showDialog() {
        new MyAlertDialog(mContext).setMessage("您真的要取消服务吗？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpServiceCancel();
                    }
                }).setNegativeButton("取消", null).show();
    }

    public void httpServiceDetail() {
        MyRetrofitHelper.httpServiceDetail(serviceId, new MyObserver<ServiceBean>(mContext) {
            @Override
            protected void onSuccess(ServiceBean data) {
                mBinding.setBean(data);
                mBinding.setViewModel(new ServiceViewModel(data));

                // Pictures arrive as one comma-separated string of URLs; a null or empty string
                // adds no photos.
                if (!TextUtils.isEmpty(data.getService_pic_url())) {
                    String[] services_pic_url = data.getService_pic_url().split(",");
                    List<UploadImgBean> list = new ArrayList<>();
                    for (String s : services_pic_url) {
                        list.add(new UploadImgBean(s));
                    }
                    mAdapter.getItems().addAll(list);
                }
                initStarRecyclerView(data.getStar_rating());
            }
        });
    }

    public void httpServiceCancel() {
        MyRetrofitHelper.httpServiceCancel(serviceId, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object data) {
                showToast("取消成功");
                // Set before finish so the overridden finish posts RefreshListEvent for the list.
                isRefresh = true;
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                showDialog();
                break;
        }
    }
}
