package app

import com.garmeza.androidhelpers.adapters.BaseAdapter

/** Makes the adapter that shows one item of a bound list. */
fun interface BindingAdapterCallback<T> {
  fun getAdapter(item: T): BaseAdapter
}
