/*
 * A ViewPager whose swiping can be switched off with enableScroll; pages can still be changed from
 * code.
 */
package com.zenvotia.tenant.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的 ViewPager
 */
public class LooperViewPager extends ViewPager {
    private boolean isScrollEnabled = true;

    public LooperViewPager(Context context) {
        super(context);
    }

    public LooperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableScroll(boolean enable) {
        this.isScrollEnabled = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled the pager neither intercepts nor consumes touches, so child views still
        // receive them.
        return isScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns false when disabled, so a drag does not move the pages.
        return isScrollEnabled && super.onTouchEvent(ev);
    }
}
