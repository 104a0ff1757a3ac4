package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;

/**
 * Views and variable of the empty chat screen's binding: the pager animation, the root layout and
 * the start-DM and create-group buttons, bound to a ChatEmptyStateVM.
 */
public abstract class PagerAnimationBindingBase extends ViewDataBinding {
    public final Dream11PagerAnimationView pagerAnimationView;
    public final ConstraintLayout rootLayout;
    public final View startDmButton;
    public final View createGroupButton;
    protected ChatEmptyStateVM mVm;

    protected PagerAnimationBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Dream11PagerAnimationView pagerAnimationView, ConstraintLayout rootLayout, View createGroupButton,
            View startDmButton) {
        super(bindingComponent, root, localFieldCount);
        this.pagerAnimationView = pagerAnimationView;
        this.rootLayout = rootLayout;
        this.createGroupButton = createGroupButton;
        this.startDmButton = startDmButton;
    }
}
