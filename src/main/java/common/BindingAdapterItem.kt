package common

import androidx.databinding.ViewDataBinding
import com.garmeza.androidhelpers.adapters.BaseAdapter

/** One list item drawn by the data-binding layout given; it binds its values into the layout's binding. */
abstract class BindingAdapterItem(val layoutId: Int) {

    abstract fun bind(binding: ViewDataBinding)

    /** Items do not stick unless their type says so. */
    open fun getStickyLevel(position: Int): BaseAdapter.StickyLevel = BaseAdapter.StickyLevel.NONE
}
