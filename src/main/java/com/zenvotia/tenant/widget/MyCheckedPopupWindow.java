/*
 * An abstract base for popups that report a chosen ConditionBean through OnCheckedListener.
 * Subclasses must assign mAdapter before isEmptyData is called, because that method dereferences
 * it.
 */
package com.zenvotia.tenant.widget;

import android.content.Context;
import android.widget.PopupWindow;

import com.zenvotia.tenant.adapter.base.BasicBindingAdapter;
import com.zenvotia.tenant.bean.ConditionBean;

public abstract class MyCheckedPopupWindow extends PopupWindow {

    protected BasicBindingAdapter mAdapter;
    protected OnCheckedListener mOnCheckedListener;

    public boolean isEmptyData() {
        return mAdapter.getItems().isEmpty();
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.mOnCheckedListener = onCheckedListener;
    }


    public MyCheckedPopupWindow(Context context) {
        super(context);
    }


    /**
     * The listener is optional, so subclasses need to check it for null before calling checked.
     */
    public interface OnCheckedListener {
        void checked(ConditionBean bean);
    }
}
