package com.zenvotia.tenant.bean.eventbus;

/**
 * 刷新消息事件
 */
public class RefreshMessageListEvent {
}
