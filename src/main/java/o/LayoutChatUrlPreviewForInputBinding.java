/*
 * Keeps one UrlPreviewVM; setting it, directly or through setVariable with BR.viewModel, sets bit
 * 1 and schedules a rebind that shows or hides the root, writes the title and loads the picture. A
 * null model hides the row, clears the title and loads no picture. The click listener reads the
 * model at tap time.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.BR;

/**
 * The preview of the link being typed, above the chat input bar (layout
 * layout_chat_url_preview_for_input): the page's picture and title, shown only while the input bar
 * has a preview; a tap opens the page.
 */
public class LayoutChatUrlPreviewForInputBinding extends UrlPreviewBinding {
    /** Bit 1: the view model changed, bit 2: a full rebind. */
    private long dirtyFlags = -1L;

    public LayoutChatUrlPreviewForInputBinding(DataBindingComponent component, View root) {
        // Three views are mapped: root, image and title text.
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private LayoutChatUrlPreviewForInputBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (CustomTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        imageView.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        // A tap needs both a model and its click listener; the listener receives the preview's URL
        // and the model itself.
        root.setOnClickListener(v -> {
            UrlPreviewVM vm = mViewModel;
            if (vm != null && vm.getClickListener() != null) {
                vm.getClickListener().onUrlPreviewClicked(vm.getUrlPreview().getUrl(), vm);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, since executeBindings rereads everything on any bit.
            dirtyFlags = 2L;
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
        // Only BR.viewModel is accepted; other ids return false so the caller knows nothing was
        // set.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((UrlPreviewVM) variable);
        return true;
    }

    @Override
    public void setViewModel(UrlPreviewVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so field changes never arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a model set during binding marks a fresh bit and gets its
            // own pass.
            dirtyFlags = 0L;
        }
        UrlPreviewVM vm = mViewModel;
        getRoot().setVisibility(vm != null ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(textView, vm != null ? vm.getUrlPreview().getTitle() : null);
        // Skipped without a model, so the hidden view keeps whatever image it last had.
        if (vm != null) {
            ImageBindingAdapters.loadImage(imageView, vm.getUrlPreview().getImageUrl(), null, null);
        }
    }
}
