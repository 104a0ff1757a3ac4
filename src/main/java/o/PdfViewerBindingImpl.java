/*
 * Binds the PDF viewer's progress bar to the loading flag of a PdfViewerViewModel. setItems
 * registers the view model as local field 1 and sets dirty bit 1; invalidateAll sets bit 2.
 * executeBindings reads getLoading(), registers that ObservableField as local field 0 so later
 * loading changes set bit 0, and passes its value to CommonBindingAdapters.bindValue for the
 * progress bar; any of the three bits triggers the same rebind.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;
import com.app.dream11Pro.R;

public class PdfViewerBindingImpl extends PdfViewerBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    /**
     * Bit 0: loading field changed; bit 1: items set or changed; bit 2: invalidateAll. Mask 7
     * covers all three.
     */
    private long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public PdfViewerBindingImpl(DataBindingComponent component, View view) {
        // Four slots: the root FrameLayout in 0, the tagged progress bar in 1, and the two views
        // found through viewIds in 2 and 3.
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewIds));
    }

    private PdfViewerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 2, (LinearLayout) bindings[3], (ZoomView) bindings[2], (ProgressBar) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (63 != variableId) {
            return false;
        }
        setItems((PdfViewerViewModel) variable);
        return true;
    }

    public void setItems(PdfViewerViewModel Items) {
        updateRegistration(1, Items);
        this.items = Items;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local 0 is the loading field and local 1 the view model; a callback from any other local
        // returns false.
        if (localFieldId != 0) {
            switch (localFieldId) {
                case 1:
                    return onChangeField1(fieldId);
                default:
                    return false;
            }
        }
        return onChangeField0(fieldId);
    }

    private boolean onChangeField0(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeField1(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Boolean loading = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PdfViewerViewModel Items = this.items;
        if ((dirtyFlags & 7) != 0) {
            // A null view model or null field leaves loading null, and that null is still passed
            // to bindValue.
            ObservableField<Boolean> loadingField = Items != null ? Items.getLoading() : null;
            // Re-registering on each pass moves the listener to whatever field the current view
            // model returns.
            updateRegistration(0, loadingField);
            if (loadingField != null) {
                loading = loadingField.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            CommonBindingAdapters.bindValue(this.progressBar, loading);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Views located by resource id rather than by binding tag, stored in slots 2 and 3.
        sparseIntArray.put(R.id.recycler_view, 2);
        viewIds.put(R.id.coordinatorLayout, 3);
    }
}
