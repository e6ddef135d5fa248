/*
 * Shows the tenant's smart door locks in a list. onCreate fetches the locks once through
 * MyRetrofitHelper and hands them to the DoorLockAdapter that the base list activity holds.
 */
package com.zenvotia.tenant.ui.activity.door;

import android.os.Bundle;

import com.zenvotia.tenant.adapter.DoorLockAdapter;
import com.zenvotia.tenant.bean.LockBean;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseListActivity;

/**
 * @Describe 智能门锁列表
 */

public class DoorLockListActivity extends BaseListActivity {

    @Override
    protected void initAdapter() {
        mAdapter = new DoorLockAdapter(mContext);
    }

    @Override
    public String setTitle() {
        return "我的门锁";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is made only here, once per creation, after super.onCreate has run
        // initAdapter, so mAdapter exists when the response arrives.
        httpDoorListZJ();
    }

    private void httpDoorListZJ() {
        MyRetrofitHelper.httpDoorListZJ(new MyObserver<LockBean>(mContext) {
            @Override
            protected void onSuccess(LockBean lockBean) {
                // The adapter is filled through toggleFootView with the lock list taken from the
                // response bean.
                mAdapter.toggleFootView(lockBean.getDoorlocks());
            }
        });
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }

}
