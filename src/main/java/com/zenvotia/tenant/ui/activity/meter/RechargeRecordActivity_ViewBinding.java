/*
 * Binds RechargeRecordActivity's annotated views and click handlers in ButterKnife style. The
 * constructor resolves every required view from the source, assigns it to the activity's fields,
 * and attaches debouncing listeners to the cold and hot water toggles. Both listeners call
 * onViewClicked with the clicked view. unbind nulls the fields, removes both listeners, and throws
 * if it is called again.
 */
package com.zenvotia.tenant.ui.activity.meter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.widget.MyCheckedTextView;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
  private RechargeRecordActivity target;

  private View mColdWaterView;

  private View mHotWaterView;

  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
    // The default source is the window's decor view, so every lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeRecordActivity_ViewBinding(final RechargeRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected class. For
    // example, mTvTag must be an ImageView even though its name suggests a TextView.
    target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mTvRoomName'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMeterDetail = Utils.findRequiredViewAsType(source, R.id.tv_meter_detail, "field 'mTvMeterDetail'", TextView.class);
    target.mTvMeterTotal = Utils.findRequiredViewAsType(source, R.id.tv_meter_total, "field 'mTvMeterTotal'", TextView.class);
    View view;
    // The toggles are fields and click targets at once, so the found view is cast and also kept in
    // mColdWaterView for later listener removal.
    view = Utils.findRequiredView(source, R.id.mctv_cold_water, "field 'mMctvColdWater' and method 'onViewClicked'");
    target.mMctvColdWater = Utils.castView(view, R.id.mctv_cold_water, "field 'mMctvColdWater'", MyCheckedTextView.class);
    mColdWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed through so onViewClicked can tell the two toggles apart by id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the cold water toggle, kept in mHotWaterView.
    view = Utils.findRequiredView(source, R.id.mctv_hot_water, "field 'mMctvHotWater' and method 'onViewClicked'");
    target.mMctvHotWater = Utils.castView(view, R.id.mctv_hot_water, "field 'mMctvHotWater'", MyCheckedTextView.class);
    mHotWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSpace01 is bound last, after the listeners; the order makes no difference since no lookup
    // depends on another.
    target.mSpace01 = Utils.findRequiredViewAsType(source, R.id.space01, "field 'mSpace01'", Space.class);
  }

  @Override
  public void unbind() {
    RechargeRecordActivity target = this.target;
    // Guards against a second unbind; the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRoomName = null;
    target.mTvTag = null;
    target.mRecyclerView = null;
    target.mTvMeterDetail = null;
    target.mTvMeterTotal = null;
    target.mMctvColdWater = null;
    target.mMctvHotWater = null;
    target.mSpace01 = null;

    // The listeners hold the activity through the captured target, so they are detached as well as
    // the fields being cleared.
    mColdWaterView.setOnClickListener(null);
    mColdWaterView = null;
    mHotWaterView.setOnClickListener(null);
    mHotWaterView = null;
  }
}
