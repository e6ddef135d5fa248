/*
 * Drives the service card from a service item and a service view model. The item's creation time,
 * description, service time and type go unchanged into four text widgets. The view model supplies
 * the status image, the evaluation widget's visibility and text, and a click that opens
 * evaluation. Setters and invalidateAll mark bits in one dirty mask; executeBindings takes and
 * clears that mask under lock, then rewrites only the views tied to the set bits. The click
 * listener is built once and attached on a full refresh.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvotia.tenant.bean.ServiceBean;
import com.zenvotia.tenant.bean.viewmodel.ServiceViewModel;

public class AdapterMyServiceLayoutBindingImpl extends AdapterMyServiceLayoutBinding implements com.zenvotia.tenant.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id, because each of the seven views is written by a binding.
        sViewsWithIds = null;
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public AdapterMyServiceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven slots; per the private constructor, slot 6 is the status image
        // and slot 1 the type widget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterMyServiceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[2]
                , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[3]
                , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[5]
                , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[4]
                , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[1]
        );
        this.cvBackground.setTag(null);
        this.ivTag.setTag(null);
        this.mcvCreateTime.setTag(null);
        this.mcvDetail.setTag(null);
        this.mcvEvaluate.setTag(null);
        this.mcvServiceTime.setTag(null);
        this.mcvType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.zenvotia.tenant.generated.callback.OnClickListener(this, 1);
        // The listener exists before invalidateAll, so the first full refresh can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x5, 0x6 and 0x4 tests, so every view and the click listener
            // are reapplied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning a setter or invalidateAll ran after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 sets the service item and id 2 the view model; a wrong type fails the cast, and
        // other ids return false with nothing changed.
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((ServiceBean) variable);
        } else if (2 == variableId) {
            setViewModel((ServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 and requests a rebind so only the four item-driven widgets refresh.
     */
    public void setBean(@Nullable ServiceBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x2 drives the status image and every evaluation-widget property except its click
     * listener.
     */
    public void setViewModel(@Nullable ServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the mask inside the lock keeps setter calls made during this pass as pending
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceBean Bean = mBean;
        java.lang.CharSequence viewModelShowEvaluationComment = null;
        java.lang.String beanService_at = null;
        java.lang.String beanService_type = null;
        java.lang.String beanService_description = null;
        java.lang.String beanCreated_at = null;
        int viewModelIsShowComment = 0;
        int viewModelSwitchStatusImage = 0;
        com.zenvotia.tenant.bean.viewmodel.ServiceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item all four values stay null and are handed on as null; no label
                // text is added on this card.
                if (Bean != null) {
                    // read bean.service_at
                    beanService_at = Bean.getService_at();
                    // read bean.service_type
                    beanService_type = Bean.getService_type();
                    // read bean.service_description
                    beanService_description = Bean.getService_description();
                    // read bean.created_at
                    beanCreated_at = Bean.getCreated_at();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Without a view model the comment text is null and both ints are 0, and 0 as a
                // visibility is View.VISIBLE, so the evaluation widget shows.
                if (viewModel != null) {
                    // read viewModel.showEvaluationComment()
                    viewModelShowEvaluationComment = viewModel.showEvaluationComment();
                    // read viewModel.isShowComment()
                    viewModelIsShowComment = viewModel.isShowComment();
                    // read viewModel.switchStatusImage()
                    viewModelSwitchStatusImage = viewModel.switchStatusImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zenvotia.tenant.bean.viewmodel.base.BaseViewModel.setImageView(this.ivTag, viewModelSwitchStatusImage);
            // isShowComment feeds setVisibility directly, so it must return a View visibility
            // constant.
            this.mcvEvaluate.setVisibility(viewModelIsShowComment);
            this.mcvEvaluate.setMcv_text_value(viewModelShowEvaluationComment);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mcvCreateTime.setMcv_text_value(beanCreated_at);
            this.mcvDetail.setMcv_text_value(beanService_description);
            this.mcvServiceTime.setMcv_text_value(beanService_at);
            this.mcvType.setMcv_text_value(beanService_type);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, because the listener never changes.
            this.mcvEvaluate.setOnClickListener(mCallback6);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // This click needs only the view model: it opens evaluation with the root view's context
        // and false, whether or not an item is set.
        com.zenvotia.tenant.bean.viewmodel.ServiceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.skipToEvaluationActivity(getRoot().getContext(), false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
