/*
 * Holds an optional title and a nickname-edit flag for a login refresh; both are plain mutable
 * fields filled by a constructor or a setter.
 */
package com.zenvotia.tenant.bean.eventbus;

/**
 * 刷新登录
 */
public class RefreshLoginEvent {

    private String title;
    /**
     * Stays false unless it is passed to the two-argument constructor or set through
     * setEditNickName.
     */
    private boolean isEditNickName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public RefreshLoginEvent() {
    }

    public RefreshLoginEvent(String title) {
        this.title = title;
    }

    public RefreshLoginEvent(String title, boolean isEditNickName) {
        this.title = title;
        this.isEditNickName = isEditNickName;
    }

    public boolean isEditNickName() {
        return isEditNickName;
    }

    public void setEditNickName(boolean editNickName) {
        isEditNickName = editNickName;
    }
}
