/*
 * Collects a name, an ID card number, a phone number and photos of both sides of the ID card, and
 * submits them for real-name certification. Tapping either photo records which side is being
 * chosen and starts the base class's permission and photo flow. When an upload returns, the
 * callback stores the server image id for that side and shows the local photo. Submit validates
 * every field in order. On a positive result it broadcasts a login refresh, returns RESULT_OK to
 * the caller and closes.
 */
package com.zenvotia.tenant.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.RealNameCertificationBean;
import com.zenvotia.tenant.bean.UploadImgBean;
import com.zenvotia.tenant.bean.eventbus.RefreshLoginEvent;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseUploadImgActivity;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.widget.MyCustomView02;
import com.ypy.eventbus.EventBus;

public class RealNameCertificationActivity extends BaseUploadImgActivity {

    @BindView(R.id.mcv_name)
    MyCustomView02 mMcvName;
    @BindView(R.id.mcv_id_card_number)
    MyCustomView02 mMcvIdCardNumber;
    @BindView(R.id.mcv_phone)
    MyCustomView02 mMcvPhone;
    @BindView(R.id.iv_id_card_front)
    ImageView mIvIdCardFront;
    @BindView(R.id.iv_id_card_back)
    ImageView mIvIdCardBack;

    /**
     * Which side the pending upload belongs to. It is set on tap and read in
     * httpUploadPhotoSuccessCallback, so tapping the other side before an upload returns sends
     * that result to the other side.
     */
    private boolean isIdCardFront;
    /**
     * Server id of the uploaded photo; 0 means nothing has been uploaded yet, and isCorrectData
     * rejects that.
     */
    private int idFrontPhotoId;
    private int idBackPhotoId;

    String permissionInfo;
    private final int SDK_PERMISSION_REQUEST = 127;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The phone field starts with the phone number stored for the current login.
        mMcvPhone.setValue(SPUtil.getTokenPhone());
    }

    public void httpCertification() {
        MyRetrofitHelper.httpCertification(mMcvName.getValue(),mMcvIdCardNumber.getValue(),
                mMcvPhone.getValue(),idFrontPhotoId, idBackPhotoId,new MyObserver<RealNameCertificationBean>(mContext) {
            @Override
            protected void onSuccess(RealNameCertificationBean bean) {
                // The server message is shown whether or not certification succeeded; on failure
                // the screen stays open so the user can correct the data.
                if (!TextUtils.isEmpty(bean.getResult_msg())) {
                    showToast(bean.getResult_msg());
                }
                if (bean.isResult()) {
                    EventBus.getDefault().post(new RefreshLoginEvent());
                    // SettingActivity starts this screen for a result and treats RESULT_OK as
                    // certified.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Checks in a fixed order and returns at the first failure with a single toast. The ID number
     * must be exactly 18 characters and the phone exactly 11, so a 15-character ID number fails
     * the second check even if the phone and photos are fine.
     */
    private boolean isCorrectData() {
        if (TextUtils.isEmpty(mMcvName.getValue())) {
            showToast("请填写姓名");
            return false;
        }

        if (TextUtils.isEmpty(mMcvIdCardNumber.getValue()) || mMcvIdCardNumber.getValue().length() != 18) {
            showToast("请填写正确的身份证号码");
            return false;
        }

        if (TextUtils.isEmpty(mMcvPhone.getValue()) || mMcvPhone.getValue().length() != 11) {
            showToast("请填写正确的手机号码");
            return false;
        }

        // The photo ids are checked only after all three text fields pass.
        if (idFrontPhotoId == 0) {
            showToast("请上传身份证正面照片");
            return false;
        }

        if (idBackPhotoId == 0) {
            showToast("请上传身份证反面照片");
            return false;
        }

        return true;
    }


    @Override
    @OnClick({R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card_front:
                isIdCardFront = true;
                initExternalPermissions();
                break;

            case R.id.iv_id_card_back:
                isIdCardFront = false;
                initExternalPermissions();
                break;
            case R.id.tv_submit:
                if (isCorrectData()) {
                    httpCertification();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void httpUploadPhotoSuccessCallback(UploadImgBean bean) {
        if (isIdCardFront) {
            idFrontPhotoId = bean.getId();
        } else {
            idBackPhotoId = bean.getId();
        }

        // photoPath comes from the base class. The same isIdCardFront value picks the image view,
        // so the stored id and the preview always refer to the same side.
        Glide.with(mContext).load(photoPath).into(isIdCardFront ? mIvIdCardFront : mIvIdCardBack);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_real_name_certification;
    }

    @Override
    public String setTitle() {
        return "实名认证";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }
}
