/*
 * Declares the two image views and the bean slot for the adapter_service_detail_img_layout row,
 * and offers static inflate and bind entry points for that layout. The overloads without a
 * component fall through to the deprecated ones with DataBindingUtil's default component, and
 * those pass the layout id to ViewDataBinding. The subclass implements setBean and decides how the
 * bean drives the views.
 */
package com.zenvotia.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.UploadImgBean;

public abstract class AdapterServiceDetailImgLayoutBinding extends ViewDataBinding {

    /**
     * Null until setBean runs, and getBean returns this same reference.
     */
    @Bindable
    protected UploadImgBean mBean;

    /**
     * Filled from bindings index 2 by the subclass, even though it is the first view argument to
     * the constructor. The subclass drives its visibility from the bean's showDeleteIcon.
     */
    public final ImageView ivDelete;

    /**
     * Filled from bindings index 1. The subclass loads the bean's url into it through
     * BaseViewModel.setImageView.
     */
    public final ImageView ivPicture;

    protected AdapterServiceDetailImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivDelete, ImageView ivPicture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivPicture = ivPicture;
    }

    public abstract void setBean(@Nullable UploadImgBean bean);

    @Nullable
    public UploadImgBean getBean() {
        return mBean;
    }

    @NonNull
    public static AdapterServiceDetailImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterServiceDetailImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AdapterServiceDetailImgLayoutBinding>inflateInternal(inflater, R.layout.adapter_service_detail_img_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterServiceDetailImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterServiceDetailImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the root view gets no parent layout params and is not attached.
        // The three-argument overload is the one that accepts a parent.
        return ViewDataBinding.<AdapterServiceDetailImgLayoutBinding>inflateInternal(inflater, R.layout.adapter_service_detail_img_layout, null, false, bindingComponent);
    }

    /**
     * Expects a view inflated from adapter_service_detail_img_layout, because the result is cast
     * to this type.
     */
    public static AdapterServiceDetailImgLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterServiceDetailImgLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (AdapterServiceDetailImgLayoutBinding)bind(bindingComponent, view, R.layout.adapter_service_detail_img_layout);
    }
}
