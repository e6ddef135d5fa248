/*
 * A row view with a title, a value field that is either editable or read-only, and an optional end
 * arrow. initAttr reads XML attributes into the fields, and initView then pushes them onto the
 * inflated children, so initAttr has to run first. In read-only mode, taps on the value field are
 * forwarded to the listener given to setOnClickListener with this view as the source. A tap on the
 * field and a tap on the rest of the row therefore look the same to the caller.
 */
package com.zenvotia.tenant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotia.tenant.R;

/**
 * 自定义标题和选项的控件，有箭头的显示
 */
public class MyCustomView01 extends FrameLayout {
    private String title;
    private String value;
    private String valueHint;
    private int titleColor;
    private int valueColor;
    private boolean isEditable;
    private int arrow;
    private boolean isArrowVisible;
    private int inputType;//1.电话号码输入


    private TextView tvTitle;
    private EditText etValue;
    private ImageView ivArrow;
    private int inputLength;


    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    public void setValue(String value) {
        this.value = value;
        etValue.setText(value);
    }

    /**
     * This reads the live text rather than the value field, so it includes what the user typed.
     */
    public String getValue() {
        return etValue.getText().toString();
    }

    public void setTitleColor(int tColor) {
        // The argument is a color resource id, resolved here to a color int.
        this.titleColor = getResources().getColor(tColor);
        tvTitle.setTextColor(titleColor);
    }

    public void setValueColor(int vColor) {
        this.valueColor = getResources().getColor(vColor);
        etValue.setTextColor(valueColor);
    }

    public void setArrowVisible(boolean isArrowVisible) {
        this.isArrowVisible = isArrowVisible;
        if (isArrowVisible) {
            ivArrow.setVisibility(VISIBLE);
        } else {
            ivArrow.setVisibility(GONE);
        }
    }

    /**
     * Clickability follows the arrow, so a row without an arrow stops taking clicks on the
     * container itself.
     */
    public void setArrowVisibleAndClickable(boolean isArrowVisible) {
        setArrowVisible(isArrowVisible);
        setClickable(isArrowVisible);
    }

    /**
     * This constructor reads no XML attributes, so every attribute field takes the default
     * given in initAttr.
     */
    public MyCustomView01(Context context) {
        super(context);
        initAttr(context, null);
        initView(context);
    }

    public MyCustomView01(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
        initView(context);
    }

    public MyCustomView01(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initView(context);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // The indexes below are positions in the R.styleable.MyCustomView01 array, so they must
        // change if that declaration changes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyCustomView01);
        title = ta.getString(2);
        titleColor = ta.getColor(3, getResources().getColor(R.color.black_333333));
        value = ta.getString(4);
        valueHint = ta.getString(7);
        inputType = ta.getInt(8, 0);
        // With no attribute the cap defaults to 20 characters.
        inputLength = ta.getInt(9, 20);
        valueColor = ta.getColor(5, getResources().getColor(R.color.gray_8C9198));
        isEditable = ta.getBoolean(6, true);
        arrow = ta.getResourceId(0, R.drawable.icon_end_arrow_black);
        isArrowVisible = ta.getBoolean(1, false);
        ta.recycle();
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.my_custom_view01_layout, this, true);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setTextColor(titleColor);
        etValue = contentView.findViewById(R.id.et_value);
        etValue.setText(value);
        etValue.setHint(valueHint);
        etValue.setTextColor(valueColor);
        // Phone input replaces the length with 11 only when the attribute is given as 0. When it
        // is absent, the default of 20 stays.
        if (inputType == 1) {
            etValue.setInputType(InputType.TYPE_CLASS_PHONE);
            if (inputLength == 0) {
                inputLength = 11;
            }
        }
        // The filter is always installed, so input is capped at inputLength characters.
        etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        // Without focus no keyboard appears, and the field acts like a button that hands its tap
        // to the container.
        if (!isEditable) {
            //不可编辑状态
            etValue.setFocusable(false);
            etValue.setFocusableInTouchMode(false);
            // mOnClickListener is read at tap time, so a listener set after construction still
            // receives the forwarded click.
            etValue.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //将点击事件给容器
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(MyCustomView01.this);
                    }
                }
            });
        }
        ivArrow = contentView.findViewById(R.id.iv_end_arrow);
        ivArrow.setImageResource(arrow);
        // The arrow is only shown here, never hidden, so it otherwise keeps the visibility given
        // in the layout.
        if (isArrowVisible) {
            ivArrow.setVisibility(VISIBLE);
        }
    }

    /**
     * The listener is kept so that the value field's forwarder can reach it.
     */
    private OnClickListener mOnClickListener;

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.mOnClickListener = l;
        // Passing the listener to super as well makes taps on the row outside the value field fire
        // it too.
        super.setOnClickListener(l);
    }
}
