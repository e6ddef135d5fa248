/*
 * Adds dropdown popups on top of the payment base and keeps at most one of them open:
 * togglePopWindow closes the given window if it is showing, otherwise shows it under the anchor
 * and dismisses the one shown before it.
 */
package com.zenvotia.tenant.ui.activity.base;

import android.view.View;
import android.widget.PopupWindow;

import com.zenvotia.tenant.widget.MyCheckedPopupWindow;

/**
 * 支持PopupWindow的Activity
 */
public abstract class BasePopupWindowActivity extends BasePaymentActivity {

    protected PopupWindow currentPopupWindow;

    /**
     * 切换选择弹窗
     */
    protected void togglePopWindow(PopupWindow popupWindow, View anchor) {
        // A null popup, or a MyCheckedPopupWindow that reports no data, only shows a toast.
        if (popupWindow == null || (popupWindow instanceof MyCheckedPopupWindow && ((MyCheckedPopupWindow) popupWindow).isEmptyData())) {
            showToast("暂无房间");
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(anchor);
            /**
             * 同时只能显示一个PopWindow
             * 这里把另一个的关闭即可
             */
            if (currentPopupWindow != null && currentPopupWindow != popupWindow && currentPopupWindow.isShowing()) {
                currentPopupWindow.dismiss();
            }
            //更新PopWindow
            currentPopupWindow = popupWindow;
        }
    }
}
