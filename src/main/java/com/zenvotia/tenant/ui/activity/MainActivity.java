/*
 * Hosts the four-tab home screen, checks for app updates and binds the push device id on the
 * server. onCreate builds a pager of four fragments, and onClick moves it between them as tab
 * buttons are pressed. EventBus delivers login and bind events to the onEventMainThread handlers,
 * which share the isBindDeviceId flag so a bind succeeds at most once until a login resets it. The
 * update check runs once per creation: a newer server version opens a dialog, and confirming it
 * starts a background download that installs the APK when done.
 */
package com.zenvotia.tenant.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ypy.eventbus.EventBus;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.VersionInfo;
import com.zenvotia.tenant.bean.eventbus.BindDeviceIdEvent;
import com.zenvotia.tenant.bean.eventbus.RefreshDoorLockEvent;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseActivity;
import com.zenvotia.tenant.ui.fragment.DoorFragment;
import com.zenvotia.tenant.ui.fragment.HouseFragment;
import com.zenvotia.tenant.ui.fragment.MineFragment;
import com.zenvotia.tenant.ui.fragment.WorkFragment;
import com.zenvotia.tenant.ui.fragment.base.BaseFragment;
import com.zenvotia.tenant.utils.AndroidUtil;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.MyDownloadManager;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.utils.statusbar.StatusBarUtils;
import com.zenvotia.tenant.widget.AutoRadioButton;
import com.zenvotia.tenant.widget.LooperViewPager;
import com.zenvotia.tenant.widget.dialog.MyAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    LooperViewPager view_pager;
    @BindView(R.id.btn_house)
    AutoRadioButton btn_house;
    @BindView(R.id.btn_work)
    AutoRadioButton btnWork;
    private HouseFragment mHouseFragment;

    private AutoRadioButton lastView;

    /**
     * Keys 0 to 3 are the pager positions, so the adapter can return get(position) directly and
     * size() as the page count.
     */
    private SparseArray<BaseFragment> mFragmentHashMap = new SparseArray<>();
    private FragmentPagerAdapter mAdapt;

    // 用于设备绑定状态，如果该值为false，并且devcieId不为空就去绑定设备
    private boolean isBindDeviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LogT.i("状态栏高度:" + AndroidUtil.getStatusBarHeight(mContext));

        ButterKnife.bind(this);
        // Must pair with the unregister in onDestroy; without it the onEventMainThread handlers
        // below never receive BindDeviceIdEvent or RefreshDoorLockEvent.
        EventBus.getDefault().register(this);

        initViewPager();


        // The work page is shown first, and onClick also uses a transparent bar for that page.
        setStatusBar(true);
        httpUpdateVersionZJ();
    }

    public void initViewPager() {
        mHouseFragment = new HouseFragment();
        mFragmentHashMap.put(0, new WorkFragment());
        mFragmentHashMap.put(1, mHouseFragment);
        mFragmentHashMap.put(2, new MineFragment());
        mFragmentHashMap.put(3, new DoorFragment());
        // getItem is only asked for positions below getCount, which is 4, and every one of them
        // has a key in the SparseArray.
        mAdapt = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentHashMap.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentHashMap.size();
            }
        };
        view_pager.enableScroll(false);
        view_pager.setAdapter(mAdapt);
        // Setting the limit to all four pages keeps every fragment alive, so mHouseFragment stays
        // attached when switchTwoPage or onBackPressed reach into it from another tab.
        view_pager.setOffscreenPageLimit(mFragmentHashMap.size());
        lastView = btnWork;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On API levels below 23 this does nothing and the bar keeps its current color.
     */
    private void setStatusBar(boolean isTransparent) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (isTransparent) {
                StatusBarUtils.setStatusBarColor(MainActivity.this, R.color.transparent);
            } else {
                StatusBarUtils.setStatusBarColor(MainActivity.this, R.color.white_FFFFFF);
            }
        }
    }

    public void switchTwoPage() {
        switchTwoPage(null);
    }

    /**
     * A null or empty keyword leaves the house fragment's current search as it is. Checking the
     * button and then firing its click listener sends the page change through the same path a tap
     * would take.
     */
    public void switchTwoPage(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            mHouseFragment.resetKeyword(keyword);
        }
        btn_house.setChecked(true);
        findViewById(R.id.btn_house).callOnClick();
    }

    /**
     * Starts at 0, so the first back press is always far more than 2000 ms after it and only shows
     * the toast.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // An open popup in the house fragment takes the back press first, and the exit timer is
        // not touched.
        if (mHouseFragment.currentPopupWindow != null
                && mHouseFragment.currentPopupWindow.isShowing()) {
            mHouseFragment.currentPopupWindow.dismiss();
            return;
        }

        // Example: a press at t=5000 stores 5000, and a second press at 6500 gives 1500 < 2000 and
        // finishes; a second press at 7500 gives 2500 and restarts the window instead.
        if (System.currentTimeMillis() - firstTime < 2000) {
            finish();
        } else {
            showToast("再按一次返回键退出");
            firstTime = System.currentTimeMillis();
        }
    }

    /**
     * 重置isBindDeviceId
     */
    public void onEventMainThread(RefreshDoorLockEvent eventBus) {
        LogT.i(" 用户登录了，重新绑定设备");
        isBindDeviceId = false;
        // Clearing the flag before the direct call makes the bind below run again even if an
        // earlier bind succeeded.
        onEventMainThread(new BindDeviceIdEvent());
    }

    /**
     * 绑定设备
     */
    public void onEventMainThread(BindDeviceIdEvent eventBus) {
        LogT.i("isBindDeviceId:" + isBindDeviceId);
        // Once a bind has succeeded, later events do nothing until RefreshDoorLockEvent clears the
        // flag.
        if (isBindDeviceId) return;

        //注意！需要先判断deviceId和tokenPhone是否为空
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        String tokenPhone = SPUtil.getTokenPhone();
        LogT.i("deviceId:" + deviceId + ", tokenPhone:" + tokenPhone);
        // With no push device id or no stored phone yet, nothing is sent and the flag stays false,
        // so a later event can try again.
        if (eventBus == null || TextUtils.isEmpty(deviceId)
                || TextUtils.isEmpty(tokenPhone)) return;

        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("device_type", "Android");
        map.put("phone", tokenPhone);
        // The flag is set only in onSuccess, so a failed request leaves it false and the next
        // event retries the bind.
        MyRetrofitHelper.httpWorkOrderBindDeviceId(map, new MyObserver() {
            @Override
            protected void onSuccess(Object object) {
                // 绑定设备成功
                isBindDeviceId = true;
                LogT.i("绑定设备成功:" + deviceId);
            }

            @Override
            protected void onError(String code, String message) {
                LogT.e("绑定设备失败，" + message);
            }
        });
    }

    /**
     * 将版本号 1.8.5 转换为 10805
     */
    private int versionNum(String version) {
        if (TextUtils.isEmpty(version)) return -1;
        String[] ss = version.split("\\.");
        if (ss.length > 2) {
            return Integer.parseInt(ss[0]) * 10000 + Integer.parseInt(ss[1]) * 100
                    + Integer.parseInt(ss[2]);
        }
        return -1;
    }

    /**
     * 显示升级弹窗
     */
    private void showDialogUpdate(final String url, String detail, boolean isForceUpdate) {
        // A forced update makes the dialog non-cancelable, and its negative button finishes the
        // activity; otherwise the negative button only closes the dialog.
        new MyAlertDialog(mContext)
                .setTitle(isForceUpdate ? "发现新版本，需升级才能使用" : "发现新版本，是否升级？")
                .setMessage(detail, Gravity.START)
                .setMyCancelable(!isForceUpdate)
                .setPositiveButton("升级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpDownloadFile(url);
                    }
                })
                .setNegativeButton(isForceUpdate ? "退出" : "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isForceUpdate) {
                            finish();
                        }
                    }
                })
                .show();
    }

    /**
     * 检查升级新版本
     */
    private void httpUpdateVersionZJ() {
        MyRetrofitHelper.httpUpdateVersionZJ(new MyObserver<VersionInfo>() {
            @Override
            protected void onSuccess(VersionInfo bean) {
                if (bean == null) return;
                if (TextUtils.isEmpty(bean.getDownload_url())) return;
                // 已是最新版本时不提示
                if (versionNum(bean.getVersion()) <= versionNum(AndroidUtil.getVersionName())) return;
                int newTipNum = bean.getUpdate_status();
                // update_status 为 2 时强制升级
                showDialogUpdate(bean.getDownload_url(), bean.getDetail(), newTipNum == 2);
            }

            @Override
            public void onError(Throwable e) {
                // 请求失败时重置升级提示次数
                SPUtil.putUpdateVersionTipNum(0);
                super.onError(e);
            }
        });
    }

    /**
     * 下载安装包
     */
    private void httpDownloadFile(String url) {
        // The listener must be set before download() runs so that onPrepare, onSuccess and
        // onFailed reach this screen.
        final MyDownloadManager myDownloadManager = new MyDownloadManager(mContext, url);
        myDownloadManager.setListener(new MyDownloadManager.MyDownloadManagerListener() {
            @Override
            public void onPrepare() {
                showToast("已切换到后台下载");
            }

            @Override
            public void onSuccess(String filePath) {
                LogT.i("下载:" + filePath);
                // The installer is started with the path the download manager reports.
                myDownloadManager.installAPK(filePath);
            }

            @Override
            public void onFailed(Throwable e) {
                showToast("下载失败");
            }
        }).download();
    }

    public void onClick(View view) {
        // Work (0) and settings (2) use a transparent status bar, house (1) and door (3) a white
        // one; any other id leaves the page and bar unchanged.
        switch (view.getId()) {
            case R.id.btn_work:
                view_pager.setCurrentItem(0);
                lastView = (AutoRadioButton) view;
                setStatusBar(true);
                break;
            case R.id.btn_house:
                view_pager.setCurrentItem(1);
                lastView = (AutoRadioButton) view;
                setStatusBar(false);
                break;
            case R.id.btn_setting:
                view_pager.setCurrentItem(2);
                lastView = (AutoRadioButton) view;
                setStatusBar(true);
                break;
            case R.id.btn_door:
                view_pager.setCurrentItem(3);
                lastView = (AutoRadioButton) view;
                setStatusBar(false);
                break;
        }
    }
}
