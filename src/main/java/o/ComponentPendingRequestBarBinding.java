/*
 * Keeps a bar's visibility and count badge in step with a page view model through dirty bits.
 * Setters and observed-field callbacks set bits under the lock, and executeBindings takes and
 * clears them in one locked step. It then redoes only the blocks whose masks those bits hit. Three
 * observable fields from the page are registered again on each relevant pass, so they always
 * belong to the current page. The tap listener is attached once and reads the page at tap time.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.RequestCarouselViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * The pending-request bar (layout component_pending_request_bar; the app's
 * bottom_sheet_pending_requests) bound to the request center's page (variable 11): the bar shows
 * while the page is visible, its text carries the request count once loaded and above zero, and
 * a tap asks the page for the request center. Bits: 1 visibility, 2 count, 4 count loaded, 8 the
 * page, 16 a full rebind.
 */
public class ComponentPendingRequestBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds both views through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final View container;
    public final TextView countText;

    @Bindable
    protected RequestCarouselViewModel pageVM;

    private final View.OnClickListener tapListener = v -> {
        RequestCarouselViewModel page = this.pageVM;
        if (page != null) {
            // Sends the tap to the page's handler; a tap with no page set does nothing.
            page.getHandler().onAction();
        }
    };

    /**
     * All bits start set until the constructor's invalidateAll replaces them with the full-rebind
     * bit 16.
     */
    private long mDirtyFlags = -1;

    public ComponentPendingRequestBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ComponentPendingRequestBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 visibility, 1 count, 2 count loaded.
        super(bindingComponent, root, 3);
        this.container = (View) bindings[0];
        // Clears the tag once the view is mapped, so the tag isn't left on the view.
        this.container.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies in masks 25, 30 and 16, so a full rebind runs every block.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            setPageVM((RequestCarouselViewModel) variable);
            return true;
        }
        return false;
    }

    public void setPageVM(RequestCarouselViewModel pageVM) {
        this.pageVM = pageVM;
        synchronized (this) {
            // Bit 8 lies in masks 25 and 30, so a new page redoes visibility and the count; the
            // listener needs no redo.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public RequestCarouselViewModel getPageVM() {
        return pageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Local ids 0, 1 and 2 become bits 1, 2 and 4. For example, a change to count loaded
            // (id 2) sets bit 4, which only mask 30 includes.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequestCarouselViewModel page = this.pageVM;
        // 25 is 16, 8 and 1: a full rebind, a new page, or a visibility change.
        if ((dirtyFlags & 25) != 0) {
            ObservableBoolean visibility = page != null ? page.getShowAll() : null;
            updateRegistration(0, visibility);
            // A null page or field hides the bar rather than leaving its last state.
            this.container.setVisibility(visibility != null && visibility.get() ? View.VISIBLE : View.GONE);
        }
        // 30 is 16, 8, 4 and 2: a full rebind, a new page, or a change to the count or to its
        // loaded state.
        if ((dirtyFlags & 30) != 0) {
            ObservableField<Integer> requestCount = page != null ? page.getCountState() : null;
            ObservableField<Boolean> countLoaded = page != null ? page.getEmptyState() : null;
            updateRegistration(1, requestCount);
            updateRegistration(2, countLoaded);
            // A missing page, field or value counts as 0.
            int value = requestCount != null && requestCount.get() != null ? requestCount.get() : 0;
            // Example: loaded TRUE with count 3 shows "3"; a count of 0, or a loaded value of
            // false or null, clears the text and hides it.
            boolean shown = countLoaded != null && Boolean.TRUE.equals(countLoaded.get()) && value > 0;
            TextViewBindingAdapter.setText(this.countText, shown ? String.valueOf(value) : null);
            this.countText.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 16) != 0) {
            // Attached only on a full rebind, since the listener looks up the page when tapped.
            this.container.setOnClickListener(tapListener);
        }
    }
}
