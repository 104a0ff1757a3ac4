package common

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garmeza.androidhelpers.adapters.BaseAdapter

/** A list part of one row: the layout, bound to the item as its view model (variable 53). */
open class ItemAdapter<T>(private val layoutId: Int, val item: T) : BaseAdapter() {
    override fun getCount() = 1

    override fun getItemLayoutType(position: Int) = layoutId

    override fun onBindVH(holder: ViewHolder, position: Int) {
        bindingOf(holder.itemView)?.apply {
            setVariable(53, item)
            executePendingBindings()
        }
    }
}

/** The row's binding; none when no binder knows the row's layout (the row then shows as inflated). */
internal fun bindingOf(view: View): ViewDataBinding? = DataBindingUtil.getBinding(view)
    ?: try {
        DataBindingUtil.bind(view)
    } catch (unknownLayout: IllegalArgumentException) {
        null
    }
