package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The contact-sync reasons list: the reasons and how each row binds, the sync band shown while
 * loading, the header and footer flags, and the two actions (the band's and the button's).
 */
class ChatListViewModel(
    val reasons: ItemBinding<Any>,
    val actions: Actions?
) : BaseObservable() {

    val reasonItems = ObservableArrayList<Any>()
    val isLoading = ObservableBoolean(false)
    val headerVisible = ObservableField(false)
    val footerVisible = ObservableField(false)

    interface Actions {
        fun onPrimaryAction()

        fun onSecondaryAction()
    }
}
