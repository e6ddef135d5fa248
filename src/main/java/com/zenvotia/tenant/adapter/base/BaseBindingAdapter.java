/*
 * Adds nothing to BasicBindingAdapter and only passes the Context up, so subclasses get all their
 * behaviour from the parent.
 */
package com.zenvotia.tenant.adapter.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

/**
 * 数据绑定列表的基类：与 BasicBindingAdapter 相同（条目、HeaderView、FootView、点击回调都在那里）
 */
public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends BasicBindingAdapter<M, B> {

    public BaseBindingAdapter(Context context) {
        super(context);
    }
}
