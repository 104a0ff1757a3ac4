/*
 * Base binding for the GIF picker sheet. A subclass constructor hands in the sheet's views once.
 * The subclass's setViewModel stores the sheet's view model, and getViewModel reads it back.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.CustomTabLayout;
import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.ui.CustomEditTextView;
import com.giphy.sdk.ui.views.GiphyGridView;

/**
 * The chat's GIF picker sheet (layout bottomsheet_chat_gif) as its binding reads it: the search
 * field with its back and clear buttons, the search tags, the separator under the search row and
 * the GIF grid.
 */
public abstract class GifBottomSheetBaseBinding extends ViewDataBinding {
    public final CustomEditTextView searchText;
    public final GiphyGridView giphyGridView;
    public final ImageView searchBack;
    public final ImageView searchCancel;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout searchContainer;
    public final CustomTabLayout tagsTabLayout;
    public final View searchSeparator;
    /**
     * Null until setViewModel is first called. It is protected so the subclass's setter can write
     * it.
     */
    @Bindable
    protected GifBottomSheetVM viewModel;

    protected GifBottomSheetBaseBinding(Object bindingComponent, View root, int localFieldCount,
            CustomEditTextView searchText, GiphyGridView giphyGridView, ImageView searchBack,
            ImageView searchCancel, CoordinatorLayout rootLayout, LinearLayout searchContainer,
            CustomTabLayout tagsTabLayout, View searchSeparator) {
        // Must come first. localFieldCount goes to ViewDataBinding, which uses it to size the
        // observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.searchText = searchText;
        this.giphyGridView = giphyGridView;
        this.searchBack = searchBack;
        this.searchCancel = searchCancel;
        this.rootLayout = rootLayout;
        this.searchContainer = searchContainer;
        this.tagsTabLayout = tagsTabLayout;
        this.searchSeparator = searchSeparator;
    }

    /**
     * The subclass decides how storing a new model updates the bound views.
     */
    public abstract void setViewModel(GifBottomSheetVM viewModel);

    public GifBottomSheetVM getViewModel() {
        // Returns null before any model is set, so callers reading it early must allow for that.
        return viewModel;
    }
}
