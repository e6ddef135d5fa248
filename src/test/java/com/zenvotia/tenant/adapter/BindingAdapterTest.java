package com.zenvotia.tenant.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenvotia.tenant.bean.ReservationBean;
import com.zenvotia.tenant.databinding.AdapterMyReservationLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingAdapterTest {

    @Test
    public void reservationRowShowsTheBeanOnceTheMainLooperRuns() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        MyReservationAdapter adapter = new MyReservationAdapter(context);
        list.setAdapter(adapter);
        adapter.getItems().add(new Gson().fromJson("{\"status\":1,\"district\":\"南山区\",\"area\":\"科技园\","
                + "\"house_type\":\"一室一厅\",\"space\":\"45\",\"price\":\"3500\",\"is_whole\":true,"
                + "\"book_time\":\"2024-05-01 10:00\",\"remark\":\"周末看房\"}", ReservationBean.class));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        AdapterMyReservationLayoutBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("", row.tvRoomName.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("南山区·科技园", row.tvRoomName.getText().toString());
        assertEquals("一室一厅 | 45m²", row.tvRoomDetail.getText().toString());
        assertEquals("3500元/月", row.tvRent.getText().toString());
        assertEquals("预约时间：2024-05-01 10:00", row.tvDate.getText().toString());
        assertEquals("申请中", row.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, row.tvFullRent.getVisibility());
    }
}
