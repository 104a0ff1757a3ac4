/*
 * Binds a full-screen image preview to a FullScreenImagePreviewObservable. setViewData (or
 * setVariable) stores the view data, registers it for change callbacks and sets dirty bit 0, while
 * invalidateAll sets bit 1. executeBindings takes and clears those bits under the instance lock,
 * then reads title, subtitle, caption and image URL from the preview data. It hands title and
 * subtitle to the included toolbar binding, loads the image, sets the caption text and its
 * visibility flag, and finally runs the toolbar's own bindings.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.models.FullScreenImagePreviewData;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.github.chrisbanes.photoview.PhotoView;

public class FullScreenImagePreviewBindingImpl extends FullScreenImagePreviewBinding {
    /**
     * Sized for the five slots mapBindings fills; the include rule below puts the toolbar layout's
     * binding in slot 4, under the view in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewIds = null;
    private final PhotoView mboundView2;
    /**
     * Bit 0 marks a view data change and bit 1 a full invalidation; executeBindings tests both
     * with mask 3.
     */
    private long mDirtyFlags;
    private final LayoutToolbarFullScreenImageBinding toolbarBinding;

    static {
        includedLayouts.setIncludes(1, new String[]{"toolbar_full_screen_image"}, new int[]{4}, new int[]{2131559000});
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier pending bits are replaced by bit 1, which
            // mask 3 still covers.
            this.mDirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    public FullScreenImagePreviewBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, includedLayouts, viewIds));
    }

    private FullScreenImagePreviewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (Toolbar) bindings[1], (CustomTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.include.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbarBinding = (LayoutToolbarFullScreenImageBinding) bindings[4];
        setContainedBinding(this.toolbarBinding);
        this.mboundView2 = (PhotoView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 53 returns false, telling the caller the variable was not taken here.
        if (53 != variableId) {
            return false;
        }
        setViewData((FullScreenImagePreviewObservable) variable);
        return true;
    }

    public void setViewData(FullScreenImagePreviewObservable ViewData) {
        // Registering as local field 0 routes the object's later change callbacks to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewData);
        this.mboundView53 = ViewData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewData(fieldId);
    }

    /**
     * Only field id 0 marks the binding dirty; a callback for any other property id returns false
     * and leaves the views untouched.
     */
    private boolean onChangeViewData(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String subTitle = null;
        String imageUrl = null;
        String description = null;
        String title = null;
        boolean isVisible = false;
        synchronized (this) {
            // Copy and clear under the lock, so a change arriving mid-pass sets fresh bits for the
            // next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FullScreenImagePreviewObservable Vm = this.mboundView53;
        if ((dirtyFlags & 3 ) != 0) {
            FullScreenImagePreviewData data;
            if (Vm != null) {
                data = Vm.getImagePreviewData();
            } else {
                data = null;
            }
            if (data != null) {
                title = data.getTitle();
                subTitle = data.getSubTitle();
                description = data.getCaption();
                imageUrl = data.getImageUrl();
            }
            // The negation of TextUtil.isNullOrEmpty on the caption; with null view data or null
            // preview data the caption passed in is null.
            isVisible = (!TextUtil.isNullOrEmpty(description)) ? true : false;
        }
        if ((dirtyFlags & 3) != 0) {
            this.toolbarBinding.setTitle(title);
            this.toolbarBinding.setSubTitle(subTitle);
            // The placeholder and error drawables are fetched from the photo view's own context on
            // each pass; with no data a null imageUrl is passed as is.
            ImageLoader.loadImageOrFile(this.mboundView2, imageUrl, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_loading_placeholder), AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_error_placeholder));
            TextViewBindingAdapter.setText(this.mboundView3, description);
            CommonBindingAdapters.bindValue(this.mboundView3, Boolean.valueOf(isVisible));
        }
        // Runs after setTitle and setSubTitle so the included toolbar applies those values in this
        // same pass.
        executeBindingsOn(this.toolbarBinding);
    }
}
