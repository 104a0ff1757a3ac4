/*
 * Declares the two bindable values the contact-sync band's layout reads; a concrete subclass
 * implements both setters.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Base of the contact-sync band (layout_chat_list_contact_sync_band): shown or not, and its tap. */
public abstract class ContactSyncBandBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener listener;

    @Bindable
    protected Boolean isVisible;

    /**
     * localFieldCount goes straight to ViewDataBinding, which tracks that many observable fields
     * for this layout.
     */
    protected ContactSyncBandBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setListener(View.OnClickListener listener);

    public abstract void setIsVisible(Boolean isVisible);
}
