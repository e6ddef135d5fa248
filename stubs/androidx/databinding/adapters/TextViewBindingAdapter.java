// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of databinding-adapters (not served).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless the view already shows the same plain characters. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(old)) return;
        if (!(text instanceof Spanned) && text != null && TextUtils.equals(text, old)) return;
        view.setText(text);
    }
}
