/*
 * Lets the user rate a service work order with one to five stars and a written comment, then sends
 * both to the server. onCreate reads the order id and a flag from the intent, and closes at once
 * when the id is missing. The star row is a horizontal list whose item clicks set star and redraw
 * the checked items. Submitting checks the comment and calls httpServiceEvaluation. On success it
 * either posts a RefreshListEvent or opens ServiceDetailActivity for the same order with its
 * refresh flag set.
 */
package com.zenvotia.tenant.ui.activity.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.EvaluationStarAdapter;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.EvaluationBean;
import com.zenvotia.tenant.bean.eventbus.RefreshListEvent;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.utils.LogT;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务评价
 */

public class EvaluationActivity extends BaseTitleActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_remark)
    EditText mEtRemark;

    private EvaluationStarAdapter mAdapter;
    private int serviceId;//工单id
    /**
     * Starts at 5, so submitting without tapping a star sends a rating of 5.
     */
    private int star = 5;//评价星星
    /**
     * Read from the IS_GO_BACK_SERVICE_DETAIL extra. When true, a successful evaluation asks the
     * list to reload through an event instead of opening a new detail screen.
     */
    private boolean isRefresh;//是否刷新列表

    @Override
    public String setTitle() {
        return "服务评价";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // 0 is both the default when the extra is missing and the value treated as invalid below.
        serviceId = getIntent().getIntExtra("serviceId", 0);
        isRefresh = getIntent().getBooleanExtra("IS_GO_BACK_SERVICE_DETAIL", false);
        LogT.i("serviceId:" + serviceId);

        if (serviceId == 0) {
            showToast("工单数据异常");
            finish();
            return;
        }

        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new EvaluationStarAdapter(mContext);
        // Exactly five items make up the row of stars; the click handler below reaches all of them
        // through getItems().size().
        for (int i = 0; i < 5; i++) {
            mAdapter.getItems().add(new EvaluationBean());
        }
        mAdapter.setOnItemClickListener(new BasicBindingAdapter.OnItemClickListener<EvaluationBean>() {
            @Override
            public void onItemClick(EvaluationBean bean, int position) {
                // Position is zero-based, so tapping the third star (position 2) gives star 3:
                // items 3 and 4 are unchecked and items 0 to 2 are checked.
                star = position + 1;
                for (int i = star; i < mAdapter.getItems().size(); i++) {
                    mAdapter.getItems().get(i).setChecked(false);
                }

                for (int i = 0; i < star; i++) {
                    mAdapter.getItems().get(i).setChecked(true);
                }
                // The whole list is refreshed because up to all five items can change state.
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    protected void httpServiceEvaluation() {
        Map<String, Object> map = new HashMap<>();
        map.put("service_id", serviceId);
        map.put("star_rating", star);
        // The comment is sent as typed; onViewClicked has already rejected an empty value.
        map.put("comment", mEtRemark.getText().toString());
        LogT.i("接口参数:" + new Gson().toJson(map));

        MyRetrofitHelper.httpServiceEvaluation(map, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object data) {
                showToast("评价成功");
                // RESULT_OK tells a caller that started this screen for a result that the
                // evaluation was saved.
                setResult(Activity.RESULT_OK);
                finish();
                // finish only schedules the close, so the event post or the new activity below
                // still run from this callback.
                if (isRefresh) {
                    EventBus.getDefault().post(new RefreshListEvent());
                } else {
                    Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                    intent.putExtra("serviceId", serviceId);
                    // IS_REFRESH makes the new detail screen post RefreshListEvent when it
                    // finishes.
                    intent.putExtra("IS_REFRESH", true);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The comment is required; a blank one stops submission with a toast.
        if (TextUtils.isEmpty(mEtRemark.getText().toString())) {
            showToast("请填写评价内容");
            return;
        }

        if (star == 0) {
            showToast("请为本次服务打分");
            return;
        }

        httpServiceEvaluation();
    }
}
