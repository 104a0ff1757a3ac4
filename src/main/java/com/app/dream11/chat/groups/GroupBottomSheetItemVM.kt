package com.app.dream11.chat.groups

import androidx.databinding.BaseObservable

/** An option of the group bottom sheet (a GroupSection's row); a tap on it goes to the handler. */
class GroupBottomSheetItemVM(val handler: Handler?) : BaseObservable() {
    interface Handler {
        fun onItemClicked(item: GroupBottomSheetItemVM)
    }
}
