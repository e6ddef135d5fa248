package com.zenvotia.tenant.bean.base;

/**
 * 空Bean
 */
public class EmptyBean {
}
