/*
 * Concrete binding for one rating star that mirrors EvaluationBean.checked into ivStar's selected
 * state. setBean sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings takes and clears
 * both under the lock before applying the state when either is set. The bean itself is not
 * observed, so toggling checked takes effect on screen only after setBean or invalidateAll is
 * called again.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterEvaluationLayoutBindingImpl extends AdapterEvaluationLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public AdapterEvaluationLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // 2 views are mapped: the root FrameLayout at index 0 and ivStar at index 1.
    this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
  }
  private AdapterEvaluationLayoutBindingImpl(DataBindingComponent component, View view, @NonNull Object[] bindings) {
    super(component, view, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The binding tags used for lookup are cleared, and setRootTag ties the root to this binding.
    this.ivStar.setTag(null);
    setRootTag(view);
    // Schedules a first full bind, so a star with no bean yet is shown unselected.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit, and the 0x3 masks match it or the bean bit.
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
    // 1 is the generated id for bean. Other ids return false, and a non-EvaluationBean value
    // throws ClassCastException.
    if (1 == variableId) {
      setBean((com.zenvotia.tenant.bean.EvaluationBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.zenvotia.tenant.bean.EvaluationBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // OR preserves a pending full-refresh bit.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding of the new bean, then queues executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step lets a setBean made during binding
      // schedule its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenvotia.tenant.bean.EvaluationBean bean = mBean;
    boolean beanChecked = false;

    // For example, setBean with a checked bean gives flags 0x1, and 0x1 & 0x3 is nonzero, so
    // ivStar is selected. A null bean leaves beanChecked false and clears the selection.
    if ((dirtyFlags & 0x3L) != 0) {
        if (bean != null) {
          // read bean.checked
          beanChecked = bean.isChecked();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The star's drawable is a selector: selected shows a lit star.
        this.ivStar.setSelected(beanChecked);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
  flag mapping end*/
}
