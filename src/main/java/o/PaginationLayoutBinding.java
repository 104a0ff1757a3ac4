package o;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.PaginationVM;

/**
 * Base binding of the paged list's loading row; the subclass binds the view model to the bar.
 */
public abstract class PaginationLayoutBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    @Bindable
    protected PaginationVM mViewModel;

    protected PaginationLayoutBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(PaginationVM viewModel);
}
