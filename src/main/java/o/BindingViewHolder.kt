package o

import androidx.databinding.ViewDataBinding
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * Base binding view holder helper class to provide binding object for the given binding.
 *
 */
open class BindingViewHolder : BaseAdapter.ViewHolder {
  var binding: ViewDataBinding

  /**
   * The holder's item view is the binding root, so both refer to one view.
   */
  constructor(binding: ViewDataBinding) : super(binding.getRoot()) {
    this.binding = binding
  }
}
