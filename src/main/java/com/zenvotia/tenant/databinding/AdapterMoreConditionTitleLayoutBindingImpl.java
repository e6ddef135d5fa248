/*
 * Fills the centerText view of the condition title row from the title of its ConditionBean.
 * setBean and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits under the lock, reads the bean once, and writes the text. Variable id 1 is the
 * only one setVariable accepts, and the layout has no observable fields.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterMoreConditionTitleLayoutBindingImpl extends AdapterMoreConditionTitleLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no views kept only for their ids, so mapBindings finds just the
    // tagged views.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AdapterMoreConditionTitleLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // mapBindings fills a two-slot array: index 0 is the root LinearLayout and index 1 is
    // centerText, which is what the private constructor casts.
    this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
  }
  private AdapterMoreConditionTitleLayoutBindingImpl(DataBindingComponent component, View view, @NonNull Object[] bindings) {
    super(component, view, 0, (android.widget.TextView) bindings[1]
        );
    // Clears the tags mapBindings used to find these views.
    this.centerText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(view);
    // Schedules a first pass so the row reflects the bean state even if setBean is never called;
    // with a null bean the text is set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Replaces the all-ones initial value with the "null" bit of the flag mapping, which
          // still passes the 0x3 test in executeBindings.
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
      // 1 is the id this binding uses for bean; any other id returns false so the caller knows the
      // variable does not belong to this layout.
      if (1 == variableId) {
        setBean((com.zenvotia.tenant.bean.ConditionBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.zenvotia.tenant.bean.ConditionBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // ORs rather than assigns so a pending full invalidation (0x2) is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The layout observes no fields, so no change notification ever triggers a rebind.
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setBean that arrives during this pass
      // sets bits again and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenvotia.tenant.bean.ConditionBean bean = mBean;
    java.lang.String beanTitle = null;

    // 0x3 covers a bean change (0x1) or a full invalidation (0x2); for example, the constructor
    // leaves 0x2 and a later setBean makes it 0x3, and one pass writes the title once.
    if ((dirtyFlags & 0x3L) != 0) {



        if (bean != null) {
          // read bean.title
          beanTitle = bean.getTitle();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // When bean is null, beanTitle stays null and that null is what reaches the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerText, beanTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
