/*
 * Raises data-binding change events by fixed ids whenever value is set or a notify method runs;
 * storage is only held here.
 */
package util

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class StorageObservable() : BaseObservable() {
    var storage: Storage? = null

    @Bindable
    var value: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }

    fun notifyFirstChanged() {
        notifyPropertyChanged(32)
    }

    fun notifySecondChanged() {
        notifyPropertyChanged(45)
    }

    fun refresh() {
        notifyPropertyChanged(18)
    }

    /**
     * Raises two events, then stores third via the setter, which raises another.
     */
    fun update(first: String?, second: String?, third: String?) {
        notifyFirstChanged()
        notifySecondChanged()
        value = third
    }
}
