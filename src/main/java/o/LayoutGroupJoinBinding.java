/*
 * Abstract binding base holding a recycler view, a text view and a bindable GroupJoinVM; it
 * declares no setViewModel, so LayoutGroupJoinBindingImpl in this package supplies that method and
 * all the binding logic.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;

public abstract class LayoutGroupJoinBinding extends ViewDataBinding {
    public final CustomTextView emptyText;
    public final DreamRecyclerView recyclerView;
    @Bindable
    protected GroupJoinVM viewModel;

    protected LayoutGroupJoinBinding(Object bindingComponent, View root,
            int localFieldCount, DreamRecyclerView recyclerView, CustomTextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
