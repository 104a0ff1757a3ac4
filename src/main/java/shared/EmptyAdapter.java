package shared;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/** One row in the given layout, bound to the screen's view model: what a list shows while empty. */
public class EmptyAdapter<T> extends BaseAdapter {

    /** The variable id the empty rows bind their view model to. */
    public static final int VM_VARIABLE = 1;

    private final int layout;
    private final T viewModel;

    public EmptyAdapter(int layout, T viewModel) {
        this.layout = layout;
        this.viewModel = viewModel;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public int getItemLayoutType(int position) {
        return layout;
    }

    @Override
    public void onBindVH(ViewHolder holder, int position) {
        // A layout with no bindings (no data binding tag on its root) is shown as it stands.
        ViewDataBinding binding = holder.itemView.getTag() instanceof String ? DataBindingUtil.bind(holder.itemView) : null;
        if (binding != null) {
            binding.setVariable(VM_VARIABLE, viewModel);
            binding.executePendingBindings();
        }
    }
}
