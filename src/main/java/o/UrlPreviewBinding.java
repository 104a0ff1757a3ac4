/*
 * Base for a data binding over a layout with an image view and a custom text view. It exposes both
 * views as fields and holds the bindable view model. Subclasses implement setViewModel, and setVm
 * is a second name that forwards to it.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public abstract class UrlPreviewBinding extends ViewDataBinding  {

    public final ImageView imageView;

    public final CustomTextView textView;

    @Bindable
    protected UrlPreviewVM mViewModel;

    protected UrlPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, CustomTextView textView) {
        // ViewDataBinding receives the binding component, the root view and the count of observed
        // local fields. The two views are only stored here.
        super(_bindingComponent, _root, _localFieldCount);

    this.imageView = imageView;

    this.textView = textView;
    }

    public abstract void setViewModel(UrlPreviewVM viewModel);

    /** The view model under the name the message rows' bindings give its setter. */
    public void setVm(UrlPreviewVM viewModel) {
        setViewModel(viewModel);
    }


}
