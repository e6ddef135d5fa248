/*
 * Wraps one door lock entry to decide whether its password can be modified and which action label
 * to show.
 */
package com.zenvotia.tenant.bean.viewmodel;

import com.zenvotia.tenant.bean.LockBean;

public class DoorLockViewModel {

    private LockBean.DoorlocksBean mBean;

    public DoorLockViewModel(LockBean.DoorlocksBean bean) {
        mBean = bean;
    }

    /**
     * Needs both password_status 1 and an auth type name equal to the online-password label;
     * showModifyContent gives an empty label otherwise.
     */
    public boolean isOnlinePassword() {
        return mBean.getPassword_status() == 1 && "在线密码".equals(mBean.getAuth_type_name());
    }

    public String showModifyContent() {
        return isOnlinePassword() ? "修改" : "";
    }
}
