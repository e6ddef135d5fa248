/*
 * A row view with a title, a CheckedTextView that flips its state on every tap, a value TextView
 * and an optional end arrow. Only the title text and title color come from XML. The value, colors
 * and arrow are set later through the setters, and the single-argument constructor skips XML
 * entirely. The checked state lives only in the CheckedTextView, which isChecked and setChecked
 * read and write directly.
 */
package com.zenvotia.tenant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotia.tenant.R;

/**
 * 自定义标题和开关选项的控件
 */
public class MyCustomViewSwitch extends FrameLayout {
    private String title;
    private String value;
    private String valueHint;
    private int titleColor;
    private int valueColor;
    private int arrow;
    private boolean isArrowVisible;
    private boolean isChecked;


    private TextView tvTitle;
    private TextView tvValue;
    private ImageView ivArrow;
    private CheckedTextView ctvSex;

    /**
     * This reads the CheckedTextView, not the isChecked field, so it reflects every user tap.
     */
    public boolean isChecked() {
        return ctvSex.isChecked();
    }

    public void setChecked(boolean checked) {
        ctvSex.setChecked(checked);
    }

    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    /**
     * The value text is set only here; initView never assigns it.
     */
    public void setValue(String value) {
        this.value = value;
        tvValue.setText(value);
    }


    public void setTitleColor(int tColor) {
        // The argument is a color resource id, resolved here to a color int.
        this.titleColor = getResources().getColor(tColor);
        tvTitle.setTextColor(titleColor);
    }

    public void setValueColor(int vColor) {
        this.valueColor = getResources().getColor(vColor);
        tvValue.setTextColor(valueColor);
    }

    public void setArrowVisible(boolean isArrowVisible) {
        this.isArrowVisible = isArrowVisible;
        if (isArrowVisible) {
            ivArrow.setVisibility(VISIBLE);
        } else {
            ivArrow.setVisibility(GONE);
        }
    }

    public void setArrowVisibleAndClickable(boolean isArrowVisible) {
        setArrowVisible(isArrowVisible);
        setClickable(isArrowVisible);
    }

    public MyCustomViewSwitch(Context context) {
        super(context);
        initView(context);
    }

    public MyCustomViewSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
        initView(context);
    }

    public MyCustomViewSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initView(context);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyCustomViewSwitch);
        // Only indexes 2 and 3 of R.styleable.MyCustomViewSwitch are read, so the other attributes
        // on this view have no effect.
        title = ta.getString(2);
        titleColor = ta.getColor(3, getResources().getColor(R.color.black_333333));
        ta.recycle();
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.my_custom_view_switch_layout, this, true);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setTextColor(titleColor);

        ctvSex = contentView.findViewById(R.id.ctv_sex);
        // Each tap flips the state without notifying anyone, so callers poll isChecked() when they
        // need it.
        ctvSex.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ctvSex.setChecked(!ctvSex.isChecked());
            }
        });


        tvValue = contentView.findViewById(R.id.tv_value);
        ivArrow = contentView.findViewById(R.id.iv_end_arrow);
        // The arrow is only shown here, never hidden; setArrowVisible controls it afterwards.
        if (isArrowVisible) {
            ivArrow.setVisibility(VISIBLE);
        }
    }

}
