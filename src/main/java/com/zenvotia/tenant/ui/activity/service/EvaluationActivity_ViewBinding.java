/*
 * Binds the star list and remark field of EvaluationActivity and sends taps on the submit view to
 * its no-argument onViewClicked. No field receives the submit view, so it is kept here only so its
 * listener can be removed. unbind clears the two fields and that listener, and calling it twice
 * throws.
 */
package com.zenvotia.tenant.ui.activity.service;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
    private EvaluationActivity target;

    private View mTvSubmitView;

    public EvaluationActivity_ViewBinding(EvaluationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        // Only the method is named in the failure message, since no field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        mTvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on because the target handler takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEtRemark = null;

        mTvSubmitView.setOnClickListener(null);
        mTvSubmitView = null;
    }
}
