package o;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

/**
 * Binding of the full-screen image page (fragment_full_screen_image): its toolbar, which holds
 * the title bar, and the caption under the image; the page's data is variable 53.
 */
public abstract class FullScreenImagePreviewBinding extends ViewDataBinding {
    public final Toolbar include;
    protected final CustomTextView mboundView3;
    protected FullScreenImagePreviewObservable mboundView53;

    protected FullScreenImagePreviewBinding(DataBindingComponent component, View root, int localFieldCount,
                                            Toolbar include, CustomTextView caption) {
        super(component, root, localFieldCount);
        this.include = include;
        this.mboundView3 = caption;
    }

    /** The page's toolbar, which a screen sets as its action bar. */
    public Toolbar getToolbar() {
        return include;
    }
}
