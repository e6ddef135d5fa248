/*
 * Shows the tenant's door locks and opens them. When the page becomes visible, it gets
 * permissions, starts and logs in to the lock SDK, then keeps only those server locks whose MAC
 * codes the SDK also reports before filling the list. Tapping a row's open button does one of
 * three things: it asks the server to open the lock through httpOpenDoorTC, it re-runs SDK
 * activation, or it drives the SDK's Bluetooth open. Progress shows in one shared OpenDoorDialog,
 * and results are reported back to the server. Fields such as lockFlag, tokenPhone, mMacCode and
 * isReopenDoorLock carry state between these asynchronous callbacks.
 */
package com.zenvotia.tenant.ui.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.cynerix.elock.core.SDKCoreHelper;
import com.cynerix.elock.core.nw.it.OnProgressUpdateListener;
import com.cynerix.elock.core.nw.it.OnResultListener;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.EasyAdapter;
import com.zenvotia.tenant.bean.ELockBean;
import com.zenvotia.tenant.bean.LockBean;
import com.zenvotia.tenant.bean.eventbus.RefreshDoorLockEvent;
import com.zenvotia.tenant.dialog.HintDialog;
import com.zenvotia.tenant.dialog.OpenDoorDialog;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.LoginActivity;
import com.zenvotia.tenant.ui.fragment.base.BaseProgressFragment;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.MD5;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.widget.CommonDividerItemDecoration;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoorFragment extends BaseProgressFragment {

    //申请门锁sdk权限
    private static final int DOOR_LOCK_ACCESS_FINE_LOCATION = 200;

    /**
     * Passed to SDKCoreHelper.login as the app id, while APPSECRECT goes into the MD5 sign
     * together with the timestamp.
     */
    private static final String APPID = "YOUR_APP_ID";
    private static final String APPSECRECT = "YOUR_APP_SECRET";
    @BindView(R.id.rvLock)
    RecyclerView rvLock;

    private EasyAdapter<LockBean.DoorlocksBean> mAdapter;
    /**
     * MAC code of the row last tapped; openLock uses it, and every httpOpenDoorRecord call sends
     * it as mac_code, so it is null until a row is tapped.
     */
    private String mMacCode;
    @BindView(R.id.rlRefresh)
    SwipeRefreshLayout rlRefresh;

    /**
     * Set when openDoorLock has to re-activate the SDK; httpSDKDoorList clears it and retries the
     * open once the SDK list comes back non-empty.
     */
    private boolean isReopenDoorLock;
    private OpenDoorDialog mOpenDoorDialog;
    /**
     * Phone the SDK last tried to log in with; initDoorLogin compares it with the stored phone to
     * skip a repeat login, and onEventMainThread treats non-null as a sign that a login has
     * already run.
     */
    private String tokenPhone;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Counts "not detected" progress messages; it only increases here, so only the first such
     * message shows the hint dialog.
     */
    private int retryNum;
    /**
     * Row last tapped; openDoorLock reads its brand to choose the server path or the SDK path.
     */
    private LockBean.DoorlocksBean mDoorlocksBean;
    
    /**
     * Set true only when getLockList succeeds and false on its error; together with
     * isInitDoorLockSuccess it decides whether the SDK must be activated again.
     */
    private boolean lockFlag = false;//门锁状态 true激活 false:未激活


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_door;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//可见
            // Views are bound only after view creation, so the login redirect is skipped when the
            // hint arrives before that; an empty stored phone means no user is logged in.
            if(rvLock != null&&SPUtil.getTokenPhone().isEmpty()){
                startActivity(new Intent(getActivity(),LoginActivity.class));
                return;
            }
            //如果门锁没有激活 或者门锁是未初始化状态，初始化
            if ((!lockFlag) || (!isInitDoorLockSuccess())) {
                initExternalPermissions();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Lets onEventMainThread receive RefreshDoorLockEvent after a login made elsewhere.
        EventBus.getDefault().register(this);

        super.onViewCreated(view, savedInstanceState);
        LogT.i(" tokenPhone："+tokenPhone );

        mOpenDoorDialog = new OpenDoorDialog(mContext);

        // Pull-to-refresh reloads both lock lists without logging in to the SDK again.
        rlRefresh.setOnRefreshListener(()->{
            httpSDKDoorList();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Fragment的生命周期 所在的Activity不销毁 有可能会出现 界面显示，但是没有调用onDestroy方法
        //退出门锁行为
        if(isInitDoorLockSuccess()){
            LogT.i("SDKCoreHelper.f().mContext:"+SDKCoreHelper.getInstance().mContext);
            LogT.i("SDKCoreHelper.f().eE:"+SDKCoreHelper.getInstance().bleService+"");
            SDKCoreHelper.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initRecyclerView() {
        rvLock.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));// 设为纵向滑动模式
        // 设置ItemDecoration
        rvLock.addItemDecoration(new CommonDividerItemDecoration(mContext, 1, R.color.c_F5F5F5, 5));
        // The second argument is the drawable shown for an empty list; each row shows the room and
        // lease dates and makes its open button clickable.
        mAdapter = new EasyAdapter<LockBean.DoorlocksBean>(0,new BitmapDrawable(getResources(),BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_empty))) {
            @Override
            public void bindBean(ViewHodler holder, LockBean.DoorlocksBean bean) {
                holder.setText(R.id.apart_name, bean.getRoom());
                holder.addText(R.id.start_time, bean.getStart_date());
                holder.addText(R.id.end_time, bean.getEnd_date());
                holder.setClickEvent(R.id.open);
            }

            @Override
            public void onItemClick(View anchorView, LockBean.DoorlocksBean bean) {
                super.onItemClick(anchorView, bean);
                int id = anchorView.getId();
                if (id == R.id.open) {
                    // Stored before the permission check, so that onRequestPermissionsResult can
                    // call openDoorLock for the same row after the user grants.
                    mDoorlocksBean = bean;
                    mMacCode = bean.getMac_code();//蓝牙门锁Mac地址码
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        LogT.e("未开启定位权限:");
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                DOOR_LOCK_ACCESS_FINE_LOCATION);
                        return;
                    }
                    openDoorLock();
                }
            }

            @Override
            public int getItemViewLayoutId(LockBean.DoorlocksBean bean) {
                return R.layout.item_lock_list;
            }
        };
        rvLock.setAdapter(mAdapter);
    }

    /**
     * The login runs at once only when Bluetooth and both location permissions are granted;
     * otherwise they are requested under code 4, and onRequestPermissionsResult calls back here
     * once they are granted. Below API 23 the permissions are granted at install, so login goes
     * straight ahead.
     */
    private void initExternalPermissions() {
        showProgressDialog();
        if (Build.VERSION.SDK_INT>=23){
            String[] permission = {Manifest.permission.BLUETOOTH,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            if(checkPermissionAllGranted(permission)){
                initDoorLogin();
            }else{
                requestPermissions(permission,4);
            }
        }else{
            initDoorLogin();
        }
    }

    /**
     * 开启蓝牙
     */
    private void initBluetooth(){
        BluetoothManager mManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = mManager.getAdapter();
        if(!mBluetoothAdapter.isEnabled()){
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }


    /**
     * sdk 登录
     */
    private void initDoorLogin() {
        //在中间判断手机号码是否相同
        if (!isInitDoorLockSuccess()){
            SDKCoreHelper.init(mContext);
            tokenPhone = null;
            LogT.i("初始化门锁，SDKCoreHelper.init");
        }

        if (getView() == null){
            showToast("门锁连接异常，请重启app");
            return;
        }
        // The login runs 300 ms later on the UI thread; without a view there is nothing to post
        // to, so the user is told to restart.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                String timestamp = System.currentTimeMillis()+"";
                // The same millisecond timestamp string is both hashed into the sign and sent to
                // login.
                String sign= MD5.md5(APPSECRECT + timestamp);
                LogT.i("门锁登录参数time："+timestamp+",sign:"+sign);
                String newPhone = SPUtil.getTokenPhone();
                LogT.i("tokenPhone:" + tokenPhone +", newPhone:"+newPhone);
                // tokenPhone is assigned before the login result arrives, so after a failed login
                // a later call with the same phone skips login and only fetches the lists.
                if (tokenPhone != null && tokenPhone.equals(newPhone)) {
                    LogT.i(" 手机号相同不需要额外触发sdk登录");
                    httpSDKDoorList();
                    return;
                } else {
                    tokenPhone = SPUtil.getTokenPhone();
                    LogT.i(" 用户登录了，需要SDKCoreHelper.login");
                }
                // The stored phone is passed for two login parameters; success goes on to the lock
                // lists, while an error is reported to the server, shown in the dialog, and ends
                // the progress display.
                SDKCoreHelper.login(APPID, tokenPhone, tokenPhone, timestamp, sign, new OnResultListener() { //注：填写后台输出的参数
                    @Override
                    public void onSuccess(String content) {
                        LogT.i("门锁初始化成功："+content);
                        httpSDKDoorList();
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        String msg = "门锁初始化失败:" + errorCode + "," + errorMsg ;
                        httpOpenDoorRecord(msg);
                        showDialogOpenDoor(msg);
                        LogT.e("login onError errorCode="+errorCode+ " errorMsg=" + errorMsg);
                        dismissProgressDialog();
                    }
                });

            }
        },300);

    }

    /**
     * EventBus calls this on the main thread. It logs in again only if this fragment has already
     * logged in once and its views are bound; a first login is left to setUserVisibleHint.
     */
    public void onEventMainThread(RefreshDoorLockEvent event) {
        LogT.i(" 用户登录了：");
        if (tokenPhone != null && rlRefresh != null) {
            LogT.i(" 是重新登录：");
            initDoorLogin();
        }
    }

    /**
     * 获取SDK蓝牙门锁列表（已备案）
     */
    private void httpSDKDoorList() {
        //获取BETAPP后台蓝牙门锁列表（已备案+未备案）
        SDKCoreHelper.getLockList(new OnResultListener() {
            @Override
            public void onSuccess(String jsonString) {
                // A successful SDK list marks the locks as activated; the adapter is created on
                // the first success only.
                lockFlag = true;
                showSuccessTag(true);
                LogT.i("SDK的门锁列表:"+jsonString);
                if (mAdapter == null){
                    initRecyclerView();
                }
                if(!TextUtils.isEmpty(jsonString)) {
                    ELockBean eLockBean = new Gson().fromJson(jsonString, ELockBean.class);
                    if(eLockBean != null&&eLockBean.getData() != null) {
                          // A pending re-activation triggers the open here, before the server list
                          // loads, using the mMacCode and row of the earlier tap.
                          if (isReopenDoorLock && !eLockBean.getData().isEmpty()) {
                              isReopenDoorLock = false;
                              openDoorLock();
                          }
                          httpDoorList(eLockBean.getData());
                    }else{
                       dismissProgressDialog();
                    }
                }else{
                    dismissProgressDialog();
                }

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showSuccessTag(false);
                showToast("获取门锁列表失败:"+ errorCode + "," + errorMsg);
                lockFlag = false;
                dismissProgressDialog();
            }
        });
    }

    /**
     *获取门锁列表(包括未备案)
     * @param sdkLockList
     */
    private void httpDoorList(List<ELockBean.DataBean> sdkLockList) {
        // Server locks are split by brand. Locks of the first brand are kept only when an SDK
        // entry has the same non-empty MAC, while the second brand is appended unfiltered because
        // httpOpenDoorTC opens it through the server. Example: the server has first-brand A, B and
        // C and the SDK returns A and B, so temp holds A and B, and 2 ≠ 3 raises the mismatch
        // dialog. Matching runs per SDK entry, so an SDK MAC listed twice adds that lock twice.
        MyRetrofitHelper.httpDoorList(new MyObserver<LockBean>(mContext, false) {
            @Override
            protected void onSuccess(LockBean lockBean) {
                if (lockBean == null||lockBean.getDoorlocks() == null||sdkLockList == null){
                    dismissProgressDialog();
                    return;
                }
                List<LockBean.DoorlocksBean> biteLocks = new ArrayList<>();
                List<LockBean.DoorlocksBean> tongChuangLocks = new ArrayList<>();
                for (int i = 0; i < lockBean.getDoorlocks().size(); i++) {
                    LogT.i("水滴门锁 "+(i+1)+": "+lockBean.getDoorlocks().get(i).toString() );
                    if ("bite".equals(lockBean.getDoorlocks().get(i).getBrand())) {
                        biteLocks.add(lockBean.getDoorlocks().get(i));
                    } else if ("tongchuang".equals(lockBean.getDoorlocks().get(i).getBrand())) {
                        tongChuangLocks.add(lockBean.getDoorlocks().get(i));
                    }
                }
                List<LockBean.DoorlocksBean> temp = new ArrayList<>();
                for(ELockBean.DataBean sdkLock:sdkLockList){
                    for(LockBean.DoorlocksBean doorlocksBean:biteLocks){
                        if(!TextUtils.isEmpty(sdkLock.getMac())&&sdkLock.getMac().equals(doorlocksBean.getMac_code())){
                            temp.add(doorlocksBean);
                        }
                    }
                    //如果sdk列表返回列表一样，说明当前列表正常，否则后台mac码和sdk门锁列表不同
                }
                if(temp.size() != biteLocks.size()){
                    // The "部分" prefix depends on the total number of server locks of any brand,
                    // not on how many of them mismatched.
                    showDialogOpenDoor((lockBean.getDoorlocks().size()>1?"部分":"")+"门锁mac码不一致，请联系门锁厂家");

                }
                // Matched SDK locks are added first, then the server-opened brand.
                mAdapter.addData(temp);
                mAdapter.addData(tongChuangLocks, false);
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 上传开门记录
     * @param errorMsg 门锁状态描述
     */
    private void httpOpenDoorRecord(String errorMsg) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("mac_code", mMacCode);
            params.put("message", errorMsg);
            params.put("phone", tokenPhone);
            MyRetrofitHelper.httpOpenDoorRecord(params, new MyObserver() {
                @Override
                protected void onSuccess(Object o) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同创门锁开门
     * @param deviceCode
     */
    private void httpOpenDoorTC(String deviceCode) {
        showDialogOpenDoor("连接中...");
        View view = getView();
        Runnable openingText = new Runnable() {
            @Override
            public void run() {
                mOpenDoorDialog.setText("正在开门...");
            }
        };
        view.postDelayed(openingText,3000);
        MyRetrofitHelper.httpOpenDoorTC(deviceCode, new MyObserver() {
            @Override
            protected void onSuccess(Object o) {
                view.removeCallbacks(openingText);
                mOpenDoorDialog.setText("开门成功");
                dismissDelay();
            }

            @Override
            protected void onError(String errorNum, String errorMsg) {
                view.removeCallbacks(openingText);
                mOpenDoorDialog.setText(errorNum+"："+errorMsg);
            }
        });
    }

    /**
     * Counts as initialized only when the singleton exists and holds the very same Context object
     * as this fragment, compared by reference.
     */
    private boolean isInitDoorLockSuccess(){
        return SDKCoreHelper.getInstance() != null&& SDKCoreHelper.getInstance().mContext != null&&SDKCoreHelper.getInstance().mContext == mContext;
    }

    /**
     * 修改title上的激活状态
     *
     * @param success
     */
    private void showSuccessTag(boolean success) {
        // A null title means the views are not bound.
        if(mTvTitle == null){
            showToast("数据异常，请退出app后重试");
            return;
        }
        if (success) {
            mTvTitle.setText("门锁列表(已激活)");
        } else {
            mTvTitle.setText("门锁列表(未激活)");
        }

    }

    /**
     * Reuses the one dialog: it updates the text and shows the dialog only if it is hidden.
     * Nothing happens once the activity is gone, and exceptions are only printed.
     */
    private void showDialogOpenDoor(String content) {
        try {
            if (getActivity() != null && !getActivity().isDestroyed()){
                mOpenDoorDialog.setText(content);
                if (!mOpenDoorDialog.isShowing()) {
                    mOpenDoorDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openDoorLock() {

        // The server-opened brand bypasses the SDK state entirely. Otherwise an unactivated SDK
        // sets isReopenDoorLock and restarts permissions and login, and httpSDKDoorList calls back
        // here when done. Only an activated SDK with a MAC code reaches openLock.
        if (mDoorlocksBean != null && "tongchuang".equals(mDoorlocksBean.getBrand())) {
            httpOpenDoorTC(mDoorlocksBean.getDevice_code());
        } else if (!lockFlag||(!isInitDoorLockSuccess())) {
            //尝试重新初始化
            LogT.e("门锁初始化失败，重新初始化");
            showToast("正在重新激活门锁...");
            isReopenDoorLock = true;
            initExternalPermissions();
        } else {
            LogT.i("准备开锁mMacCode：" + mMacCode);
            if (TextUtils.isEmpty(mMacCode)) {
                showToast("门锁信息异常，请退出APP后重试");
                return;
            }
            showDialogOpenDoor("连接中...");
            SDKCoreHelper.openLock(mMacCode, new OnProgressUpdateListener() { //注：填写后台输出的macCode
                @Override
                public void onProgressUpdate(String content) {
                    //只要狀態包含”成功”、”未检测”、”连接”、”通讯”字眼，表示操作成功，直至普通用戶手機APP自動關閉為止。
                    LogT.i("门锁数据交互状态："+content );

                    // The first "not detected" message (retryNum 0 → 1) closes the open dialog and
                    // shows a hint dialog; from the second one on (1 → 2), the open dialog stays
                    // and shows retry advice.
                    if (content.contains("未检测")) { //未检测到门锁

                        retryNum ++;
                        if (retryNum > 1) {
                            mOpenDoorDialog.setText("多次未检测到门锁，请尝试退出app后，重进门锁列表");
                        }else {

                            mOpenDoorDialog.dismiss();
                            HintDialog.creatDialog(R.layout.dialog_alert_2, getActivity(), "提 示", content).show();
                        }
                    } else {
                        // Other progress messages are matched by substring in this order, so a
                        // message containing several keywords takes the first match; messages that
                        // match none leave the text unchanged.
                        if (content.contains("通讯中")) {
                            mOpenDoorDialog.setText("开门中...");
                        } else if (content.contains("成功")) {
                            mOpenDoorDialog.setText("开门成功!");
                            dismissDelay();
                        } else if (content.contains("请唤醒锁体")) {
                            mOpenDoorDialog.setText("请唤醒锁体");
                        } else if (content.contains("超时")) {
                            mOpenDoorDialog.setText("超时，请重试");
                        }
                    }

                    // Every progress message is reported, with the "not detected" ones replaced by
                    // one fixed text.
                    if (content.contains("未检测")) {
                        httpOpenDoorRecord("未检测到门锁");
                    } else {
                        httpOpenDoorRecord(content);
                    }
                }

                @Override
                public void onSuccess(String content) {
                    // Shows the final text and reports the success; this path does not close the
                    // dialog.
                    LogT.i("开门完成:"+content);
                    mOpenDoorDialog.setText("锁已开！");
                    httpOpenDoorRecord("开门成功");
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    // Shows the error both as a toast and in the dialog, which stays open.
                    showToast("出错了：" + errorCode + "," + errorMsg);
                    mOpenDoorDialog.setText("出错了：" + errorCode + "," + errorMsg);
                    LogT.e("开门失败"+errorCode+"<--->"+errorMsg);
                    httpOpenDoorRecord("开门失败:"+errorCode+errorMsg);
                }
            });
        }
    }

    /**
     * Closes the shared dialog 2000 ms later; without a view, nothing is scheduled.
     */
    private void dismissDelay() {
        if (getView() != null) {
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mOpenDoorDialog != null) {
                        mOpenDoorDialog.dismiss();
                    }
                }
            }, 2000);
        }
    }

    @Override
    protected void dismissProgressDialog() {
        super.dismissProgressDialog();
        if (rlRefresh == null){
            showToast("数据异常，请退出app后重试");
            return;
        }
        rlRefresh.setRefreshing(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogT.i("requestCode:"+requestCode);
        // Code 4 re-runs initExternalPermissions, which checks every permission again before
        // logging in. The open-button code checks only the first result, the single fine-location
        // permission, and then retries the stored row. A denial marks the locks unactivated and
        // shows the permission dialog.
        if (requestCode == 4) {
            if (grantResults.length > 0 &&checkGrantResultsAllGranted(grantResults)) {
                LogT.i("允许定位权限");
                initExternalPermissions();
            } else {
                showSuccessTag(false);
                showPermissionDialog("开门功能");
            }

        } else if (requestCode == DOOR_LOCK_ACCESS_FINE_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openDoorLock();
            } else {
                showSuccessTag(false);
                showPermissionDialog("开门功能");
            }
        }
    }
}
