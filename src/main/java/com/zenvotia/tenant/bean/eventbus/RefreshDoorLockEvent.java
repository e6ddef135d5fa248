package com.zenvotia.tenant.bean.eventbus;

/**
 * 刷新门锁列表事件
 */
public class RefreshDoorLockEvent {

}
