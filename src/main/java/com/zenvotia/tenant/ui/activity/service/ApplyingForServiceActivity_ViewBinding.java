/*
 * Connects the views of the service application screen to ApplyingForServiceActivity's fields and
 * routes taps on seven of them to its single onViewClicked(View) handler. The constructor looks up
 * each view by id in the source tree, casts it to the field's type and stores it on the target.
 * Views that also take clicks are kept in this object's own fields so that unbind can detach their
 * listeners later. unbind must be called once, after binding, and it clears both the target's
 * fields and those listeners.
 */
package com.zenvotia.tenant.ui.activity.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.widget.MyCustomView02;

public class ApplyingForServiceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private ApplyingForServiceActivity target;

    /**
     * These clickable views are held here only so unbind can remove their listeners; the target's
     * fields are cleared separately.
     */
    private View mMcvRoomView;
    private View mMcvTypeView;
    private View mTvStartDateView;
    private View mTvEndDateView;
    private View mTvStartTimeView;
    private View mTvEndTimeView;
    private View mTvSubmitView;

    public ApplyingForServiceActivity_ViewBinding(ApplyingForServiceActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyingForServiceActivity_ViewBinding(final ApplyingForServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent, so the layout must contain each of these ids. The description string is used
        // only in that message.
        view = Utils.findRequiredView(source, R.id.mcv_room, "field 'mMcvRoom' and method 'onViewClicked'");
        target.mMcvRoom = Utils.castView(view, R.id.mcv_room, "field 'mMcvRoom'", MyCustomView02.class);
        mMcvRoomView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its pending re-enable runs
        // on the main thread, so a fast double tap reaches onViewClicked only once. The handler
        // gets the clicked view and tells the cases apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mcv_type, "field 'mMcvType' and method 'onViewClicked'");
        target.mMcvType = Utils.castView(view, R.id.mcv_type, "field 'mMcvType'", MyCustomView02.class);
        mMcvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound without a listener need no stored reference here, because unbind has nothing
        // to detach from them.
        target.mMcvPhone = Utils.findRequiredViewAsType(source, R.id.mcv_phone, "field 'mMcvPhone'", MyCustomView02.class);
        target.mMcvContent = Utils.findRequiredViewAsType(source, R.id.mcv_content, "field 'mMcvContent'", MyCustomView02.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mRecyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recycler_view_date, "field 'mRecyclerViewDate'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onViewClicked'");
        target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        mTvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onViewClicked'");
        target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        mTvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycler_view_time, "field 'mRecyclerViewTime'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        mTvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        mTvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        mTvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ApplyingForServiceActivity target = this.target;
        // A second call on an already cleared binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's references lets the activity let go of its views after unbinding;
        // any later access to these fields sees null.
        target.mMcvRoom = null;
        target.mMcvType = null;
        target.mMcvPhone = null;
        target.mMcvContent = null;
        target.mEtRemark = null;
        target.mRecyclerViewDate = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mRecyclerViewTime = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvSubmit = null;
        target.mRecyclerView = null;

        // Listeners are removed before the stored views are released, because each anonymous
        // listener holds the target and would otherwise keep it reachable through the views.
        mMcvRoomView.setOnClickListener(null);
        mMcvRoomView = null;
        mMcvTypeView.setOnClickListener(null);
        mMcvTypeView = null;
        mTvStartDateView.setOnClickListener(null);
        mTvStartDateView = null;
        mTvEndDateView.setOnClickListener(null);
        mTvEndDateView = null;
        mTvStartTimeView.setOnClickListener(null);
        mTvStartTimeView = null;
        mTvEndTimeView.setOnClickListener(null);
        mTvEndTimeView = null;
        mTvSubmitView.setOnClickListener(null);
        mTvSubmitView = null;
    }
}
