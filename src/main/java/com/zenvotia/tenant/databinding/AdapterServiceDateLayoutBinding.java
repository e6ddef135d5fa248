/*
 * Holds the typed view reference and the view-model slot for the adapter_service_date_layout row,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component on to their
 * deprecated counterparts, which hand the layout id to ViewDataBinding. The concrete subclass
 * supplies setViewModel and decides how the model reaches the view.
 */
package com.zenvotia.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.viewmodel.ServiceDateViewModel;
import com.zenvotia.tenant.widget.MyCheckedTextView;

public abstract class AdapterServiceDateLayoutBinding extends ViewDataBinding {

    /**
     * Assigned only through the subclass's setViewModel, and getViewModel returns it unchanged, so
     * it stays null until a model is set.
     */
    @Bindable
    protected ServiceDateViewModel mViewModel;

    /**
     * Assigned once in the constructor, from the view the subclass finds at bindings index 1, so
     * callers use it directly instead of looking the view up.
     */
    public final MyCheckedTextView tvCondition;

    protected AdapterServiceDateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MyCheckedTextView tvCondition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCondition = tvCondition;
    }

    public abstract void setViewModel(@Nullable ServiceDateViewModel viewModel);

    @Nullable
    public ServiceDateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passing root with attachToRoot false lets the row take layout params from root without being
     * added to it; with true the row is added to root at once.
     */
    @NonNull
    public static AdapterServiceDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterServiceDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AdapterServiceDateLayoutBinding>inflateInternal(inflater, R.layout.adapter_service_date_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterServiceDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterServiceDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<AdapterServiceDateLayoutBinding>inflateInternal(inflater, R.layout.adapter_service_date_layout, null, false, bindingComponent);
    }

    /**
     * Expects a view inflated from adapter_service_date_layout, because the result of the inner
     * bind is cast to this type.
     */
    public static AdapterServiceDateLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterServiceDateLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (AdapterServiceDateLayoutBinding)bind(bindingComponent, view, R.layout.adapter_service_date_layout);
    }
}
