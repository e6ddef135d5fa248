/*
 * Draws a single-row form item onto a Canvas: an optional start icon, a title, a value or hint
 * text, an optional unit, an optional end bitmap, a red required asterisk and a bottom divider.
 * The constructors read attributes into fields, and initView builds one Paint per element from
 * them. onMeasure turns the measured size into text baselines and start and end x positions.
 * onDraw then reads those positions, derives valueUnitX, and lets onDrawValue shorten the value to
 * fit between the title column and the unit. Setters change fields and call invalidate, so the
 * next onDraw uses the new values.
 */
package com.zenvotia.tenant.widget.mycustomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.utils.LogT;

import java.util.regex.Pattern;

public class MyCustomView03 extends View {

    public MyCustomView03(Context context) {
        super(context);
        // Without attributes initAttr is skipped, so sizes, colors and resource ids stay at Java
        // defaults (0, null, false) when initView builds the paints.
        initData(context);
        initView();
    }

    public MyCustomView03(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initData must come first: initAttr needs mContext, and its dp2px defaults need density.
        // initAttr must come before initView, which copies the attribute values into the paints.
        initData(context);
        initAttr(attrs);
        initView();
    }

    public MyCustomView03(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
        initAttr(attrs);
        initView();
    }

    // 文字/图片居左
    public static final int GRAVITY_START = 0x00;
    // 文字/图片居中
    public static final int GRAVITY_MIDDLE = 0x01;
    // 文字/图片居右
    public static final int GRAVITY_END = 0x02;
    // 文字/图片置顶
    public static final int GRAVITY_TOP = 0x00;
    // 文字/图片置底
    public static final int GRAVITY_BOTTOM = 0x02;
    /**
     * Pixels per dp, set by initData. dp2px returns 0 for every input until it is set.
     */
    private float density;
    private Context mContext;

    // block1 左边图标
    private Drawable startIconDrawable;
    private int startIconRes;
    private float startIconX;
    // 左边图标的间距
    private float startIconPadding;
    private Bitmap startIcon;

    // block2 右边图标
    private boolean isEndIconVisible;
    private float endIconX;
    // 右边图标的间距
    private float endIconPadding;
    private int endIconRes;
    private Bitmap endIcon;

    // block3 侧边单位
    private String valueUnit;
    private float valueUnitSize;
    private int valueUnitColor;
    /**
     * Created at field initialization, so initPaintValueUnit only configures it and does not
     * allocate it.
     */
    private Paint mPaintValueUnit = new Paint();
    private float textUnitDistanceY;
    /**
     * Right edge of the value area, and also the left edge of the unit text. onDraw recomputes it
     * on every draw from endIconX and the unit's width.
     */
    private float valueUnitX;

    // block4 底部分割线
    private boolean isBottomLineVisible;
    private Paint mPaintBottomLine;
    private float bottomLineHeight;

    // block5 必填项标识
    private boolean isRedTagVisible;
    private Paint mPaintRedTag;

    // block6 标题
    private String mcv03_title;
    private Paint mPaintTitle;
    private float titleSize;
    private int titleColor;
    private float textTitleDistanceY;
    /**
     * Baseline y of the title. onMeasure sets it, and when isBalancedValueGravity is true it
     * equals textValueY.
     */
    private float textTitleY;
    private boolean isTitleBold;
    /**
     * Width kept for the title column. The value area starts at startIconX + titleWidth, both for
     * drawing and for the fit test in onDrawValue.
     */
    private float titleWidth;
    private int titleVerticalGravity;

    // block7 内容
    private String mcv03_value;
    private Paint mPaintValue = new Paint();
    private float valueSize;
    private int valueColor;
    private float textValueDistanceY;
    private float textValueY;
    private boolean isValueBold;
    private int valueHorizontalGravity;
    private int valueVerticalGravity;
    /**
     * 2 cuts the end, 1 cuts the middle, and any other value cuts the start. See onDrawValue.
     */
    private int valueEllipsize;  // 内容过长时&的显示方式
    private String ellipticValue;

