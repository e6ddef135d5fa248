/*
 * Throttles repeated clicks by keeping each view's last click time in its own tag, and adds
 * view-tree helpers: detaching a view, scrolling a ScrollView or ListView to the top, and a
 * depth-first search for a descendant of an exact class. Only the throttle keeps state, and it
 * lives on the views themselves.
 */
package com.zenvotia.tenant.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.ScrollView;

import com.zenvotia.tenant.R;

/**
 * 描述： View 相关工具类
 */

public final class ViewUtil {
    private final static int BLOCK_INTERVAL = 1000;

    private ViewUtil() {

    }

    /**
     * Returns true when the click is to be dropped: a repeat within 1000 ms of the last one.
     */
    public static boolean filterClickToClick(View view) {
        return !allowClick(view);
    }

    /**
     * The caller picks the window in milliseconds. A duration below 1 stores now plus 1000 ms, so
     * a following zero-duration call is dropped for a second.
     */
    public static boolean filterClickToClick(View view, long duration) {
        return !allowClick(view, duration);
    }

    private static boolean allowClick(View view) {
        return allowClick(view, BLOCK_INTERVAL);
    }

    private static boolean allowClick(View view, long duration) {
        // 当前的时间
        long currentTimeMillis = System.currentTimeMillis();

        // 假设第一次进来
        boolean isFirst = true;

        // 上一次进来的时间值
        Object tag = view.getTag(R.id.tag11);
        // A missing or non-Long tag counts as a first click. With 5000 stored and a duration of
        // 1000, a click at 5999 is dropped and one at 6000 is allowed. The tag is rewritten even
        // for dropped clicks.
        if (tag != null && tag instanceof Long) {
            long lastClickTime = (long) tag;
            // 判断是否是第一次进来
            isFirst = lastClickTime + duration <= currentTimeMillis;
        }
        // 添加tag判断是否重复点击
        view.setTag(R.id.tag11, duration < 1 ? currentTimeMillis + BLOCK_INTERVAL : currentTimeMillis);
        return isFirst;
    }

    /**
     * 从父容器中移除自己
     */
    public static void removeSelfFromParent(View view) {
        if (null == view) return;
        ViewParent parent = view.getParent();
        // A non-null parent is assumed to be a ViewGroup.
        if (null == parent) return;
        ((ViewGroup) parent).removeView(view);
    }

    /**
     * 移动到容器顶部
     */
    public static void scrollToTop(View view) {
        if (view instanceof ScrollView)
            ((ScrollView) view).smoothScrollTo(0, 0);
        else if (view instanceof ListView)
            ((ListView) view).setSelection(0);
    }

    /**
     * 查找指定 View
     */
    public static <T> T findView(View root, Class<T> targetClazz) {
        // 递归查找
        // 先看自身是否满足要求
        Class<? extends View> targetViewClass = root.getClass();
        // Exact runtime classes are compared, so subclasses do not match. Children are tried in
        // index order, depth first, the first hit wins, and null comes back when nothing matches.
        if (targetViewClass == targetClazz) return (T) root;

        // 查看它的子布局
        if (root instanceof ViewGroup) {
            ViewGroup grp = (ViewGroup) root;
            for (int i = 0; i < grp.getChildCount(); i++) {
                View child = grp.getChildAt(i);
                T t = findView(child, targetClazz);
                if (null != t) return t;
            }
        }

        return null;
    }
}
