/*
 * Lets a tenant book a viewing of a room. The room details arrive as intent extras, and the phone
 * field is prefilled from stored data. The user fills in name, sex, a viewing time and an optional
 * remark. Tapping the time row opens a lazily built date-and-time dialog that writes a future time
 * string into that row. Tapping apply runs isCorrectData and only then httpBookToSee, which sends
 * every field plus the intent extras in one request and closes the screen when the server reports
 * success.
 */
package com.zenvotia.tenant.ui.activity.reservation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.base.BaseEmptyBean;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.utils.TimeUtils;
import com.zenvotia.tenant.widget.MyCustomView01;
import com.zenvotia.tenant.widget.MyCustomViewSwitch;
import com.zenvotia.tenant.widget.MyWindowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc: 预约看房
 */
public class BookToSeeActivity extends BaseTitleActivity {

    @BindView(R.id.mcv_name)
    MyCustomView01 mMcvName;
    @BindView(R.id.mcv_sex)
    MyCustomViewSwitch mMcvSex;
    @BindView(R.id.mcv_phone)
    MyCustomView01 mMcvPhone;
    @BindView(R.id.mcv_booking_time)
    MyCustomView01 mMcvBookingTime;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    /**
     * Built on the first showDialog call and then reused, so the pickers keep their last values
     * between openings.
     */
    private MyWindowDialog myWindowDialog;
    private String roomId;
    private String ownerUserId;
    private String address;
    private String houseType;
    private String roomType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate relies on the layout already being in place, so that each
        // required view lookup finds its field.
        ButterKnife.bind(this);
        roomId = getIntent().getStringExtra("room_id");
        ownerUserId = getIntent().getStringExtra("owner_user_id");
        // The extra named server is kept as roomType and sent back under the same key in
        // httpBookToSee; a missing extra stays null and goes into the request map as null.
        roomType = getIntent().getStringExtra("server");
        address = getIntent().getStringExtra("address");
        houseType = getIntent().getStringExtra("house_type");

        mMcvPhone.setValue(SPUtil.getTokenPhone());
        initView();
    }

    private void initView() {
        mEtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200, e.g. a remark of 15 characters gives 15/200.
                mTvCount.setText(s.length() + "/200");
            }
        });
    }

    @Override
    public String setTvBackTitle() {
        return "房源详情";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_book_to_see;
    }

    @Override
    public String setTitle() {
        return "预约看房";
    }

    @Override
    public void onClick(View v) {
        // Only the booking-time row and the apply button are handled; clicks on any other view
        // fall through with no action.
        switch (v.getId()) {
            case R.id.mcv_booking_time:
                showDialog();
                break;
            case R.id.tv_apply:
                if (isCorrectData()) {
                    httpBookToSee();
                }
                break;
        }
    }

    /**
     * Left-pads a value below 10 with one zero, e.g. 7 becomes 07 and 12 stays 12; it is used for
     * month, day, hour and minute alike, not just months.
     */
    private String getCorrectDate(int month) {
        if (month < 10) {
            return "0" + month;
        } else {
            return month + "";
        }
    }

    private void showDialog() {
        if (myWindowDialog == null) {
            myWindowDialog = new MyWindowDialog(mContext, 0.8f, 0.9f);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_picker_layout, null);
            myWindowDialog.setContentView(view);

            DatePicker datePicker = view.findViewById(R.id.date_picker);
            TimePicker timePicker = view.findViewById(R.id.time_picker);
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myWindowDialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds yyyy-MM-dd HH:mm. DatePicker months start at 0, so month index 2 plus
                    // 1 is padded to 03, and hours run 0 to 23 because the picker is set to
                    // 24-hour view below.
                    String date = datePicker.getYear() + "-" +
                            getCorrectDate(datePicker.getMonth() + 1) + "-" +
                            getCorrectDate(datePicker.getDayOfMonth()) + " " +
                            getCorrectDate(timePicker.getCurrentHour()) + ":" +
                            getCorrectDate(timePicker.getCurrentMinute());
                    // A time that TimeUtils does not report as after now keeps the dialog open and
                    // leaves the row's previous value unchanged.
                    if (!TimeUtils.isAfterNowTime(date)) {
                        showToast("不能小于当前时间");
                        return;
                    }
                    mMcvBookingTime.setValue(date);
                    myWindowDialog.dismiss();

                }
            });
            // These settings run once, when the dialog is first built. Blocking descendant focus
            // keeps the picker's inner fields from taking focus, so values change by scrolling
            // rather than typing.
            timePicker.setIs24HourView(true);
            timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        }
        myWindowDialog.show();

    }

    /**
     * Checks name, phone and time in that order and stops with a toast at the first empty one; sex
     * and remark are never required.
     */
    private boolean isCorrectData() {
        if (TextUtils.isEmpty(mMcvName.getValue())) {
            showToast("请填写姓名");
            return false;
        }
        if (TextUtils.isEmpty(mMcvPhone.getValue())) {
            showToast("请填写联系方式");
            return false;
        }
        if (TextUtils.isEmpty(mMcvBookingTime.getValue())) {
            showToast("请选择看房时间");
            return false;
        }
        return true;
    }

    public void httpBookToSee() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", mMcvName.getValue());
        // A checked switch maps to male, an unchecked one to female.
        map.put("sex", mMcvSex.isChecked() ? "male" : "female");
        map.put("phone", mMcvPhone.getValue());
        map.put("book_time", mMcvBookingTime.getValue());
        map.put("comments", mEtRemark.getText().toString());
        map.put("room_id", roomId);
        map.put("owner_user_id", ownerUserId);

        map.put("house_type", houseType);
        map.put("address", address);
        map.put("server", roomType);

        LogT.i("接口参数:" + new Gson().toJson(map));
        MyRetrofitHelper.httpBookToSee(map, new MyObserver<BaseEmptyBean>(mContext) {
            @Override
            protected void onSuccess(BaseEmptyBean baseEmptyBean) {
                // A delivered response is not enough on its own: the body's status flag decides
                // between closing the screen and showing the server's message.
                if (baseEmptyBean.isStatus()) {
                    showToast("预约成功");
                    finish();
                } else {
                    showToast("数据异常：" + baseEmptyBean.getMsg());
                }
            }
        });
    }
}
