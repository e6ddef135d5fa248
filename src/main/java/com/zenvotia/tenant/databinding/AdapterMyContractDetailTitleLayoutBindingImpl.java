/*
 * Renders a contract detail header from a MyContractItemBean: its image resource, header title and
 * status text. Whether the status is empty drives three dependent values: the divider and the
 * status view get opposite visibilities, and the title colour switches between two colour
 * resources. setBean and invalidateAll mark dirty bits and request a rebind, and executeBindings
 * computes every value first and then applies them all to the views in one block.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.R;

public class AdapterMyContractDetailTitleLayoutBindingImpl extends AdapterMyContractDetailTitleLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AdapterMyContractDetailTitleLayoutBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // mapBindings fills five slots: 0 root ConstraintLayout, 1 viewLine01, 2 ivHeader, 3 tvHeader
    // and 4 tvHeaderStatus.
    this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
  }
  private AdapterMyContractDetailTitleLayoutBindingImpl(DataBindingComponent component,
      View view, @NonNull Object[] bindings) {
    // Arguments are passed in the superclass order (image, title, status, line), so the indexes
    // read 2, 3, 4, 1 rather than ascending.
    super(component, view, 0, (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.zenvotia.tenant.widget.MyCheckedTextView) bindings[4]
        , (android.view.View) bindings[1]
        );
    this.ivHeader.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvHeader.setTag(null);
    this.tvHeaderStatus.setTag(null);
    this.viewLine01.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Replaces the all-ones initial value with the mapping's "null" bit so the first pass
          // passes the 0x3 test.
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
      // Only id 1, the bean, is accepted; other ids return false.
      if (1 == variableId) {
        setBean((com.zenvotia.tenant.bean.MyContractItemBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.zenvotia.tenant.bean.MyContractItemBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // ORs in the bean bit so a pending full invalidation survives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always reports no change.
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock; a setBean during the pass re-marks the bits for a later
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean statusIsEmptyBoolean = false;
    java.lang.String beanStatus = null;
    com.zenvotia.tenant.bean.MyContractItemBean bean = mBean;
    int tvHeaderAndroidColorGreen61A71FTvHeaderAndroidColorBlack333333 = 0;
    int beanHeaderViewImageRes = 0;
    java.lang.String beanHeaderViewTitle = null;
    int tvHeaderViewGONEViewViewGONE = 0;
    int viewLine01ViewVISIBLEViewGONE = 0;

    // Either the bean changed or everything was invalidated; all six view values are recomputed
    // together.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean the image resource stays 0 and title and status stay null, so
        // TextUtils.isEmpty(null) is true. The divider then shows, the status view is gone and the
        // title gets the green_61A71F colour.
        if (bean != null) {
          // read bean.headerViewImageRes
          beanHeaderViewImageRes = bean.getHeaderViewImageRes();
          // read bean.headerViewTitle
          beanHeaderViewTitle = bean.getHeaderViewTitle();
          // read bean.status
          beanStatus = bean.getStatus();
        }


        // read TextUtils.isEmpty(bean.status)
        statusIsEmptyBoolean = android.text.TextUtils.isEmpty(beanStatus);
      // Records which branch was taken in bits above 0x3 of the local copy only, since mDirtyFlags
      // was already cleared.
      if((dirtyFlags & 0x3L) != 0) {
        if(statusIsEmptyBoolean) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
        }
      }


        // read TextUtils.isEmpty(bean.status) ? View.VISIBLE : View.GONE
        viewLine01ViewVISIBLEViewGONE = ((statusIsEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read TextUtils.isEmpty(bean.status) ? View.GONE : View.VISIBLE
        tvHeaderViewGONEViewViewGONE = ((statusIsEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read TextUtils.isEmpty(bean.status) ? R.color.green_61A71F : R.color.black_333333
        tvHeaderAndroidColorGreen61A71FTvHeaderAndroidColorBlack333333 = ((statusIsEmptyBoolean) ? (androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.green_61A71F)) : (androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.black_333333)));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // Receives 0 as the resource when the bean is null.
        com.zenvotia.tenant.bean.viewmodel.base.BaseViewModel.setImageView(this.ivHeader, beanHeaderViewImageRes);
        // The colour is resolved through the root view's context, so it follows the current theme
        // resources.
        this.tvHeader.setTextColor(tvHeaderAndroidColorGreen61A71FTvHeaderAndroidColorBlack333333);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, beanHeaderViewTitle);
        // Example: status "signed" gives isEmpty false, so the status view is VISIBLE and shows
        // the text, the divider is GONE and the title uses black_333333.
        this.tvHeaderStatus.setVisibility(tvHeaderViewGONEViewViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderStatus, beanStatus);
        this.viewLine01.setVisibility(viewLine01ViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
