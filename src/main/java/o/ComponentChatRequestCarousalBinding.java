/*
 * Keeps the carousel row in step with its page object. setVm and changes to the observed
 * visibility flag set dirty bits and ask for a rebind. executeBindings then reads and clears those
 * bits under the lock and reapplies only the parts they cover. The constructor starts with a full
 * rebind, so the first pass sets everything.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.RequestCarouselViewModel;

import com.app.dream11.ui.DreamRecyclerView;
import com.app.dream11Pro.BR;
import com.app.dream11Pro.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * The chat list's request carousel (layout component_chat_request_carousal; the app's
 * layout_request_center_horizontal) bound to the request center's page (variable vm): the row
 * shows while the page is visible, its cards list (rvGroups) shows the page's requests on the page's
 * item binding, and a tap on the row asks the page's handler for the request center. Bits: 1 visibility, 2 the page, 4 a full rebind.
 */
public class ComponentChatRequestCarousalBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rvGroups lands at index 1 of the bindings array and the root at index 0, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.rvGroups, 1);
    }

    public final View container;
    public final DreamRecyclerView rvGroups;

    @Bindable
    protected RequestCarouselViewModel vm;

    /**
     * The listener reads vm when it is tapped, so a page set after the listener is wired is still
     * used. With no page, a tap does nothing.
     */
    private final View.OnClickListener tapListener = v -> {
        RequestCarouselViewModel page = this.vm;
        if (page != null) {
            page.getHandler().onAction();
        }
    };

    private long mDirtyFlags = -1;

    public ComponentChatRequestCarousalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ComponentChatRequestCarousalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot. Slot 0 holds the page's visibility flag.
        super(bindingComponent, root, 1);
        this.container = (View) bindings[0];
        this.container.setTag(null);
        this.rvGroups = (DreamRecyclerView) bindings[1];
        setRootTag(root);
        // This sets bit 4, which passes all three masks in executeBindings (7, 6 and 4), so the
        // first pass applies every part.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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
        if (BR.vm == variableId) {
            setVm((RequestCarouselViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(RequestCarouselViewModel vm) {
        this.vm = vm;
        synchronized (this) {
            // Bit 2 reruns the visibility and adapter parts but not the click listener or the
            // layout manager.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public RequestCarouselViewModel getVm() {
        return vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the flag registered in executeBindings. Only bit 1 is set, so only the
        // visibility part reruns.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the lock, so changes that arrive during the pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequestCarouselViewModel page = this.vm;
        // Bit 1 alone gives 1 & 7 = 1, which enters this part, but 1 & 6 = 0, so a flag change
        // leaves the adapter untouched.
        if ((dirtyFlags & 7) != 0) {
            ObservableBoolean visibility = page != null ? page.getShowAll() : null;
            // This moves slot 0 onto the current page's flag, or clears it when there is none. A
            // missing page or flag hides the row.
            updateRegistration(0, visibility);
            this.container.setVisibility(visibility != null && visibility.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 6) != 0) {
            // The cards: the page's listed requests on its item binding (the list follows its changes).
            BindingRecyclerViewAdapters.setAdapter(this.rvGroups, page != null ? page.getItemBinding() : null,
                    page != null ? page.getVisibleItems() : null, null, null, null, null);
        }
        // Set only on a full rebind because neither the listener nor the layout manager depends on
        // which page is bound.
        if ((dirtyFlags & 4) != 0) {
            this.container.setOnClickListener(tapListener);
            this.rvGroups.setLayoutManager(LayoutManagers.createLayoutManager(0, false).getLayoutManager(this.rvGroups));
        }
    }
}
