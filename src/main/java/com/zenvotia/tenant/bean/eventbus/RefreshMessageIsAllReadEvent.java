package com.zenvotia.tenant.bean.eventbus;

/**
 * 刷新消息是否全部已读事件
 */
public class RefreshMessageIsAllReadEvent {
}
