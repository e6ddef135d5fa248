/*
 * A radio button that only adds the constructors used to create it in code, from XML, and with a
 * default style attribute.
 */
package com.zenvotia.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 底部导航按钮
 */
public class AutoRadioButton extends AppCompatRadioButton {

    public AutoRadioButton(Context context) {
        super(context);
    }

    public AutoRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
