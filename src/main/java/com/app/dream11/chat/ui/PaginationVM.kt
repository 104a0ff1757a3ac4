package com.app.dream11.chat.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.dream11Pro.BR

/**
 * The loading row at an end of a paged list: shown while the next page is loading.
 */
class PaginationVM : BaseObservable() {
  @get:Bindable
  @get:JvmName("isLoading")
  var loading: Boolean = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.loading)
    }
}
