/*
 * Detects the soft keyboard showing and hiding by polling the visible display frame of the focused
 * view's window every 30 ms on its own HandlerThread. The window is forced into adjustResize so
 * the keyboard shrinks that frame. A change from the last non-empty reading calls onRangeChange,
 * which subclasses override and which runs on the polling thread, not the UI thread. destory stops
 * the polling and the thread.
 */
package com.zenvotia.tenant.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.WindowManager;

import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

/**
 * 用法：创建该类即可监听输入法软键盘的打开关闭状态
 * 如果要结束监听，请调用destory()
 */
public class InputWatcher implements Runnable, View.OnFocusChangeListener {
    private static final int TIME = 30;//0.03秒检测一次
    private WeakReference<Activity> activityWeakReference;
    private Rect visibleFrame = new Rect();
    private Rect previousFrame = new Rect();
    private Handler handler;
    private HandlerThread handlerThread;

    public InputWatcher(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            //软键盘弹出时调整窗口大小
            lp.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            activity.getWindow().setAttributes(lp);
            // The weak reference lets the activity be collected while polling goes on.
            activityWeakReference = new WeakReference<Activity>(activity);
            handlerThread = new HandlerThread(getClass().getSimpleName());
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            handler.post(this);
        }
    }

    /**
     * 该方式使用完毕后，一定要执行
     */
    public void destory() {
        if (handlerThread == null) return;
        // Pending polls are cleared before the looper quits. If no thread was started, nothing
        // happens.
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
    }

    @Override
    public void run() {
        // Reposted first, so polling continues even when the activity is gone or nothing has focus
        // on this tick.
        handler.postDelayed(this, TIME);
        if (activityWeakReference == null || activityWeakReference.get() == null) return;
        Activity activity = activityWeakReference.get();
        if (activity.getCurrentFocus() == null) return;
        View focuseView = activity.getCurrentFocus();
        //获取可见区域时的异常忽略
        if (focuseView != null) {
            // If reading the frame throws, visibleFrame keeps its earlier value and this tick
            // reports no change.
            try {
                focuseView.getWindowVisibleDisplayFrame(visibleFrame);
            } catch (Exception e) {
            }
        }
        boolean flag = visibleFrame.equals(previousFrame);
        // An empty previousFrame, as on the first reading, is only stored and is never reported as
        // a change.
        if (!previousFrame.isEmpty() && !flag) {
            onRangeChange(visibleFrame, previousFrame);
        }
        previousFrame.set(visibleFrame);
    }

    /**
     * 子类重写此方法
     *
     * @param current
     * @param previous
     */
    public void onRangeChange(Rect current, Rect previous) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Logger.e("focuseView", v);
        }
    }
}
