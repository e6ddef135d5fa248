/*
 * Turns a message bean into a row's title, message, date and unread badge. setBean stores the
 * bean, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * takes the mask under the lock, and when any bit in 0x3 is set it refreshes all four bound text
 * views together. The logo image is mapped into a field, but this class never writes to it.
 */
package com.zenvotia.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.R;

public class AdapterMessageListBindingImpl extends AdapterMessageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The logo has an id but no binding tag. It is registered here under index 5 so that
        // mapping finds it by id, and the constructor does not clear its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_message_logo, 5);
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The date text view. It has no public field, and only the bean's date is written to it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public AdapterMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root CardView, 1 the title, 2 the message, 3 the unread count, 4 the
        // date and 5 the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.zenvotia.tenant.widget.MyCheckedTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mctvUnreadCount.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 1 is recognised. Other ids return false, and a value of the wrong type
        // makes the cast throw.
        if (1 == variableId) {
            setBean((com.zenvotia.tenant.bean.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.zenvotia.tenant.bean.MessageBean Bean) {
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
        // The mask is copied and reset under the lock, so a setBean that arrives mid-pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvotia.tenant.bean.MessageBean bean = mBean;
        // Defaults when the bean is null: the count is 0, so the badge shows the text 0 and is
        // hidden, and the other texts are null.
        int beanUnread_count = 0;
        java.lang.String beanDate = null;
        boolean mctvUnreadCountBeanUnread_countInt0 = false;
        int mctvUnreadCountBeanUnread_countInt0viewAndroidVISIBLEviewAndroidINVISIBLE = 0;
        java.lang.String beanTitle = null;
        java.lang.String beanMessage = null;
        java.lang.String mctvUnreadCountBeanUnread_count = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.date
                    beanDate = bean.getDate();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.unread_count
                    beanUnread_count = bean.getUnread_count();
                    // read bean.message
                    beanMessage = bean.getMessage();
                }


                // read bean.unread_count==0
                mctvUnreadCountBeanUnread_countInt0 = (beanUnread_count==0);
                // read bean.unread_count + ""
                mctvUnreadCountBeanUnread_count = beanUnread_count + "";
            if((dirtyFlags & 0x3L) != 0) {
                if(mctvUnreadCountBeanUnread_countInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read bean.unread_count==0 ? View.INVISIBLE : View.VISIBLE
                mctvUnreadCountBeanUnread_countInt0viewAndroidVISIBLEviewAndroidINVISIBLE = ((beanUnread_count==0) ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        // Example: unread_count 3 gives the badge text 3 and View.VISIBLE. A count of 0 gives the
        // text 0 but View.INVISIBLE, which hides the badge while keeping its space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mctvUnreadCount, mctvUnreadCountBeanUnread_count);
            this.mctvUnreadCount.setVisibility(mctvUnreadCountBeanUnread_countInt0viewAndroidVISIBLEviewAndroidINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, beanMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
