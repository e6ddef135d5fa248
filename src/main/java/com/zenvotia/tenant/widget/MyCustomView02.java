/*
 * A row view like MyCustomView01 that adds an optional red star after the title, single-line
 * ellipsizing, a bottom divider, and a length cap applied only when positive. initAttr reads the
 * XML attributes and initView applies them to the inflated children. In read-only mode, taps on
 * the value field are forwarded to the container's listener. This forwarding is set up from either
 * initView or setOnClickListener, depending on which one runs while both a listener and the field
 * exist.
 */
package com.zenvotia.tenant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.utils.LogT;

/**
 * 自定义标题和选项的控件，有箭头的显示
 */
public class MyCustomView02 extends FrameLayout {
    private String title;
    private String mcv02_value;
    private String valueHint;
    private int titleColor;
    private int valueColor;
    private boolean isEditable;
    private int arrow;
    private boolean isArrowVisible;
    private int inputType;//1.电话号码输入
    private boolean isBottomLineVisible;//控制底部的线是否显示
    private boolean isRedTagVisible;//控制标题后面是否有红色的*
    private boolean isSingleLine;//控制选项是否单行显示


    private TextView tvTitle;
    private EditText etValue;
    private ImageView ivArrow;
    private int inputLength;


    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    //设置标题后面的红色*星号
    public void setTitleRedTag() {
        // title must be non-null here, because title.length() is called on it. For example, with a
        // 2-character title the span covers [2,3), which colors only the star.
        String newTitle = title + "*";
        SpannableString ss = new SpannableString(newTitle);
        ss.setSpan(new ForegroundColorSpan(Color.RED), title.length(), title.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
        tvTitle.setText(ss);
    }

    public String getMcv02_value() {
        return etValue.getText().toString();
    }

    public void setMcv02_value(String mcv02_value) {
        this.mcv02_value = mcv02_value;
        etValue.setText(mcv02_value);
    }

    public String getValue() {
        return etValue.getText().toString();
    }

    /**
     * Unlike setMcv02_value, this also moves the cursor to the end of the text when the field is
     * editable.
     */
    public void setValue(String mcv02_value) {
        this.mcv02_value = mcv02_value;
        etValue.setText(mcv02_value);
        if (isEditable) {
            etValue.setSelection(etValue.getText().length());
        }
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

    public void setArrowVisibleAndClickable(boolean isArrowVisible) {
        setArrowVisible(isArrowVisible);
        setClickable(isArrowVisible);
    }

    public MyCustomView02(Context context) {
        super(context);
        initAttr(context, null);
        initView(context);
    }

    public MyCustomView02(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
        initView(context);
    }

    public MyCustomView02(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initView(context);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // The indexes below are positions in the R.styleable.MyCustomView02 array.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyCustomView02);
        title = ta.getString(3);
        titleColor = ta.getColor(4, getResources().getColor(R.color.black_333333));
        mcv02_value = ta.getString(6);
        valueHint = ta.getString(9);
        inputType = ta.getInt(10, 0);
        // The default is 0, which means no length cap, unlike MyCustomView01's default of 20.
        inputLength = ta.getInt(11, 0);
        valueColor = ta.getColor(7, getResources().getColor(R.color.gray_8C9198));
        isEditable = ta.getBoolean(8, true);
        arrow = ta.getResourceId(0, R.drawable.icon_arrow_down);
        isArrowVisible = ta.getBoolean(1, false);
        isBottomLineVisible = ta.getBoolean(12, true);
        isRedTagVisible = ta.getBoolean(5, false);
        isSingleLine = ta.getBoolean(2, true);
        ta.recycle();
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.my_custom_view02_layout, this, true);
        tvTitle = contentView.findViewById(R.id.tv_title);

        if (isRedTagVisible) {
            setTitleRedTag();
        } else {
            tvTitle.setText(title);
        }

        tvTitle.setTextColor(titleColor);
        etValue = contentView.findViewById(R.id.et_value);
        etValue.setText(mcv02_value);
        etValue.setHint(valueHint);
        etValue.setTextColor(valueColor);
        if (isSingleLine) {
            etValue.setSingleLine(true);
            // valueOf("END") resolves to TextUtils.TruncateAt.END, so overflow shows an ellipsis
            // at the end.
            etValue.setEllipsize(TextUtils.TruncateAt.valueOf("END"));//显示省略号
        }

        if (inputType == 1) {
            etValue.setInputType(InputType.TYPE_CLASS_PHONE);
            // Phone input with no length attribute (or 0) gets a cap of 11.
            if (inputLength == 0) {
                inputLength = 11;
            }
        }
        // A zero or negative length installs no filter at all.
        if (inputLength > 0) {
            etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        }

        if (!isEditable) {
            //不可编辑状态
            etValue.setFocusable(false);
            etValue.setFocusableInTouchMode(false);
            // The container also gives up focus, so a read-only row cannot take focus through
            // either view.
            setFocusable(false);
            setFocusableInTouchMode(false);

            // A listener already stored when the constructor reaches this line is wired to
            // the EditText here; a later setOnClickListener wires it as well.
            if (mOnClickListener != null) {
                forwardValueClicks();
            } else {
                // With no listener yet, the field is made non-clickable. A later
                // setOnClickListener calls forwardValueClicks, and setting a click listener makes
                // the field clickable again.
                etValue.setClickable(false);
            }
        } else {
            // An editable field starts with the cursor after the initial text.
            etValue.setSelection(etValue.getText().length());
        }
        ivArrow = contentView.findViewById(R.id.iv_end_arrow);
        ivArrow.setImageResource(arrow);
        if (isArrowVisible) {
            ivArrow.setVisibility(VISIBLE);
        }
        View bottomLine = contentView.findViewById(R.id.view_bottom_line);
        if (isBottomLineVisible) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
        }
    }

    private OnClickListener mOnClickListener;

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.mOnClickListener = l;
        super.setOnClickListener(l);
        // The etValue null check covers calls made before initView has inflated the field; the
        // branch in initView wires those listeners.
        if (!isEditable && etValue != null && l != null) {
            forwardValueClicks();
        }
    }

    /** A tap on the read-only value reaches the container's listener, with this view as the source. */
    private void forwardValueClicks() {
        // Each call replaces the field's listener, so repeated calls leave a single forwarder. The
        // forwarder reads mOnClickListener at tap time.
        etValue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every forwarded tap is logged before it is delivered.
                LogT.i("点击");
                //将点击事件给容器
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(MyCustomView02.this);
                }
            }
        });
    }
}
