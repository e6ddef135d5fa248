/*
 * Builds a form row that pairs a title label with a value label, plus an optional trailing icon,
 * trailing tag text and bottom divider, all inflated from one layout into this FrameLayout. The
 * XML constructors first read styled attributes into the fields, then initView inflates the layout
 * and applies those fields to the child views. The one-argument constructor skips the attribute
 * step, so the fields keep their Java defaults. After construction, each setter updates both the
 * stored field and the matching child view, while the getters read text back from the value
 * TextView.
 */
package com.zenvotia.tenant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotia.tenant.R;

/**
 * 房东组件 由TitleView和ValueView，属性如下：
 * title ：标题<br>
 * titleColor ：标题颜色<br>
 * mcv_text_value ：值<br>
 * gravity ：ValueView字体排列方向<br>
 * valueColor ：ValueView字体颜色<br>
 * end_arrow ：尾部小箭头图标<br>
 * isArrowVisible ：设置尾部小箭头是否可见<br>
 * mcv_text_end_arrow_tag_value ：ValueView后面的字体<br>
 * isBottomLineVisible ：底部是否有分界线<br>
 * isRedTagVisible ：是否显示红色的必填标记<br>
 */
public class MyCustomViewText extends FrameLayout {
    //value的排列方式
    private static final int GRAVITY_START = 0;
    private static final int GRAVITY_CENTER = 1;
    private static final int GRAVITY_END = 2;
    /**
     * title ：标题
     */
    private String title;
    /**
     * titleColor
     */
    private int titleColor;
    /**
     * mcv_text_value ：值
     */
    private CharSequence mcv_text_value;
    /**
     * ValueView字体排列方向
     */
    private int gravity;
    /**
     * valueColor
     */
    private int valueColor;
    /**
     * end_arrow ：尾部小箭头图标
     */
    private int arrow;
    /**
     * isArrowVisible
     */
    private boolean isArrowVisible;
    /**
     * mcv_text_end_arrow_tag_value ：ValueView后面的字体
     */
    private CharSequence mcv_text_end_arrow_tag_value;
    /**
     * 提示文字
     */
    private String valueHint;
    /**
     * isBottomLineVisible ：底部是否有分界线
     */
    private boolean isBottomLineVisible;
    /**
     * Child views looked up in initView; they stay null until it runs, so every setter assumes
     * construction has finished.
     */
    private TextView tvTitle;
    private TextView tvValue;
    private ImageView ivArrow;
    private TextView tvEndArrowTag;
    /**
     * isEditable：true为可编辑状态
     */
    private boolean isEditable;

    /**
     * Replaces the title text with plain text, dropping any red asterisk shown before, and stores
     * it for later use by setTitleRedTag.
     */
    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    private boolean isRedTagVisible;

    /**
     * 设置红色必填标记
     */
    public void setTitleRedTag() {
        // Appends an asterisk and colors only it red: for title "Name" the text is "Name*" and the
        // span runs from 4 to 5. title must be non-null here because title.length() is called.
        String redText = "*";
        SpannableString mySpannableString = new SpannableString(title + redText);
        mySpannableString.setSpan(new ForegroundColorSpan(Color.RED), title.length(), (title + redText).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(mySpannableString);
    }

    /**
     * 获取显示值
     *
     * @return
     */
    public String getMcv_text_value() {
        // Reads from the TextView rather than the stored field, so it reflects any text set on the
        // view directly.
        return tvValue.getText().toString();
    }

    /**
     * 设置显示值
     *
     * @param mcv_text_value
     */
    public void setMcv_text_value(CharSequence mcv_text_value) {
        this.mcv_text_value = mcv_text_value;
        tvValue.setText(mcv_text_value);
    }

    /**
     * 设置显示值
     *
     * @param value
     */
    public void setMcvTextValue(CharSequence value) {
        this.mcv_text_value = value;
        tvValue.setText(mcv_text_value);
    }

    /**
     * 获取显示值
     *
     * @return string
     */
    public String getValue() {
        return tvValue.getText().toString();
    }

    /**
     * 设置显示值
     *
     * @param value
     */
    public void setValue(String value) {
        this.mcv_text_value = value;
        tvValue.setText(mcv_text_value);
    }

    /**
     * 设置标题的颜色
     *
     * @param resColorId
     */
    public void setTitleColor(int resColorId) {
        // Takes a color resource id, not a color value, and resolves it before applying;
        // setValueColor below works the same way.
        this.titleColor = getResources().getColor(resColorId);
        tvTitle.setTextColor(titleColor);
    }

    /**
     * 设置值的颜色
     *
     * @param resColorId
     */
    public void setValueColor(int resColorId) {
        this.valueColor = getResources().getColor(resColorId);
        tvValue.setTextColor(valueColor);
    }

    /**
     * 设置尾部图标是否可见
     *
     * @param isArrowVisible
     */
    public void setArrowVisible(boolean isArrowVisible) {
        this.isArrowVisible = isArrowVisible;
        if (isArrowVisible) {
            ivArrow.setVisibility(VISIBLE);
        } else {
            ivArrow.setVisibility(GONE);
        }
    }

    /**
     * Ties clickability to arrow visibility, so the row is clickable exactly when the arrow is
     * shown.
     */
    public void setArrowVisibleAndClickable(boolean isArrowVisible) {
        setArrowVisible(isArrowVisible);
        setClickable(isArrowVisible);
    }

    public MyCustomViewText(Context context) {
        super(context);
        initView(context);
    }

    public MyCustomViewText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
        initView(context);
    }

