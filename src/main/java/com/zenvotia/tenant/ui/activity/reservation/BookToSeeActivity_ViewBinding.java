/*
 * Connects the booking screen's seven annotated fields to their views. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one looks up each
 * id in the given view, checks its type and assigns it into the activity. unbind releases the
 * target and nulls every field, and a second call throws because the target is already null.
 */
package com.zenvotia.tenant.ui.activity.reservation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.widget.MyCustomView01;
import com.zenvotia.tenant.widget.MyCustomViewSwitch;

public class BookToSeeActivity_ViewBinding implements Unbinder {
    private BookToSeeActivity target;

    public BookToSeeActivity_ViewBinding(BookToSeeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BookToSeeActivity_ViewBinding(BookToSeeActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so the layout and these field types must stay in step.
        target.mMcvName = Utils.findRequiredViewAsType(source, R.id.mcv_name, "field 'mMcvName'", MyCustomView01.class);
        target.mMcvSex = Utils.findRequiredViewAsType(source, R.id.mcv_sex, "field 'mMcvSex'", MyCustomViewSwitch.class);
        target.mMcvPhone = Utils.findRequiredViewAsType(source, R.id.mcv_phone, "field 'mMcvPhone'", MyCustomView01.class);
        target.mMcvBookingTime = Utils.findRequiredViewAsType(source, R.id.mcv_booking_time, "field 'mMcvBookingTime'", MyCustomView01.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    }

    @Override
    public void unbind() {
        BookToSeeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMcvName = null;
        target.mMcvSex = null;
        target.mMcvPhone = null;
        target.mMcvBookingTime = null;
        target.mEtRemark = null;
        target.mTvCount = null;
        target.mTvApply = null;
    }
}
