package com.zenvotia.tenant.bean.eventbus;

/**
 * 刷新列表事件
 */
public class RefreshListEvent {

}
