/*
 * Concrete binding for a door lock row that splits its work by variable. The lock bean fills room,
 * date range and password, and the view model fills the modify text and the password arrow. Bits
 * are 0x1 for bean, 0x2 for viewModel and 0x4 for a full refresh. executeBindings clears the bits
 * under the lock and applies the bean group when 0x5 matches and the view model group when 0x6
 * matches. Changes inside either object are not observed, so they appear only after the setter or
 * invalidateAll runs again.
 */
package com.zenvotia.tenant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterDoorLockBindingImpl extends AdapterDoorLockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AdapterDoorLockBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // mapBindings collects 5 views: 0 is the root, 1 tvRoomName, 2 mcvDate, 3 mcvPassword and 4
    // tvModify, in the order the super call below reads them.
    this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
  }
  private AdapterDoorLockBindingImpl(DataBindingComponent component, View view, @NonNull Object[] bindings) {
    super(component, view, 0
        , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[2]
        , (com.zenvotia.tenant.widget.MyCustomViewText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mcvDate.setTag(null);
    this.mcvPassword.setTag(null);
    this.tvModify.setTag(null);
    // Clears the layout's binding tags after lookup, and setRootTag ties the root to this binding.
    this.tvRoomName.setTag(null);
    setRootTag(view);
    // Queues a first full bind so both view groups are written even before any setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit, included in both masks 0x5 and 0x6.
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
    // 1 is the generated id for bean and 2 for viewModel. Other ids return false, and a mismatched
    // type throws ClassCastException.
    if (1 == variableId) {
      setBean((com.zenvotia.tenant.bean.LockBean.DoorlocksBean) variable);
    }
    else if (2 == variableId) {
      setViewModel((com.zenvotia.tenant.bean.viewmodel.DoorLockViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.zenvotia.tenant.bean.LockBean.DoorlocksBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // OR keeps any other pending bits, such as a viewModel change not yet bound.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.zenvotia.tenant.bean.viewmodel.DoorLockViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets only the viewModel bit, so the bean's views are not rewritten by this call.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are read and cleared in one locked step, so a setter called during binding sets a
      // new bit for the next pass.
      mDirtyFlags = 0;
    }
    com.zenvotia.tenant.bean.LockBean.DoorlocksBean bean = mBean;
    com.zenvotia.tenant.bean.viewmodel.DoorLockViewModel viewModel = mViewModel;
    java.lang.String beanRoom = null;
    java.lang.String beanStart_date = null;
    java.lang.String beanEnd_date = null;
    java.lang.String beanPassword = null;
    java.lang.String viewModelShowModifyContent = null;
    boolean viewModelIsOnlinePassword = false;

    // The bean group runs for bit 0x1 or the full-refresh bit 0x4.
    if ((dirtyFlags & 0x5L) != 0) {
        if (bean != null) {
          // read bean.room
          beanRoom = bean.getRoom();
          // read bean.start_date
          beanStart_date = bean.getStart_date();
          // read bean.end_date
          beanEnd_date = bean.getEnd_date();
          // read bean.password
          beanPassword = bean.getPassword();
        }
        // read ((bean.start_date) + ("至")) + (bean.end_date)
        beanStart_date = ((beanStart_date) + ("至")) + (beanEnd_date);
    }
    // For example, setViewModel alone leaves 0x2: 0x2 & 0x5 is 0, so the bean views are untouched,
    // while 0x2 & 0x6 is nonzero, so the arrow and modify text update. A null viewModel hides the
    // arrow and sets the text to null.
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // read viewModel.showModifyContent()
          viewModelShowModifyContent = viewModel.showModifyContent();
          // read viewModel.isOnlinePassword()
          viewModelIsOnlinePassword = viewModel.isOnlinePassword();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, beanRoom);
        // beanStart_date now holds the joined range, so start S and end E show as S至E.
        this.mcvDate.setMcv_text_value(beanStart_date);
        this.mcvPassword.setMcv_text_value(beanPassword);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The arrow follows isOnlinePassword, so it shows only when that returns true.
        this.mcvPassword.setArrowVisible(viewModelIsOnlinePassword);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModify, viewModelShowModifyContent);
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