    // block8 内容逻辑
    private boolean isBalancedValueGravity; // 内容左右分居两侧,控制文案高度一致
    private String mcv03_value_hint;
    private Paint mPaintHintValue = new Paint();
    private int valueHintColor;

    /**
     * Converts dp to pixels by multiplying by density. For example, at density 2, dp2px(15) gives
     * 30.
     */
    private float dp2px(int dip) {
        return dip * density;
    }

    private void initAttr(AttributeSet attrs) {
        // Attributes are read by styleable index. Each read has a default that applies when the
        // attribute is absent. The TypedArray is recycled at the end, so every read must happen
        // before that.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MyCustomView03);
        // 初始化标题内容等
        mcv03_title = typedArray.getString(6);
        titleColor = typedArray.getColor(9, getResources().getColor(R.color.gray_8C9198));
        titleSize = typedArray.getDimension(10, dp2px(14));
        titleWidth = typedArray.getDimension(13, dp2px(80));
        isTitleBold = typedArray.getBoolean(8, false);
        isBalancedValueGravity = typedArray.getBoolean(7, false);
        titleVerticalGravity = typedArray.getInt(12, GRAVITY_MIDDLE);
        // 初始化内容内容等
        mcv03_value = typedArray.getString(14);
        mcv03_value_hint = typedArray.getString(18);
        valueColor = typedArray.getColor(16, getResources().getColor(R.color.black_333333));
        valueHintColor = typedArray.getColor(19, getResources().getColor(R.color.gray_999999));
        valueSize = typedArray.getDimension(21, dp2px(14));
        valueHorizontalGravity = typedArray.getInt(20, GRAVITY_START);
        valueVerticalGravity = typedArray.getInt(25, GRAVITY_MIDDLE);
        valueEllipsize = typedArray.getInt(17, 2);
        isValueBold = typedArray.getBoolean(15, false);
        // 初始化内容单位等
        valueUnit = typedArray.getString(22);
        valueUnitSize = typedArray.getDimension(24, dp2px(12));
        valueUnitColor = typedArray.getColor(23, getResources().getColor(R.color.black_333333));
        startIconRes = typedArray.getResourceId(3, 0);
        startIconDrawable = typedArray.getDrawable(4);
        startIconPadding = typedArray.getDimension(5, dp2px(5));
        // 初始化图标等
        endIconRes = typedArray.getResourceId(0, R.drawable.icon_end_arrow_black);
        isEndIconVisible = typedArray.getBoolean(2, false);
        endIconPadding = typedArray.getDimension(1, dp2px(15));
        // 初始化底部分割线
        isBottomLineVisible = typedArray.getBoolean(27, true);
        bottomLineHeight = typedArray.getDimension(26, dp2px(1));
        // 初始化必填项标识
        isRedTagVisible = typedArray.getBoolean(11, false);
        typedArray.recycle();
    }

    private void initData(Context context) {
        mContext = context;
        // 密度
        density = context.getResources().getDisplayMetrics().density;
    }


    private void initView() {
        // =====调用初始化=====
        // block6 标题
        initPaintTitle();
        // block7 内容
        initPaintValue(mPaintValue);
        // block8 内容逻辑
        initPaintHintValue(mPaintHintValue);
        // block3 内容单位
        initPaintValueUnit();
        // block5 必填项标识
        initPaintRedTag();
        // block4 底边分割线
        initPaintBottomLine();
        // block1 左边图标
        initPaintStartIcon();
        // block2 右边图标
        initPaintEndIcon();
    }

