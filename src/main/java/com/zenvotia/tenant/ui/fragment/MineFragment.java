/*
 * Shows the tenant's personal center: a greeting built from the stored phone or nickname, a
 * real-name certification badge, and entries that open feature screens. Certification comes from
 * the SPUtil flag first, and from the user-info HTTP call only while that flag is false; the
 * server's answer is written back to SPUtil. The fields isCertify and isUpdateUserInfo are shared
 * by the visibility hook, the RefreshLoginEvent handler and the settings entry, which passes both
 * to SettingActivity. EventBus registration in onViewCreated is paired with unregistration in
 * onDestroyView, so login events reach onEventMainThread only while the views exist.
 */
package com.zenvotia.tenant.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.MyUserInfoBean;
import com.zenvotia.tenant.bean.eventbus.RefreshLoginEvent;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.AboutUsActivity;
import com.zenvotia.tenant.ui.activity.LoginActivity;
import com.zenvotia.tenant.ui.activity.OnlinePayActivity;
import com.zenvotia.tenant.ui.activity.contract.MyContractListActivity;
import com.zenvotia.tenant.ui.activity.door.DoorLockListActivity;
import com.zenvotia.tenant.ui.activity.meter.MeterListActivity;
import com.zenvotia.tenant.ui.activity.reservation.MyReservationListActivity;
import com.zenvotia.tenant.ui.activity.service.ServiceListActivity;
import com.zenvotia.tenant.ui.activity.setting.SettingActivity;
import com.zenvotia.tenant.ui.fragment.base.BaseFragment;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.utils.TextUtil;
import com.zenvotia.tenant.utils.ViewUtil;
import com.zenvotia.tenant.widget.MyCheckedTextView;
import com.zenvotia.tenant.widget.dialog.MyAlertDialog;
import com.ypy.eventbus.EventBus;

/**
 * Description：个人中心<br>
 */
public class MineFragment extends BaseFragment {


    //布局内控件=================================================================================================================================
    private TextView tvPhone;//昵称 电话
    /**
     * Set VISIBLE when either the stored flag or the server reports certification, and set GONE
     * when a server response says the user is not certified.
     */
    private MyCheckedTextView mTvRealNameCertification;//已经实名认证 TextView
    //Data=======================================================================================================================================
    private boolean isCertify;//是否实名认证
    /**
     * Becomes true when httpUserInfo either takes the stored certified branch or gets any
     * successful response, even one without page_info. It is reset to false on a login refresh.
     */
    private boolean isUpdateUserInfo;//是否更新过用户信息-是否实名认证


    /**
     * 重写 设置当前Fragment是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // tvPhone is assigned only in findViews, so this null check skips the query when
        // visibility changes before onViewCreated has run. Once isCertify is true, showing the
        // page again makes no further request.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && tvPhone != null) {
            if (!isCertify) {//还没有实名认证
                httpUserInfo();
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册广播
        EventBus.getDefault().register(this);
        // findViews must run before initNickName, because initNickName writes into tvPhone.
        findViews(view);
        initNickName();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onViewCreated. Without it, EventBus would keep this
        // fragment as a subscriber after its views are destroyed.
        super.onDestroyView();
        //销毁广播
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListener() {

    }

    private void findViews(View view) {
        //个人布局
        tvPhone = view.findViewById(R.id.tvPhone);
        mTvRealNameCertification = view.findViewById(R.id.mTvRealNameCertification);
    }

    /**
     * 初始化顯示名稱
     */
    private void initNickName() {
        // Three outcomes. An empty token phone shows the guest text. A phone with an empty
        // nickname shows the masked phone, for example "13800001111" becomes "138****1111，欢迎回家".
        // Otherwise the nickname, passed through TextUtil.resetShowNickName, is followed by the
        // same greeting.
        if (tvPhone != null) {
            if (SPUtil.getTokenPhone().isEmpty()) {
                tvPhone.setText("游客身份");
            } else {
                LogT.i(" SPUtil.getNickname()：" + SPUtil.getNickname());
                if (TextUtils.isEmpty(SPUtil.getNickname())) {
                    tvPhone.setText(showPhone(SPUtil.getTokenPhone()) + "，欢迎回家");
                } else {
                    tvPhone.setText(TextUtil.resetShowNickName(SPUtil.getNickname()) + "，欢迎回家");
                }
            }
        }
    }

    /**
     * @param phone 手机号
     * @return 中间四位用 **** 遮盖的手机号，非11位时原样返回
     */
    private String showPhone(String phone) {//显示成 前三位****后四位
        // Masks only an exact 11-character value: the first three and last four characters are
        // kept and the middle four are replaced by ****. Any other length, such as "12345", is
        // returned unchanged.
        String head = "";
        String footer = "";
        if (phone.length() == 11) {//手机号是11位
            head = phone.substring(0, 3);
            // substring(7, 11) takes characters 7 to 10, so the masked span is characters 3 to 6.
            footer = phone.substring(7, 11);
            phone = head + "****" + footer;
        }
        return phone;
    }


    /**
     * 登陆成功 退出登陆 后 刷新 状态
     */
    public void onEventMainThread(RefreshLoginEvent refreshLoginEvent) {
        // A non-null event first shows its title. A login or logout event (not a nickname edit)
        // clears both flags and re-queries certification. A null event only re-queries. In every
        // path initNickName runs last and rewrites tvPhone from the stored phone and nickname.
        if (refreshLoginEvent != null) {
            tvPhone.setText(refreshLoginEvent.getTitle());
            if (!refreshLoginEvent.isEditNickName()) {//是不是编辑昵称
                LogT.i("我的页面触发登录刷新个人信息:" + refreshLoginEvent);
                // Clearing the flags lets a newly signed-in account start unverified. httpUserInfo
                // sets them again from the stored flag or from the response.
                isCertify = false;
                isUpdateUserInfo = false;
                httpUserInfo();
            }
        } else {//已经登录情况下 触发 个人信息
            httpUserInfo();
        }
        initNickName();
    }

