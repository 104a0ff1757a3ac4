/*
 * Data-binding adapter for the urlLinkClickListener attribute that sets the link click listener on
 * a LinkableCustomTextView and does nothing for a null view.
 */
package o;

import androidx.databinding.BindingAdapter;

import com.app.dream11.ui.LinkableCustomTextView;

public final class LinkBindingAdapter {

    @BindingAdapter({"urlLinkClickListener"})
    public static final void bindUrlLinkClickListener(LinkableCustomTextView textView, LinkableCustomTextView.OnLinkClickListener l) {
        if (textView != null) {
            textView.setOnLinkClickListener(l);
        }
    }

}
