package com.zenvotia.tenant.bean.eventbus;

/**
 * 绑定推送设备号事件
 */
public class BindDeviceIdEvent {

}
