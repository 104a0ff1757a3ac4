/*
 * Abstract data-binding base for a bottom sheet layout; it exposes the close icon, coordinator
 * layout, divider, tab layout and title views as public fields next to a bindable view model.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.chat.ui.CustomTabLayout;
import com.garmeza.design.textview.D11TextView;

public abstract class ReactionViewAllBottomSheetBinding extends ViewDataBinding {

    @Bindable
    protected ReactionViewAllBottomSheetVM mViewModel;
    public final ImageView closeIcon;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final View divider;
    public final CustomTabLayout tabLayout;
    public final D11TextView titleText;

    /**
     * The argument order differs from the field order: the divider view comes last, after the
     * title text.
     */
    protected ReactionViewAllBottomSheetBinding(Object obj, View view, int i, ImageView imageView, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, CustomTabLayout customTabLayout, D11TextView d11TextView, View view2) {
        // i goes to ViewDataBinding as the number of observed local fields.
        super(obj, view, i);
        this.closeIcon = imageView;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = customTabLayout;
        this.titleText = d11TextView;
        this.divider = view2;
    }
}
