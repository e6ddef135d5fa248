/*
 * Binds the push checkbox of MessageSettingsActivity by id, and clears it again on unbind. The
 * one-argument constructor uses the window's decor view as the source.
 */
package com.zenvotia.tenant.ui.activity.message;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.tenant.R;

public class MessageSettingsActivity_ViewBinding implements Unbinder {
  private MessageSettingsActivity target;

  public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target) {
    // The search starts at the decor view, so the checkbox must be in the activity's window at
    // bind time.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if no CheckBox with this id exists, naming the field in its
    // message.
    target.mCheckBoxPush = Utils.findRequiredViewAsType(source, R.id.check_box_push,
        "field 'mCheckBoxPush'", CheckBox.class);
  }

  @Override public void unbind() {
    MessageSettingsActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBoxPush = null;
  }
}
