/*
 * Concrete service detail binding. setBean and setViewModel each store their variable, set a dirty
 * bit (0x1 bean, 0x2 view model) and request a rebind, while invalidateAll sets 0x4.
 * executeBindings then updates only the groups whose inputs changed: bean bits drive the ten text
 * rows, view model bits drive the status image and five visibility values, and only the
 * invalidation bit attaches the click listener. A click on the slot 12 TextView goes through
 * _internalCallbackOnClick, which reads the view model at click time and asks it to open the
 * evaluation screen.
 */
package com.zenvotia.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.R;

/**
 * Implementing the callback interface lets one OnClickListener forward clicks back here with a
 * source id.
 */
public class ActivityServiceDetailBindingImpl extends ActivityServiceDetailBinding implements com.zenvotia.tenant.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These three views have layout ids only; mapBindings puts them in slots 16, 17 and 18,
        // after the root in slot 0 and the fifteen tagged views in slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_background, 16);
        sViewsWithIds.put(R.id.tv_image, 17);
        sViewsWithIds.put(R.id.recycler_view, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound view with no public field; it takes the go-to-evaluation visibility and the click
     * callback.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityServiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityServiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the layout's binding order, not the parameter order; for example
        // mcvType comes from slot 1 and mcvActualServiceTime from slot 9.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (com.zenvotia.tenant.widget.MyCustomView02) bindings[9]
            , (com.zenvotia.tenant.widget.MyCustomView02) bindings[3]
            , (com.zenvotia.tenant.widget.MyCustomView02) bindings[5]
            , (com.zenvotia.tenant.widget.MyCustomView02) bindings[14]
            , (com.zenvotia.tenant.widget.MyCustomView02) bindings[8]
            , (com.zenvotia.tenant.widget.MyCustomView02) bindings[4]
            , (com.zenvotia.tenant.widget.MyCustomView02) bindings[7]
            , (com.zenvotia.tenant.widget.MyCustomView02) bindings[6]
            , (com.zenvotia.tenant.widget.MyCustomView02) bindings[2]
            , (com.zenvotia.tenant.widget.MyCustomView02) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        // Only tagged views are cleared; cvBackground, recyclerView and tvImage were found by id
        // and keep their tags.
        this.ivTag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mcvActualServiceTime.setTag(null);
        this.mcvCreateTime.setTag(null);
        this.mcvDetail.setTag(null);
        this.mcvEvaluationContent.setTag(null);
        this.mcvPhone.setTag(null);
        this.mcvRoomName.setTag(null);
        this.mcvServiceMan.setTag(null);
        this.mcvServiceTime.setTag(null);
        this.mcvStatus.setTag(null);
        this.mcvType.setTag(null);
        this.recyclerViewEvaluation.setTag(null);
        this.tvCancel.setTag(null);
        this.tvEvaluation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvotia.tenant.generated.callback.OnClickListener(this, 1);
        // 0x4 passes all three masks, so the first pass writes texts, visibility, image and
        // listener even with no variables set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces pending bits, but 0x4 passes every mask, so nothing is
                // skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 1 = bean, 2 = viewModel
        if (1 == variableId) {
            setBean((com.zenvotia.tenant.bean.ServiceBean) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zenvotia.tenant.bean.viewmodel.ServiceViewModel) variable);
        }
        else {
            // Unknown ids return false instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.zenvotia.tenant.bean.ServiceBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps other pending bits set.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the bean change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenvotia.tenant.bean.viewmodel.ServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps other pending bits set.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the view model change.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a setter called mid-pass sets a fresh bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.zenvotia.tenant.bean.ServiceBean bean = mBean;
        java.lang.String beanRoomLocation = null;
        java.lang.String beanActualAt = null;
        java.lang.String beanServiceType = null;
        java.lang.String beanCreatedAt = null;
        java.lang.String beanComment = null;
        java.lang.String beanServiceName = null;
        // These ints default to 0, which is View.VISIBLE, so with a null view model the
        // evaluation, cancel and comment views are shown and the status image gets resource id 0.
        int viewModelIsShowComment = 0;
        int viewModelIsShowEvaluation = 0;
        java.lang.String beanServiceDescription = null;
        com.zenvotia.tenant.bean.viewmodel.ServiceViewModel viewModel = mViewModel;
        java.lang.String beanServicePhone = null;
        java.lang.String beanServiceAt = null;
        java.lang.String beanStatus = null;
        int viewModelIsCancelButtonVisible = 0;
        int viewModelIsShowGoToEvaluation = 0;
        int viewModelSwitchStatusImage = 0;

        // 0x5 is the bean bit or the invalidation bit. After only setViewModel the flags are 0x2,
        // and 0x2 & 0x5 = 0, so the bean getters are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.room_location
                    beanRoomLocation = bean.getRoom_location();
                    // read bean.actual_at
                    beanActualAt = bean.getActual_at();
                    // read bean.service_type
                    beanServiceType = bean.getService_type();
                    // read bean.created_at
                    beanCreatedAt = bean.getCreated_at();
                    // read bean.comment
                    beanComment = bean.getComment();
                    // read bean.service_name
                    beanServiceName = bean.getService_name();
                    // read bean.service_description
                    beanServiceDescription = bean.getService_description();
                    // read bean.service_phone
                    beanServicePhone = bean.getService_phone();
                    // read bean.service_at
                    beanServiceAt = bean.getService_at();
                    // read bean.status
                    beanStatus = bean.getStatus();
                }
        }
        // 0x6 is the view model bit or the invalidation bit.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShowComment()
                    viewModelIsShowComment = viewModel.isShowComment();
                    // read viewModel.isShowEvaluation()
                    viewModelIsShowEvaluation = viewModel.isShowEvaluation();
                    // read viewModel.isCancelButtonVisible()
                    viewModelIsCancelButtonVisible = viewModel.isCancelButtonVisible();
                    // read viewModel.isShowGoToEvaluation()
                    viewModelIsShowGoToEvaluation = viewModel.isShowGoToEvaluation();
                    // read viewModel.switchStatusImage()
                    viewModelSwitchStatusImage = viewModel.switchStatusImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The int overload passes the view model's resource id straight to setImageResource.
            com.zenvotia.tenant.bean.viewmodel.base.BaseViewModel.setImageView(this.ivTag, viewModelSwitchStatusImage);
            // These ints go straight to setVisibility, so the view model must return valid View
            // visibility constants.
            this.mboundView12.setVisibility(viewModelIsShowGoToEvaluation);
            this.mcvEvaluationContent.setVisibility(viewModelIsShowEvaluation);
            // The evaluation row and its list share one visibility value.
            this.recyclerViewEvaluation.setVisibility(viewModelIsShowEvaluation);
            this.tvCancel.setVisibility(viewModelIsCancelButtonVisible);
            this.tvEvaluation.setVisibility(viewModelIsShowComment);
        }
        // Only a full invalidation attaches the listener; the setters never touch it, since the
        // callback reads the current view model on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView12.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each row gets its value even when null, which is the case for all ten rows when the
            // bean is null.
            this.mcvActualServiceTime.setMcv02_value(beanActualAt);
            this.mcvCreateTime.setMcv02_value(beanCreatedAt);
            this.mcvDetail.setMcv02_value(beanServiceDescription);
            this.mcvEvaluationContent.setMcv02_value(beanComment);
            this.mcvPhone.setMcv02_value(beanServicePhone);
            this.mcvRoomName.setMcv02_value(beanRoomLocation);
            this.mcvServiceMan.setMcv02_value(beanServiceName);
            this.mcvServiceTime.setMcv02_value(beanServiceAt);
            this.mcvStatus.setMcv02_value(beanStatus);
            this.mcvType.setMcv02_value(beanServiceType);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zenvotia.tenant.bean.viewmodel.ServiceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback. The view model was
        // copied to a local so a concurrent setViewModel cannot null it between the check and the
        // call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Uses the root view's context; when the view model is null the click is ignored.
            viewModel.skipToEvaluationActivity(getRoot().getContext(), true);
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