    public MyCustomViewText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initView(context);
    }

    /**
     * 初始化属性
     */
    private void initAttr(Context context, AttributeSet attrs) {
        // Positions in R.styleable.MyCustomViewText are used directly, so these indexes must match
        // the generated attribute order. Each read supplies a default for attributes absent from
        // the XML, such as the bottom line shown and the arrow hidden.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyCustomViewText);
        title = ta.getString(3);
        titleColor = ta.getColor(4, getResources().getColor(R.color.black_333333));
        mcv_text_value = ta.getString(6);
        gravity = ta.getInt(8, GRAVITY_START);
        valueColor = ta.getColor(7, getResources().getColor(R.color.gray_8C9198));
        arrow = ta.getResourceId(0, R.drawable.icon_arrow_down);
        isArrowVisible = ta.getBoolean(1, false);
        mcv_text_end_arrow_tag_value = ta.getString(2);
        isBottomLineVisible = ta.getBoolean(9, true);
        isRedTagVisible = ta.getBoolean(5, false);
        // Recycling returns the TypedArray to the framework, so no reads may follow it.
        ta.recycle();
    }

    /**
     * 初始化布局
     */
    private void initView(Context context) {
        // With attachToRoot true the layout's views are added under this FrameLayout and this view
        // is returned, so the lookups below search within it.
        View view = LayoutInflater.from(context).inflate(R.layout.my_custom_view_text_layout, this, true);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Relies on initAttr having already run; in the one-argument constructor isRedTagVisible
        // is false and title is null.
        if (isRedTagVisible) {
            setTitleRedTag();
        } else {
            tvTitle.setText(title);
        }
        tvTitle.setTextColor(titleColor);

        tvValue = (TextView) view.findViewById(R.id.tv_value);
        tvValue.setText(mcv_text_value);
        tvValue.setTextColor(valueColor);
        //设置ValueView内容对齐
        switch (gravity) {
            // Start, and any value not listed, leave the alignment defined in the layout.
            case GRAVITY_START:
                break;
            case GRAVITY_CENTER:
                tvValue.setGravity(Gravity.CENTER);
                break;
            case GRAVITY_END:
                tvValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
        }

        ivArrow = (ImageView) view.findViewById(R.id.iv_end_arrow);
        ivArrow.setImageResource(arrow);
        // Only ever shows the arrow here; when the flag is false, the visibility declared in the
        // layout stays.
        if (isArrowVisible) {
            ivArrow.setVisibility(View.VISIBLE);
        }

        tvEndArrowTag = (TextView) view.findViewById(R.id.tv_end_arrow_tag);
        tvEndArrowTag.setText(mcv_text_end_arrow_tag_value);

        View bottomLineView = view.findViewById(R.id.view_bottom_line);
        // Without attributes this flag is false, so the divider is hidden.
        if (isBottomLineVisible) {
            bottomLineView.setVisibility(VISIBLE);
        } else {
            bottomLineView.setVisibility(GONE);
        }
    }
}
