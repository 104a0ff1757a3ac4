/*
 * Binds a UrlPreviewVM into a tappable link preview. setViewModel stores the view model, sets a
 * dirty bit and requests a rebind. executeBindings then clears the bits and always redraws
 * everything from the current view model, whatever bits were set. The constructor's click listener
 * reads the view model at tap time, so it follows later setViewModel calls without being
 * re-registered.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

/**
 * The link preview inside a text message, the user's own or another member's (layouts
 * layout_url_preview_chat_message_self / _other): the page's title and picture, shown only while
 * the message has a preview; a tap opens the page.
 */
public class LayoutUrlPreviewChatMessageSelfBinding extends UrlPreviewBinding {
    private long dirtyFlags = -1L;

    public LayoutUrlPreviewChatMessageSelfBinding(DataBindingComponent component, View root) {
        // mapBindings finds 3 views: index 0 is the root, 1 the image and 2 the title text.
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private LayoutUrlPreviewChatMessageSelfBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (CustomTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        imageView.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        // Set once here; each tap reads mViewModel afresh and does nothing while the view model or
        // its click listener is null.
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
        // Every variable id is refused; the view model can be set only through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(UrlPreviewVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // No property-change notice is sent; only the rebind is requested.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared without being read, so any pass redraws all views.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        UrlPreviewVM vm = mViewModel;
        // With no view model the root is gone and the title text is set to null.
        getRoot().setVisibility(vm != null ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(textView, vm != null ? vm.getUrlPreview().getTitle() : null);
        // The image is loaded only while a view model is set.
        if (vm != null) {
            ImageBindingAdapters.loadImage(imageView, vm.getUrlPreview().getImageUrl(), null, null);
        }
    }
}
