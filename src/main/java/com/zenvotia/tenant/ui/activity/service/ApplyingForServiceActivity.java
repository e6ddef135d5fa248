/*
 * Collects a service request: room, service type, description, contact phone, a date range, a
 * daily time window and optional photos, then posts it to the server. On creation, the date and
 * time chips and the photo grid are set up, and the room and type lists are fetched; the two
 * spinner popups exist only after that fetch succeeds. Preset chips fill the date and time text
 * views directly, while each chip's "other" choice unlocks a single shared picker dialog. Fields
 * `isDate` and `isStart` tell that dialog which view to fill. Submitting runs `isCorrectData`
 * before `httpServiceApplication`, which posts a refresh event and finishes on success.
 */
package com.zenvotia.tenant.ui.activity.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.ServiceDateAdapter;
import com.zenvotia.tenant.adapter.ServiceDetailPhotoAdapter;
import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.ConditionBean;
import com.zenvotia.tenant.bean.ServiceRoomsAndTypesBean;
import com.zenvotia.tenant.bean.UploadImgBean;
import com.zenvotia.tenant.bean.eventbus.RefreshListEvent;
import com.zenvotia.tenant.bean.viewmodel.ServiceDateViewModel;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseUploadImgActivity;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.SPUtil;
import com.zenvotia.tenant.utils.TimeUtils;
import com.zenvotia.tenant.utils.ViewUtil;
import com.zenvotia.tenant.widget.MyCheckedPopupWindow;
import com.zenvotia.tenant.widget.MyCustomView02;
import com.zenvotia.tenant.widget.MyWindowDialog;
import com.zenvotia.tenant.widget.SpinnerPopupWindow;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyingForServiceActivity extends BaseUploadImgActivity {

    @BindView(R.id.mcv_room)
    MyCustomView02 mMcvRoom;
    @BindView(R.id.mcv_type)
    MyCustomView02 mMcvType;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.mcv_phone)
    MyCustomView02 mMcvPhone;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.mcv_content)
    MyCustomView02 mMcvContent;
    @BindView(R.id.recycler_view_date)
    RecyclerView mRecyclerViewDate;
    @BindView(R.id.recycler_view_time)
    RecyclerView mRecyclerViewTime;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    /**
     * Photo grid adapter; its last item is the add-photo placeholder, and uploaded images are
     * inserted in front of it.
     */
    private ServiceDetailPhotoAdapter mAdapter;
    private SpinnerPopupWindow mRoomsPopWindow;
    private SpinnerPopupWindow mTypesPopWindow;

    /**
     * Set by the date and time chip listeners; while false, clicks on the matching text views are
     * ignored, so only preset values can fill them.
     */
    private boolean isOtherDate;
    private boolean isOtherTime;

    private MyWindowDialog myWindowDialog;
    /**
     * Mode flags written by `onViewClicked` just before `showDialog`; the confirm handler reads
     * them to pick the picker and the target view.
     */
    private boolean isDate;
    private boolean isStart;
    /**
     * Created once, together with `myWindowDialog`, the first time the dialog is shown, and reused
     * afterwards, so picker values carry over between openings.
     */
    private TimePicker timePicker;
    private DatePicker datePicker;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_applying_for_service;
    }

    @Override
    public String setTitle() {
        return "申请服务";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view is touched below; until then the `@BindView` fields are
        // null.
        ButterKnife.bind(this);

        // Pre-fills the contact phone from stored preferences; the user can still change it.
        mMcvPhone.setValue(SPUtil.getTokenPhone());

        // The chips are set up before the network call, so date and time can be chosen while rooms
        // and types are still loading.
        initRecyclerViewDate();
        initRecyclerViewTime();

        initRecyclerView();

        httpServiceRoomsAndTypes();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new ServiceDetailPhotoAdapter(mContext);
        // Seeds the single placeholder item; `httpUploadPhotoSuccessCallback` inserts at index 0,
        // which keeps this item last.
        mAdapter.getItems().add(new UploadImgBean(true));
        mAdapter.setOnItemClickListener(new BasicBindingAdapter.OnItemClickListener<UploadImgBean>() {
            @Override
            public void onItemClick(UploadImgBean model, int position) {
                // Only the last position, the placeholder, starts the photo flow; taps on uploaded
                // photos do nothing here.
                if (position == mAdapter.getItemCount() - 1) {
                    initExternalPermissions();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRecyclerViewDate() {
        Calendar calendar = Calendar.getInstance();
        final String today = TimeUtils.getDateyyyyMMdd(calendar.getTimeInMillis());
        // Each step adds 24 hours to the same calendar, giving tomorrow and then the day after as
        // yyyy-MM-dd strings.
        calendar.add(Calendar.HOUR, 24);
        final String tomorrow = TimeUtils.getDateyyyyMMdd(calendar.getTimeInMillis());
        calendar.add(Calendar.HOUR, 24);
        final String afterTomorrow = TimeUtils.getDateyyyyMMdd(calendar.getTimeInMillis());

        mRecyclerViewDate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,
                false));
        ServiceDateAdapter adapter = new ServiceDateAdapter(this);
        // Each preset day uses one date as both start and end, so choosing it fills both date
        // views with that day.
        adapter.getItems().add(new ServiceDateViewModel("今天", today, today));
        adapter.getItems().add(new ServiceDateViewModel("明天", tomorrow, tomorrow));
        adapter.getItems().add(new ServiceDateViewModel("后天", afterTomorrow, afterTomorrow));
        adapter.getItems().add(new ServiceDateViewModel("其他", ServiceDateViewModel.OTHER));
        adapter.setOnItemCheckedListener(model -> {
            // The other choice only sets hints and does not clear the text, so an earlier preset
            // date stays shown until the picker replaces it.
            if (model.getType() == ServiceDateViewModel.OTHER) {
                isOtherDate = true;
                mTvStartDate.setHint("开始日期");
                mTvEndDate.setHint(getString(R.string.end_date));
            } else {
                isOtherDate = false;
                mTvStartDate.setText(model.getStartTime());
                mTvEndDate.setText(model.getEndTime());
            }
        });
        mRecyclerViewDate.setAdapter(adapter);
    }

    private void initRecyclerViewTime() {
        mRecyclerViewTime.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,
                false));
        ServiceDateAdapter adapter = new ServiceDateAdapter(this);
        // Preset windows are start and end strings copied straight into the time views, e.g. 8:00
        // and 12:00, which later become the service time 8:00~12:00.
        adapter.getItems().add(new ServiceDateViewModel("上午", "8:00", "12:00"));
        adapter.getItems().add(new ServiceDateViewModel("下午", "13:00", "18:00"));
        adapter.getItems().add(new ServiceDateViewModel("全天", "8:00", "18:00"));
        adapter.getItems().add(new ServiceDateViewModel("其他", ServiceDateViewModel.OTHER));
        adapter.setOnItemCheckedListener(model -> {
            if (model.getType() == ServiceDateViewModel.OTHER) {
                // Unlocks the time views for the picker dialog; any earlier preset text stays
                // until replaced.
                isOtherTime = true;
                mTvStartTime.setHint("开始时间");
                mTvEndTime.setHint(getString(R.string.end_time));
            } else {
                isOtherTime = false;
                mTvStartTime.setText(model.getStartTime());
                mTvEndTime.setText(model.getEndTime());
            }
        });
        mRecyclerViewTime.setAdapter(adapter);
    }

    private void initRoomsPopWindow(List<ServiceRoomsAndTypesBean.RoomListBean> roomList) {
        mRoomsPopWindow = new SpinnerPopupWindow(mContext);
        List<ConditionBean> values = new ArrayList<>();
        // Each room becomes a `ConditionBean` whose first argument is the contract id as a string
        // and whose second is the room location shown to the user.
        for (int i = 0; i < roomList.size(); i++) {
            values.add(new ConditionBean("" + roomList.get(i).getContract_id(), roomList.get(i)
                    .getRoom_location()));
        }
        mRoomsPopWindow.setData(values);
        mRoomsPopWindow.setOnCheckedListener(new MyCheckedPopupWindow.OnCheckedListener() {
            @Override
            public void checked(ConditionBean model) {
                // Only the displayed text is updated here; `httpServiceApplication` reads the
                // chosen id back from `getSelectedData()`.
                mMcvRoom.setValue(model.getValue());
            }
        });
    }

    private void initTypesPopWindow(List<ServiceRoomsAndTypesBean.TicketTypeListBean> ticketTypeList) {
        mTypesPopWindow = new SpinnerPopupWindow(mContext);

        List<ConditionBean> values = new ArrayList<>();
        for (int i = 0; i < ticketTypeList.size(); i++) {
            // Same pattern as rooms: the type code as a string, then the type name for display.
            values.add(new ConditionBean("" + ticketTypeList.get(i).getCode(), ticketTypeList.get
                    (i).getName()));
        }
        mTypesPopWindow.setData(values);
        mTypesPopWindow.setOnCheckedListener(new MyCheckedPopupWindow.OnCheckedListener() {
            @Override
            public void checked(ConditionBean model) {
                mMcvType.setValue(model.getValue());
            }
        });
    }

    /**
     * Pads a single digit to two characters: 5 becomes "05", while 12 stays "12". Used for month,
     * day, hour and minute.
     */
    private String getCorrectDate(int date) {
        if (date < 10) {
            return "0" + date;
        }
        return "" + date;
    }

    private void showDialog() {
        LogT.i("isDate:" + isDate + ", isStart:" + isStart);
        // The dialog and its listeners are built only on first use; later calls skip to toggling
        // which picker is visible.
        if (myWindowDialog == null) {
            myWindowDialog = new MyWindowDialog(mContext, 0.8f, 0.6f);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_picker_layout, null);
            myWindowDialog.setContentView(view);
            datePicker = view.findViewById(R.id.date_picker);
            timePicker = view.findViewById(R.id.time_picker);
            // 取消
            view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> myWindowDialog.dismiss());
            // 确定
            view.findViewById(R.id.tv_confirm).setOnClickListener((v) -> {
                // Hour and minute are padded, so 9:05 becomes "09:05" in the 24-hour view set
                // below.
                String timeSb = getCorrectDate(timePicker.getCurrentHour()) + ":" + getCorrectDate
                        (timePicker.getCurrentMinute());

                // DatePicker months start at 0, hence the +1: March 7, 2024 gives "2024-03-07
                // 09:05", and `substring(0, 10)` later keeps just "2024-03-07".
                String date = datePicker.getYear() + "-" + getCorrectDate((datePicker.getMonth() +
                        1)) + "-" + getCorrectDate(datePicker.getDayOfMonth()) + " " + timeSb;
                LogT.i("date:" + date);
                // In date mode only the day part is compared with today, so the hidden time
                // picker's value does not matter.
                if (isDate) {
                    String today = TimeUtils.getDateyyyyMMdd(System.currentTimeMillis());
                    if (TimeUtils.getDateTimeyyyyMMdd(date.substring(0, 10)) < TimeUtils
                            .getDateTimeyyyyMMdd(today)) {
                        // An early return leaves the dialog open so the user can pick again.
                        showToast("不能小于当前时间");
                        return;
                    }

                    // The start-date comparison runs only when the end date is being set and a
                    // start date is present.
                    if (!isStart && !TextUtils.isEmpty(mTvStartDate.getText())) {
                        if (TimeUtils.getDateFromString(date) < TimeUtils.getDateTimeyyyyMMdd(mTvStartDate.getText()
                                .toString())) {
                            showToast("不能小于开始日期");
                            return;
                        }
                    }

                    // Only the date part is written, without the time picker's value, matching the
                    // yyyy-MM-dd text that the preset date chips use.
                    if (isStart) {
                        mTvStartDate.setText(datePicker.getYear() + "-" + getCorrectDate((datePicker
                                .getMonth() + 1)) + "-" + getCorrectDate(datePicker
                                .getDayOfMonth()));
                    } else {
                        mTvEndDate.setText(datePicker.getYear() + "-" + getCorrectDate
                                ((datePicker.getMonth() + 1)) + "-" + getCorrectDate(datePicker
                                .getDayOfMonth()));
                    }
                } else {
                    // The start-time comparison runs only when the end time is being set and a
                    // start time is present.
                    if (!isStart && !TextUtils.isEmpty(mTvStartTime.getText())) {
                        // Both sides are compared as HH:mm values through
                        // `TimeUtils.getDateTimeHHmm`, e.g. a start of 13:00 rejects an end of
                        // 12:30 and keeps the dialog open.
                        if (TimeUtils.getDateTimeHHmm(timeSb) < TimeUtils.getDateTimeHHmm
                                (mTvStartTime.getText().toString())) {
                            showToast("不能小于开始时间");
                            return;
                        }
                    }

                    // Setting the start time does not check it against an existing end time; only
                    // the end side is compared.
                    if (isStart) {
                        mTvStartTime.setText(getCorrectDate(timePicker.getCurrentHour()) + ":" +
                                getCorrectDate(timePicker.getCurrentMinute()));
                    } else {
                        mTvEndTime.setText(getCorrectDate(timePicker.getCurrentHour()) + ":" +
                                getCorrectDate(timePicker.getCurrentMinute()));
                    }
                }
                // Reached only after every check passes and a view has been filled; each rejection
                // returned earlier with the dialog still showing.
                myWindowDialog.dismiss();
            });
            // The 24-hour view matches the HH:mm strings built above and stored by the presets.
            timePicker.setIs24HourView(true);
            // Keeps the picker's inner fields from taking focus, so values are changed through the
            // picker controls rather than typed in.
            timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        }
        // Runs on every show, because one dialog serves both modes and the last mode's visibility
        // would otherwise remain.
        if (isDate) {
            timePicker.setVisibility(View.GONE);
            datePicker.setVisibility(View.VISIBLE);
        } else {
            timePicker.setVisibility(View.VISIBLE);
            datePicker.setVisibility(View.GONE);
        }

        myWindowDialog.show();
    }

    public void httpServiceRoomsAndTypes() {
        MyRetrofitHelper.httpServiceRoomsAndTypes(new MyObserver<ServiceRoomsAndTypesBean>(mContext) {
            @Override
            protected void onSuccess(ServiceRoomsAndTypesBean bean) {

                // Popups are built before any selection is set, since `setSelectedData` below is
                // called on them.
                initRoomsPopWindow(bean.getRoom_list());
                initTypesPopWindow(bean.getTicket_type_list());

                // Selecting the first room by default means `isCorrectData` only reports a missing
                // room when the list is empty.
                if (!bean.getRoom_list().isEmpty()) {
                    mMcvRoom.setValue(bean.getRoom_list().get(0).getRoom_location());
                    mRoomsPopWindow.setSelectedData(new ConditionBean("" + bean.getRoom_list().get(0)
                            .getContract_id(), bean.getRoom_list().get(0).getRoom_location()));
                }

                // Type selection follows the same rule: the first entry is preselected, and the
                // check fails only on an empty list.
                if (!bean.getTicket_type_list().isEmpty()) {
                    mMcvType.setValue(bean.getTicket_type_list().get(0).getName());
                    mTypesPopWindow.setSelectedData(new ConditionBean("" + bean.getTicket_type_list
                            ().get(0).getCode(), bean.getTicket_type_list().get(0).getName()));
                }
            }
        });
    }

    public void httpServiceApplication() {
        Map<String, Object> params = new HashMap<>();
        // Both values come from `getName()` of the selected entries, whose first constructor
        // argument was the contract id or type code; callers must run `isCorrectData` first so
        // these are not null.
        params.put("contract_id", mRoomsPopWindow.getSelectedData().getName());
        params.put("ticket_type", mTypesPopWindow.getSelectedData().getName());
        params.put("service_description", mEtRemark.getText().toString());
        params.put("actual_phone", mMcvPhone.getValue());
        params.put("service_start_date", mTvStartDate.getText().toString());//服务开始日期
        params.put("service_end_date", mTvEndDate.getText().toString());//服务结束日期
        // Joins the two time views with "~", e.g. "13:00~18:00".
        params.put("service_time", mTvStartTime.getText().toString() + "~" + mTvEndTime.getText
                ().toString());//服务时间
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mAdapter.getItems().size(); i++) {
            // Skips items that report `isEmpty()`, which the code uses to leave out the
            // placeholder before joining photo URLs.
            if (mAdapter.getItems().get(i).isEmpty()) {
                continue;
            }
            stringBuilder.append(mAdapter.getItems().get(i).getUrl()).append(",");
        }
        // Drops the trailing comma: "a,b," becomes "a,b". With no photos the builder is empty and
        // the key is left out of the request.
        if (stringBuilder.length() > 1) {
            params.put("service_pic_url", stringBuilder.substring(0, stringBuilder.length() - 1));
        }

        Gson gson = new Gson();
        LogT.i("接口参数:" + gson.toJson(params));

        MyRetrofitHelper.httpServiceApplication(params, new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object result) {
                showToast("申请成功");
                // Posts a `RefreshListEvent` before finishing, for any screen subscribed to that
                // event.
                EventBus.getDefault().post(new RefreshListEvent());
                finish();
            }
        });
    }

    @Override
    protected void httpUploadPhotoSuccessCallback(UploadImgBean imgBean) {
        // `photoPath` is the local path kept by the base class, stored so the thumbnail can show
        // before or without the remote URL.
        imgBean.setLocalUrl(photoPath);
        imgBean.setShowDeleteIcon(true);
        // Index 0 keeps the add-photo placeholder at the end, which the item click check in
        // `initRecyclerView` depends on.
        mAdapter.getItems().add(0, imgBean);
    }

    private boolean isCorrectData() {
        // The popups are null until the rooms and types request succeeds, so submitting before
        // then, or after a failed fetch, stops here.
        if (mRoomsPopWindow == null || mTypesPopWindow == null) {
            showToast("数据异常，请稍后重试");
            return false;
        }

        if (mRoomsPopWindow.getSelectedData() == null) {
            showToast("请选择房间");
            return false;
        }

        if (mTypesPopWindow.getSelectedData() == null) {
            showToast("请选择服务类型");
            return false;
        }

        // Of the text inputs, only the description is checked here; the phone field is sent as is.
        if (TextUtils.isEmpty(mEtRemark.getText().toString())) {
            showToast("请填写服务内容");
            return false;
        }

        // All four views must hold text; a date or time chip that was never tapped leaves them
        // empty and blocks submission.
        if (TextUtils.isEmpty(mTvStartDate.getText().toString()) ||
                TextUtils.isEmpty(mTvEndDate.getText().toString()) ||
                TextUtils.isEmpty(mTvStartTime.getText().toString()) ||
                TextUtils.isEmpty(mTvEndTime.getText().toString())) {
            showToast("请选择服务时间");
            return false;
        }

        return true;
    }

    @OnClick({R.id.mcv_room, R.id.mcv_type, R.id.tv_submit, R.id.tv_start_date, R.id.tv_end_date,
            R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        // When the filter returns true, the click is dropped and nothing below runs.
        if (ViewUtil.filterClickToClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.mcv_room:
                // Before the fetch succeeds the popup is still null and is passed to
                // `togglePopWindow` unchanged.
                togglePopWindow(mRoomsPopWindow, view);
                break;
            case R.id.mcv_type:
                togglePopWindow(mTypesPopWindow, view);
                break;
            case R.id.tv_start_date:
                // Without the other date chip selected, tapping does nothing, so preset dates
                // can't be edited by hand.
                if (isOtherDate) {
                    isDate = true;
                    isStart = true;
                    showDialog();
                }
                break;
            case R.id.tv_end_date:
                if (isOtherDate) {
                    isDate = true;
                    isStart = false;
                    showDialog();
                }
                break;
            case R.id.tv_start_time:
                if (isOtherTime) {
                    isDate = false;
                    isStart = true;
                    showDialog();
                }
                break;
            case R.id.tv_end_time:
                if (isOtherTime) {
                    isDate = false;
                    isStart = false;
                    showDialog();
                }
                break;
            case R.id.tv_submit:
                // Validation runs first, so `httpServiceApplication` always sees non-null popups
                // and selections.
                if (isCorrectData()) {
                    httpServiceApplication();
                }
                break;
            default:
                break;
        }
    }
}
