/*
 * Keeps a long bit mask of pending work: setAnimations and changes to the model's two observable
 * visibility fields each OR in a bit and request a rebind, and executeBindings later swaps the
 * mask to zero under the lock and pushes values only to the views whose bits are set. The model
 * object itself is never registered for observation, so only replacing it through setAnimations or
 * setting one of its two observable fields causes a rebind.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.gif.IGifMediaListener;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

/**
 * Binds an GifCellModel to a media view and a caption. Dirty bits: 1 caption-visibility
 * field, 2 content-visibility field, 4 animations object, 8 full rebind.
 */
public class ActivityResultContracts$PickVisualMedia$VideoOnly extends ActivityResultContracts$PickVisualMedia$ImageOnly {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 8 before any binding
     * runs; every read and write holds the monitor on this object.
     */
    private long dirtyFlags = -1;
    private final CustomTextView captionText;

    public ActivityResultContracts$PickVisualMedia$VideoOnly(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for three slots, which the private constructor casts in order: index 0
        // the root FrameLayout, 1 the media view, 2 the caption text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ActivityResultContracts$PickVisualMedia$VideoOnly(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount 2 reserves observer slots 0 and 1, the slots used by updateRegistration
        // and onFieldChange for the caption and content visibility fields.
        super(bindingComponent, root, 2, (Dream11GPHMediaView) bindings[1]);
        // Once the views have been mapped, their tags are cleared.
        this.mediaView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.captionText = (CustomTextView) bindings[2];
        this.captionText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of OR-ing drops any partial bits, because the full-rebind bit
            // already selects every block in executeBindings (12, 13 and 14 all contain 8).
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set by a field callback before a rebind
            // has run.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22 is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of another type fails the cast with ClassCastException.
        if (22 == variableId) {
            setAnimations((GifCellModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAnimations(GifCellModel animations) {
        // Stored before bit 4 is set, so executeBindings, which reads this field after taking the
        // mask, picks up the new model.
        this.animations = animations;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the caption-visibility field and slot 1 the content-visibility field, matching
        // the updateRegistration calls in executeBindings; unknown slots are reported as not
        // handled.
        switch (localFieldId) {
            case 0:
                return onFirstFieldChanged(fieldId);
            case 1:
                return onSecondFieldChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onFirstFieldChanged(int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set, marks the
        // caption dirty; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSecondFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works from one snapshot even if
        // setAnimations runs meanwhile.
        GifCellModel baseCellAnimations = this.animations;
        boolean contentVisibility = false;
        String url;
        IGifMediaListener gifMediaListener;
        Boolean captionVisibility;
        int placeHolderResourceId;
        IMessageViewTouchListener messageViewTouchListener;
        // 15 covers all four bits; with none set, every local falls back to null, false or 0 and
        // no view is touched.
        long j = dirtyFlags & 15;
        if (j != 0) {
            // 12 is 8|4, so the media properties are re-read only when the model was replaced or
            // everything was invalidated; a caption-only change (mask 1) takes the else branch,
            // and its nulls are never used because the apply block below has the same mask.
            if ((dirtyFlags & 12) != 0 && baseCellAnimations != null) {
                url = baseCellAnimations.getMediaUrl();
                gifMediaListener = baseCellAnimations.getGifMediaListener();
                placeHolderResourceId = baseCellAnimations.getPlaceholder();
                messageViewTouchListener = baseCellAnimations.getTouchListener();
            } else {
                url = null;
                gifMediaListener = null;
                messageViewTouchListener = null;
                placeHolderResourceId = 0;
            }
            if ((dirtyFlags & 13) != 0) {
                ObservableField firstField;
                if (baseCellAnimations != null) {
                    firstField = baseCellAnimations.getCaptionVisibility();
                } else {
                    firstField = null;
                }
                // Re-registering slot 0 moves the listener to the current model's field, or drops
                // it when the field is null, so a field from a replaced model no longer marks this
                // binding dirty.
                updateRegistration(0, firstField);
                if (firstField != null) {
                    // Kept as a nullable Boolean, so setVisibilityBinding receives null when the
                    // model or field is missing.
                    captionVisibility = (Boolean) firstField.get();
                } else {
                    captionVisibility = null;
                }
            } else {
                captionVisibility = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField secondField;
                if (baseCellAnimations != null) {
                    secondField = baseCellAnimations.getContentVisibility();
                } else {
                    secondField = null;
                }
                updateRegistration(1, secondField);
                // safeUnbox turns a missing field or a null value into false, so with no model the
                // media view gets setInvisibility(false).
                contentVisibility = ViewDataBinding.safeUnbox(secondField != null ? (Boolean) secondField.get() : null);
            }
        } else {
            url = null;
            gifMediaListener = null;
            captionVisibility = null;
            messageViewTouchListener = null;
            placeHolderResourceId = 0;
        }
        // Each apply block uses the same mask as the block that computed its values, so a view is
        // only written with values read in this pass; for example, a content field change gives
        // mask 2, only 14 matches, and only setInvisibility runs.
        if ((dirtyFlags & 12) != 0) {
            BindingAdaptersKt.setSrcResource(this.mediaView, placeHolderResourceId);
            BindingAdaptersKt.setChatMessageTouchListener(this.mediaView, messageViewTouchListener);
            BindingAdaptersKt.setGifMedia(this.mediaView, url, null, gifMediaListener);
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdaptersKt.setInvisibility(this.mediaView, contentVisibility);
        }
        if ((dirtyFlags & 13) != 0) {
            BindingAdaptersKt.setVisibilityBinding(this.captionText, captionVisibility);
        }
    }
}
