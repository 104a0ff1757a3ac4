/*
 * Abstract binding base for a layout with a title D11TextView, two LinearLayouts and an ImageView,
 * plus a bindable ChatWindowInputBarVM; the constructor only stores the views, and setViewModel is
 * abstract, leaving model storage and rebinding to a subclass.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ActivityResultContracts$PickVisualMedia extends ViewDataBinding {
    public final LinearLayout actionContainer;
    public final ImageView iconView;
    public final LinearLayout footerContainer;
    public final D11TextView titleText;
    @Bindable
    protected ChatWindowInputBarVM viewModel;

    /**
     * Arguments come in title, action, icon, footer order, which differs from the field
     * declarations; the two LinearLayout parameters share a type, so swapping them still compiles.
     */
    protected ActivityResultContracts$PickVisualMedia(Object bindingComponent, View root, int localFieldCount, D11TextView titleText, LinearLayout actionContainer, ImageView iconView, LinearLayout footerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionContainer = actionContainer;
        this.iconView = iconView;
        this.footerContainer = footerContainer;
    }

    public abstract void setViewModel(ChatWindowInputBarVM chatWindowInputBarVM);
}
