/*
 * Abstract data-binding base for a layout with two ActivityResultContracts$TakeVideo views, a
 * floating action button, a frame container, a recycler view and two text views, plus a bindable
 * BaseChatWindowVM. The constructor only stores the views it is given, and setViewModel is
 * abstract, so storing the model and any rebind happen in a subclass.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityResultContracts$PickVisualMedia$Companion extends ViewDataBinding {
    public final ActivityResultContracts$TakeVideo headerView;
    public final FloatingActionButton fab;
    public final FrameLayout frameContainer;
    public final DreamRecyclerView recyclerView;
    public final ActivityResultContracts$TakeVideo takeVideoView;
    public final D11TextView titleText;
    public final CustomTextView subtitleText;
    @Bindable
    protected BaseChatWindowVM viewModel;

    /**
     * takeVideoView arrives fourth and headerView eighth, not in field order, and both have the
     * same type, so swapping those two arguments still compiles but gives each field the other
     * view; every view field is final and set only here.
     */
    protected ActivityResultContracts$PickVisualMedia$Companion(Object bindingComponent, View root,
            int localFieldCount, ActivityResultContracts$TakeVideo takeVideoView, FloatingActionButton fab,
            FrameLayout frameContainer, DreamRecyclerView recyclerView, ActivityResultContracts$TakeVideo headerView,
            D11TextView titleText, CustomTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.takeVideoView = takeVideoView;
        this.fab = fab;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(BaseChatWindowVM baseChatWindowVM);
}
