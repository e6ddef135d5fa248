/*
 * Captures the ConstraintLayout root and two image views for the image row. On each rebind it sets
 * ivDelete's visibility from the bean's showDeleteIcon and passes the bean's url to
 * BaseViewModel.setImageView for ivPicture. setBean and invalidateAll mark bits in a lock-guarded
 * dirty word and request a rebind. executeBindings snapshots and clears that word, then applies
 * both views together whenever bit 0 or bit 1 is set. Bean fields are read only at rebind time and
 * are not observed, so a changed bean shows only after it is set again or the bindings are
 * invalidated.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterServiceDetailImgLayoutBindingImpl extends AdapterServiceDetailImgLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterServiceDetailImgLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the ConstraintLayout root, index 1 is ivPicture and index 2 is
        // ivDelete, matching the casts in the super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterServiceDetailImgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivDelete.setTag(null);
        this.ivPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first pass runs even with a null bean: ivDelete becomes GONE and
        // setImageView receives a null url.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Bit 1 alone passes the 0x3 mask, so a
                // pending bean change is still applied from the current mBean.
                mDirtyFlags = 0x2L;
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
        // Id 1 routes to setBean and matches the id that setBean passes to notifyPropertyChanged.
        // Any other id returns false.
        if (1 == variableId) {
            setBean((com.zenvotia.tenant.bean.UploadImgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.zenvotia.tenant.bean.UploadImgBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is snapshotted and zeroed under the lock, so a setBean that arrives during this
        // pass sets fresh bits and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanShowDeleteIconViewVISIBLEViewGONE = 0;
        java.lang.String beanUrl = null;
        boolean beanShowDeleteIcon = false;
        com.zenvotia.tenant.bean.UploadImgBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves beanUrl null and beanShowDeleteIcon false, so the delete icon
                // ends up GONE.
                if (bean != null) {
                    // read bean.url
                    beanUrl = bean.getUrl();
                    // read bean.showDeleteIcon
                    beanShowDeleteIcon = bean.isShowDeleteIcon();
                }

            if((dirtyFlags & 0x3L) != 0) {
                // For example, showDeleteIcon true gives VISIBLE and sets 0x8 in the local copy
                // only. False gives GONE rather than INVISIBLE, so the icon also gives up its
                // space, and sets 0x4.
                if(beanShowDeleteIcon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.showDeleteIcon ? View.VISIBLE : View.GONE
                beanShowDeleteIconViewVISIBLEViewGONE = ((beanShowDeleteIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivDelete.setVisibility(beanShowDeleteIconViewVISIBLEViewGONE);
            // Both views are written in the same pass from one snapshot of the bean, so the icon
            // visibility and the picture come from the same bean state.
            com.zenvotia.tenant.bean.viewmodel.base.BaseViewModel.setImageView(this.ivPicture, beanUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
