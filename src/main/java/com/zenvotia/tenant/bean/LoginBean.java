/*
 * Only the nickname is kept from the user info; getNickname returns null until it is set.
 */
package com.zenvotia.tenant.bean;

/**
 * 登录、修改个人信息后返回的用户信息
 */
public class LoginBean {

    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
