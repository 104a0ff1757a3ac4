package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The chat list's contact-sync band (layout layout_chat_list_contact_sync_band): shown while the
 * list's flag says so, and a tap on it goes to the list's listener.
 */
public class LayoutChatListContactSyncBandBinding extends ContactSyncBandBinding {
    /** Bit 1: the listener changed, bit 2: the flag changed, bit 4: a full rebind. */
    private long dirtyFlags = -1L;

    public LayoutChatListContactSyncBandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 5L) != 0) {
            getRoot().setOnClickListener(listener);
        }
        if ((flags & 6L) != 0) {
            // A missing flag hides the band, as an unset Boolean unboxes to false.
            getRoot().setVisibility(Boolean.TRUE.equals(isVisible) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
