package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

/**
 * The binding of the block-user sheet (layout bottomsheet_block_user; the app's bottom_sheet_block_user):
 * its container, texts and two actions (block, cancel), and its page, the presenter's ContactActionData.
 */
public abstract class GifSearchBarBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final D11TextView subtitle;
    public final D11TextView title;
    public final D11TextView firstAction;
    public final D11TextView secondAction;
    @Bindable
    protected ContactActionData viewModel;

    protected GifSearchBarBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
            D11TextView subtitle, D11TextView title, D11TextView firstAction, D11TextView secondAction) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.subtitle = subtitle;
        this.title = title;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }
}