    /**
     * Computes the title's baseline offset from the font metrics. Adding this offset to the
     * vertical centre y puts the text's top-to-bottom box around that centre.
     */
    private void initPaintTitle() {
        mPaintTitle = new Paint();
        // 设置颜色
        mPaintTitle.setColor(titleColor);
        // 设置大小
        mPaintTitle.setTextSize(titleSize);
        // 设置渲染
        mPaintTitle.setAntiAlias(true);
        // 是否加粗
        mPaintTitle.setFakeBoldText(isTitleBold);
        // 让基准线居中,baseLine = height/2 + distance
        Paint.FontMetrics fontMetrics = mPaintTitle.getFontMetrics();
        // Example: top = -20 and bottom = 5 give 25 / 2 - 5 = 7.5. In a 100px-high view the
        // baseline is 57.5, so the text spans 37.5 to 62.5 and is centred on 50.
        textTitleDistanceY = (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;
    }

    /**
     * Styles the value paint passed in, sets its alignment from valueHorizontalGravity, and stores
     * the baseline offset for vertical centring. Any gravity value outside the three cases leaves
     * the paint's current alignment.
     */
    private void initPaintValue(Paint mPaintValueContent) {
        // 设置颜色
        mPaintValueContent.setColor(valueColor);
        // 设置大小
        mPaintValueContent.setTextSize(valueSize);
        // 设置渲染
        mPaintValueContent.setAntiAlias(true);
        // 是否加粗
        mPaintValueContent.setFakeBoldText(isValueBold);
        // valueHorizontalGravity
        switch (valueHorizontalGravity) {
            case GRAVITY_START:
                mPaintValueContent.setTextAlign(Paint.Align.LEFT);
                break;
            case GRAVITY_MIDDLE:
                mPaintValueContent.setTextAlign(Paint.Align.CENTER);
                break;
            case GRAVITY_END:
                mPaintValueContent.setTextAlign(Paint.Align.RIGHT);
                break;
        }
        // The metrics come from the mPaintValue field, which is the same object initView passes
        // in.
        Paint.FontMetrics fontMetrics = mPaintValue.getFontMetrics();
        textValueDistanceY = (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;
    }

    /**
     * Mirrors initPaintValue for the hint, without bold and without a baseline offset. onDrawValue
     * draws the hint with textValueY, so the hint shares the value's baseline.
     */
    private void initPaintHintValue(Paint mPaintHintValue) {
        // 设置颜色
        mPaintHintValue.setColor(valueHintColor);
        // 设置大小
        mPaintHintValue.setTextSize(valueSize);
        // 设置渲染
        mPaintHintValue.setAntiAlias(true);
        // valueHorizontalGravity
        switch (valueHorizontalGravity) {
            case GRAVITY_START:
                mPaintHintValue.setTextAlign(Paint.Align.LEFT);
                break;
            case GRAVITY_MIDDLE:
                mPaintHintValue.setTextAlign(Paint.Align.CENTER);
                break;
            case GRAVITY_END:
                mPaintHintValue.setTextAlign(Paint.Align.RIGHT);
                break;
        }
    }

    /**
     * The unit is right-aligned, so onDraw passes the unit's right edge as its x.
     */
    private void initPaintValueUnit() {
        // 设置颜色
        mPaintValueUnit.setColor(valueUnitColor);
        // 设置大小
        mPaintValueUnit.setTextSize(valueUnitSize);
        // 对齐方式右对齐
        mPaintValueUnit.setTextAlign(Paint.Align.RIGHT);
        // 设置渲染
        mPaintValueUnit.setAntiAlias(true);
        // 垂直居中
        Paint.FontMetrics fontMetrics = mPaintValueUnit.getFontMetrics();
        textUnitDistanceY = (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;
    }

    private void initPaintRedTag() {
        mPaintRedTag = new Paint();
        // 设置颜色
        mPaintRedTag.setColor(Color.RED);
        // 设置大小 和标题大小一样
        mPaintRedTag.setTextSize(titleSize);
        // 设置渲染
        mPaintRedTag.setAntiAlias(true);
    }

    private void initPaintBottomLine() {
        mPaintBottomLine = new Paint();
        // 底边分割线
        mPaintBottomLine.setColor(0xFFF1F2F4);
        // The stroke width is the divider thickness, because onDraw draws the divider as a
        // horizontal line.
        mPaintBottomLine.setStrokeWidth(bottomLineHeight);
    }

    /**
     * The start icon and end icon share mPaintIcon. Whichever init method runs first creates it.
     */
    private void initPaintStartIcon() {
        //  保证全局只有一个mPaintIcon
        if (mPaintIcon == null) {
            mPaintIcon = new Paint();
        }
        // A zero resource id means no start icon bitmap, and startIcon stays null.
        if (startIconRes != 0) {
            startIcon = BitmapFactory.decodeResource(getResources(), startIconRes);
        }
    }

    private void initPaintEndIcon() {
        //  保证全局只有一个mPaintIcon
        if (mPaintIcon == null) {
            mPaintIcon = new Paint();
        }
        // Decodes the bitmap again on each call. The setters call this whenever the end icon is
        // shown or its resource changes.
        endIcon = BitmapFactory.decodeResource(getResources(), endIconRes);
    }

    private Paint mPaintIcon;

    /**
     * Baselines and x positions depend on the measured size, so they are computed here after
     * super.onMeasure has set it. onDraw reads them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // textValueY
        switch (valueVerticalGravity) {
            // GRAVITY_TOP shares 0 with GRAVITY_START, and GRAVITY_BOTTOM shares 2 with
            // GRAVITY_END. The default branch handles bottom and any other value by placing the
            // baseline textValueDistanceY above the bottom edge.
            case GRAVITY_TOP:
                // Top placement puts the baseline one text size plus the offset below the top
                // edge.
                textValueY = valueSize + textValueDistanceY;
                break;
            case GRAVITY_MIDDLE:
                // 此处为基线位置
                textValueY = getMeasuredHeight() / 2f + textValueDistanceY;
                break;
            default:
                textValueY = getMeasuredHeight() - textValueDistanceY;
                break;
        }
        if (isBalancedValueGravity) {
            // Balanced mode ignores titleVerticalGravity so that the title and value share one
            // baseline.
            textTitleY = textValueY;
        } else {
            switch (titleVerticalGravity) {
                case GRAVITY_TOP:
                    textTitleY = titleSize + textTitleDistanceY;
                    break;
                case GRAVITY_MIDDLE:
                    // 此处为基线位置
                    textTitleY = getMeasuredHeight() / 2f + textTitleDistanceY;
                    break;
                default:
                    textTitleY = getMeasuredHeight() - textTitleDistanceY;
                    break;
            }
        }
        // endIconX
        if (getPaddingEnd() > 0) {
            endIconX = getMeasuredWidth() - getPaddingEnd();
        } else {
            endIconX = getMeasuredWidth() - dp2px(15);
        }
        // startIconX
        if (getPaddingStart() > 0) {
            // Text starts after the start padding, or after 15dp when that padding is 0. With a
            // bitmap icon, the icon's width plus startIconPadding is added.
            startIconX = startIcon == null ? getPaddingStart() : getPaddingStart() + startIcon.getWidth() + startIconPadding;
        } else {
            startIconX = startIcon == null ? dp2px(15) : dp2px(15) + startIcon.getWidth() + startIconPadding;
        }
        // A start drawable takes precedence over the padding-based startIconX. Its bounds are
        // placed 15dp from the left and centred vertically using its intrinsic size.
        if (startIconDrawable != null) {
            startIconX = dp2px(15) + startIconDrawable.getIntrinsicWidth() + startIconPadding;
            startIconDrawable.setBounds((int) dp2px(15), (getMeasuredHeight() - startIconDrawable.getIntrinsicHeight()) / 2, (int) dp2px(15) + startIconDrawable.getIntrinsicWidth(), (getMeasuredHeight() + startIconDrawable.getIntrinsicHeight()) / 2);
        }
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // When the end icon is visible, endIconX becomes the icon's left x, with endIconPadding
        // kept to its right. For example, width 720, icon 48 and padding 30 give 642.
        if (isEndIconVisible) {
            // 末尾图标的startX
            endIconX = getMeasuredWidth() - endIcon.getWidth() - endIconPadding;
        }
        // block3 末尾单位
        // 内容左移
        if (!TextUtils.isEmpty(valueUnit)) {
            // unitAndIconWidth
            valueUnitX = endIconX - getLength(valueUnit) * valueUnitSize - dp2px(3) * 2;
            canvas.drawText(valueUnit, endIconX - dp2px(3), getMeasuredHeight() / 2f + textUnitDistanceY, mPaintValueUnit);
        } else {
            valueUnitX = endIconX;
        }

        // block6 标题 && 是否同等高度
        if (!TextUtils.isEmpty(mcv03_title)) {
            canvas.drawText(mcv03_title, startIconX, textTitleY, mPaintTitle);
        }

        // block7 内容
        // block8 内容逻辑
        if (!TextUtils.isEmpty(mcv03_value)) {
            onDrawValue(mcv03_value, canvas, mPaintValue);
        } else if (!TextUtils.isEmpty(mcv03_value_hint)) {
            onDrawValue(mcv03_value_hint, canvas, mPaintHintValue);
        }

        // block5 必填项标识
        if (isRedTagVisible) {
            // 笔到标题位置
            canvas.drawText("*", dp2px(15) + (mcv03_title == null ? 0 : mcv03_title.length()) * mPaintTitle.getTextSize(), textTitleY, mPaintRedTag);
        }

        // block4 底部分割线
        if (isBottomLineVisible) {
            // startX startY stopX stopY paint
            canvas.drawLine(0, getMeasuredHeight() - 2, getMeasuredWidth(), getMeasuredHeight() - 2, mPaintBottomLine);
        }

        // block1 左边图标
        if (startIconRes != 0) {
            if (startIcon != null) {
                canvas.drawBitmap(startIcon, dp2px(15), (getMeasuredHeight() - startIcon.getHeight()) / 2f, mPaintIcon);
            }
        }
        if (startIconDrawable != null) {
            startIconDrawable.draw(canvas);
        }
        // block2 末尾图标
        if (isEndIconVisible) {
            canvas.drawBitmap(endIcon, endIconX, (getMeasuredHeight() - endIcon.getHeight()) / 2f, mPaintIcon);
        }
    }

    /**
     * Before drawing, shortens text longer than 2 characters if its estimated width (getLength ×
     * valueSize) is wider than the area from startIconX + titleWidth to valueUnitX. It then draws
     * the text at that area's start, at its midpoint, or at valueUnitX - 5dp, depending on
     * valueHorizontalGravity.
     */
    private void onDrawValue(String mItemValue, Canvas canvas, Paint mPaintValue) {
        if (mItemValue.length() > 2) {
            float length = getLength(mItemValue);
            // The number of full-width characters that fit, rounded down.
            float mLength = (int) ((valueUnitX - (startIconX + titleWidth)) / valueSize);
            if (length * valueSize > valueUnitX - (startIconX + titleWidth)) {
                if (mLength < length) {
                    // Converts width units back to characters, using the text's character-per-unit
                    // ratio. Example: area 100 and size 20 give mLength = 5. For "abcdefghijkl"
                    // (length 6), length2 = (int)(5 × 12 / 6 - 0.5) = 9.
                    int length2 = Math.max(0, (int) (mLength * (mItemValue.length() / length) - 0.5));
                    if (valueEllipsize == 2) {
                        // Keeps the first length2 characters. With the example, this gives
                        // "abcdefghi...".
                        mItemValue = mItemValue.substring(0, length2) + "...";
                    } else if (valueEllipsize == 1) {
                        // With an even length2, the tail keeps one character fewer than the head.
                        // With the odd example of 9, modify is 0, and the result is "abcd...ijkl".
                        int modify = length2 > 0 && length2 % 2 == 0 ? 1 : 0;
                        LogT.i("text.length():" + mItemValue.length() + ",length :" + length2 + ",modify:" + modify);
                        int ellipsize = length2 / 2;
                        mItemValue = mItemValue.substring(0, ellipsize) + "..." + mItemValue.substring(mItemValue.length() - (ellipsize - modify));
                    } else {
                        // Keeps the last length2 characters, for example "...defghijkl".
                        mItemValue = "..." + mItemValue.substring(mItemValue.length() - length2);
                    }
                }
            }
        }
        // valueHorizontalGravity
        switch (valueHorizontalGravity) {
            case GRAVITY_START:
                canvas.drawText(mItemValue, startIconX + titleWidth, textValueY, mPaintValue);
                break;
            case GRAVITY_MIDDLE:
                // The centre x assumes the value paint is CENTER-aligned, which initPaintValue
                // sets for GRAVITY_MIDDLE.
                canvas.drawText(mItemValue, (startIconX + titleWidth + (valueUnitX - dp2px(5))) / 2f, textValueY, mPaintValue);
                break;
            case GRAVITY_END:
                canvas.drawText(mItemValue, valueUnitX - dp2px(5), textValueY, mPaintValue);
                break;
        }
    }

    /**
     * Estimates a text's width in multiples of the text size. CJK ideographs in the matched range
     * count as 1, and other characters count as 0.5. For example, "ab中" gives (1 + 1 + 2) / 2 =
     * 2.0, and an empty string gives 0.
     */
    private float getLength(CharSequence mItemValue) {
        int mLengthI = 0;
        for (int i = 0; i < mItemValue.length(); i++) {
            String s = mItemValue.charAt(i) + "";
            if (Pattern.compile("[\\u4e00-\\u9fa5]+").matcher(s).find()) {
                mLengthI += 2;
            } else {
                mLengthI += 1;
            }
        }
        return mLengthI / 2f;
    }

    public String getTitle() {
        return mcv03_title;
    }

    public void setTitle(String title) {
        setMcv_title(title);
    }

    public String getMcv_title() {
        return mcv03_title;
    }

    public void setMcv_title(String mcv_title) {
        this.mcv03_title = mcv_title;
        invalidate();
    }

    public String getMcv_value() {
        return getText();
    }

    public String getText() {
        // Returns "" for both null and empty values, so callers never receive null.
        return TextUtils.isEmpty(mcv03_value) ? "" : mcv03_value;
    }

    public void setText(CharSequence text) {
        // A null CharSequence becomes "", which onDraw treats like no value and so shows the hint.
        setMcv_value((text == null ? "" : text).toString());
    }

    public void setText(String text) {
        setMcv_value(text);
    }

    /**
     * Expects a color resource id, not a color int, because it is resolved through
     * getResources().getColor.
     */
    public void setTextColor(int colorId) {
        setMcv_value_color(colorId);
    }

    public void setMcv_value(String mcv_value) {
        this.mcv03_value = mcv_value;
        invalidate();
    }

    public void setMcv_value_color(int colorId) {
        valueColor = getResources().getColor(colorId);
        mPaintValue.setColor(valueColor);
        invalidate();
    }

    /**
     * When the string cannot be parsed, the exception is printed and the previous color stays.
     */
    public void setMcv_value_color(String color) {
        try {
            valueColor = Color.parseColor(color);
            mPaintValue.setColor(valueColor);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getHint() {
        return mcv03_value_hint;
    }

    public void setHint(String hint) {
        setMcv_value_hint(hint);
    }

    public void setMcv_value_hint(String mcv_value_hint) {
        this.mcv03_value_hint = mcv_value_hint;
        invalidate();
    }

    public String getValueUnit() {
        return valueUnit;
    }

    public void setValueUnit(CharSequence text) {
        setMcv_value_unit((text == null ? "" : text).toString());
    }

    public void setMcv_value_unit(String mcv_value_unit) {
        this.valueUnit = mcv_value_unit;
        invalidate();
    }

    public void setEndIconVisible(boolean isEndIconVisible) {
        this.isEndIconVisible = isEndIconVisible;
        // Hiding the icon keeps the decoded bitmap. onDraw simply skips it and leaves endIconX at
        // its onMeasure value.
        if (isEndIconVisible) {
            initPaintEndIcon();
        }
        invalidate();
    }

    public void setMcv_title_tag_visible(boolean isRedTagVisible) {
        this.isRedTagVisible = isRedTagVisible;
        invalidate();
    }

    public void setMcv_end_icon_visible(boolean isEndIconVisible) {
        this.isEndIconVisible = isEndIconVisible;
        if (isEndIconVisible) {
            initPaintEndIcon();
        }
        invalidate();
    }

    public void setEndIconRes(int endIconRes) {
        this.endIconRes = endIconRes;
        // Decodes the new resource even while the icon is hidden, so a later show uses it.
        initPaintEndIcon();
        invalidate();
    }
}
