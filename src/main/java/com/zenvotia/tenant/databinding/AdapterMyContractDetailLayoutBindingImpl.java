/*
 * Copies the title and value of a MyContractItemBean into the two TextViews of the contract detail
 * row. setBean and invalidateAll record dirty bits and request a rebind. executeBindings snapshots
 * and clears those bits, reads both strings once, and writes them together. Only variable id 1,
 * the bean, is accepted, and the layout has no observable fields.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterMyContractDetailLayoutBindingImpl extends AdapterMyContractDetailLayoutBinding {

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

  public AdapterMyContractDetailLayoutBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // mapBindings fills three slots: 0 is the root ConstraintLayout, 1 is tvTitle and 2 is
    // tvValue, matching the casts below.
    this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
  }
  private AdapterMyContractDetailLayoutBindingImpl(DataBindingComponent component,
      View view, @NonNull Object[] bindings) {
    super(component, view, 0, (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags mapBindings used to locate each view.
    this.tvTitle.setTag(null);
    this.tvValue.setTag(null);
    setRootTag(view);
    // Queues an initial pass so both texts are set, to null if no bean is ever supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Overwrites the all-ones initial value with the mapping's "null" bit, which is enough
          // to pass the 0x3 check in executeBindings.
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
      // Id 1 maps to bean; any other id is reported as not set by returning false.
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
      // ORs in the bean bit so a pending full invalidation is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist in this layout, so field changes never cause a rebind.
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the lock lets a setBean racing with this pass re-mark the bits
      // for another pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanValue = null;
    com.zenvotia.tenant.bean.MyContractItemBean bean = mBean;
    java.lang.String beanTitle = null;

    // Runs if either the bean changed (0x1) or everything was invalidated (0x2), so a bound item
    // with both flags set still reads the bean only once.
    if ((dirtyFlags & 0x3L) != 0) {



        if (bean != null) {
          // read bean.value
          beanValue = bean.getValue();
          // read bean.title
          beanTitle = bean.getTitle();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // Title and value are always written together; a null bean leaves both strings null and
        // both views receive null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, beanValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
