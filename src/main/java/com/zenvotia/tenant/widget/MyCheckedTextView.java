/*
 * A checked text view whose state is pushed in by callers; setMtv_checked forwards to setChecked.
 */
package com.zenvotia.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * 选中状态由调用方设置的 CheckedTextView
 */
public class MyCheckedTextView extends AppCompatCheckedTextView {

    public MyCheckedTextView(Context context) {
        super(context);
    }

    public MyCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 数据绑定属性 mtv_checked 的 setter
     */
    public void setMtv_checked(boolean checked) {
        // Only forwards, so the view shows whatever state was last set.
        setChecked(checked);
    }
}