    /**
     * Description：用户信息http接口<br>
     */
    private void httpUserInfo() {
        // A stored true flag short-circuits the network call, so a certified user is never
        // re-queried here. Only the false case reaches the server.
        if (SPUtil.getRealNameCertification()) {
            mTvRealNameCertification.setVisibility(View.VISIBLE);
            isCertify = true;
            isUpdateUserInfo = true;
        } else {//未认证
            //3 查询用户信息
            MyRetrofitHelper.httpUserInfo(new MyObserver<MyUserInfoBean>(mContext) {
                @Override
                protected void onSuccess(MyUserInfoBean userInfoBean) {
                    // Marked as updated on any success, before page_info is checked. A response
                    // with a null page_info therefore leaves isCertify and the badge as they were.
                    isUpdateUserInfo = true;
                    if (userInfoBean.getPage_info() != null) {
                        if (userInfoBean.getPage_info().isAuthentification_user()) {//已经认证
                            isCertify = true;
                            mTvRealNameCertification.setVisibility(View.VISIBLE);
                            LogT.i("已经实名认证");
                            // Persisting true means every later httpUserInfo call takes the stored
                            // branch at the top.
                            SPUtil.putRealNameCertification(true);
                        } else {
                            isCertify = false;
                            mTvRealNameCertification.setVisibility(View.GONE);
                            // Storing false keeps the next call going to the server.
                            SPUtil.putRealNameCertification(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Description：拨打客服热线<br>
     */
    private void showServiceTelephoneDialog() {
        // The message reads the number from the service_telephone string resource, but the dial
        // intent uses its own literal tel: URI. ACTION_DIAL only opens the dialer with the number
        // filled in and does not place the call.
        new MyAlertDialog(mContext)
                .setMessage("是否拨打" + getResources().getString(R.string.service_telephone))
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
                        startActivity(dialIntent);
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * These ids are wired to this method with debounced listeners by MineFragment_ViewBinding, and
     * the switch below picks the action by view id.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_reservation, R.id.tv_contract, R.id.tv_bill, R.id.tv_service
            , R.id.iv_my_ammeter, R.id.iv_my_water_meter, R.id.iv_my_door_lock, R.id.tv_work_order
            , R.id.tv_bank_card, R.id.tv_settings, R.id.tv_about_us, R.id.tv_service_telephone})
    public void onViewClicked(View view) {
        // When ViewUtil.filterClickToClick returns true, the click is dropped before any
        // navigation.
        if (ViewUtil.filterClickToClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_reservation://预约看房
                // Each gated entry checks for a non-empty stored token phone. Without one it opens
                // LoginActivity and returns; with one it opens the feature screen.
                if (TextUtils.isEmpty(SPUtil.getTokenPhone())) {
                    startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                } else {
                    startActivity(new Intent(view.getContext(), MyReservationListActivity.class));
                }
                break;
            case R.id.tv_contract://我的合同
                if (TextUtils.isEmpty(SPUtil.getTokenPhone())) {
                    startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                } else {
                    startActivity(new Intent(view.getContext(), MyContractListActivity.class));
                }
                break;
            case R.id.tv_bill://在线支付
                if (TextUtils.isEmpty(SPUtil.getTokenPhone())) {
                    startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                } else {
                    startActivity(new Intent(view.getContext(), OnlinePayActivity.class));
                }
                break;
            case R.id.tv_service://服务反馈
                if (TextUtils.isEmpty(SPUtil.getTokenPhone())) {
                    startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                } else {
                    startActivity(new Intent(view.getContext(), ServiceListActivity.class));
                }
                break;
            case R.id.iv_my_ammeter://我的电表
                if (TextUtils.isEmpty(SPUtil.getTokenPhone())) {
                    startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                } else {
                    startActivity(new Intent(view.getContext(), MeterListActivity.class));
                }
                break;
            case R.id.iv_my_water_meter://我的水表
                if (TextUtils.isEmpty(SPUtil.getTokenPhone())) {
                    startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                } else {
                    // Opens the same MeterListActivity as the electricity-meter entry; the
                    // isWaterMeter extra set to true is the only difference.
                    startActivity(new Intent(view.getContext(), MeterListActivity.class).putExtra("isWaterMeter", true));
                }
                break;
            case R.id.iv_my_door_lock://我的门锁
                if (TextUtils.isEmpty(SPUtil.getTokenPhone())) {
                    startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                } else {
                    startActivity(new Intent(mContext, DoorLockListActivity.class));
                }
                break;
            case R.id.tv_settings://更多设置
                if (TextUtils.isEmpty(SPUtil.getTokenPhone())) {
                    startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                } else {
                    // Passes the current certification flags so the settings screen gets them
                    // without another request. Their values depend on whether httpUserInfo has
                    // already completed.
                    startActivity(new Intent(view.getContext(), SettingActivity.class)
                            .putExtra("isCertify", isCertify)
                            .putExtra("isUpdateUserInfo", isUpdateUserInfo));
                }
                break;
            case R.id.tv_about_us://关于我们
                // About-us and the service telephone are the two entries that open without the
                // login check.
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.tv_service_telephone://联系客服
                showServiceTelephoneDialog();//拨打客服热线
                break;
        }

    }
}
