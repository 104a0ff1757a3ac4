package com.app.dream11.chat.dynamiccard

import com.app.dream11.chat.viewmodels.IDynamicChatCell
import com.app.dream11.ui.databinding.RxObservableField

/**
 * Base of the chat cards that fetch live data: fetchDataOp runs the fetch for this card and
 * reports back through setDynamicDataLoading and setDataLoaded. A fetch is asked for only while no
 * fetch runs and no data is loaded.
 */
open class DynamicChatCardVm(private val fetchDataOp: (DynamicChatCardVm) -> Unit) : IDynamicChatCell {
    val dynamicDataLoading = RxObservableField(false)
    val isDataLoaded = RxObservableField(false)
    private var isViewAttached = false

    fun setDynamicDataLoading(loading: Boolean) {
        dynamicDataLoading.set(loading)
    }

    fun setDataLoaded(loaded: Boolean) {
        isDataLoaded.set(loaded)
    }

    override fun fetchDynamicData() {
        if (dynamicDataLoading.get() != true && isDataLoaded.get() != true) fetchDataOp(this)
    }

    override fun isAttached(): Boolean = isViewAttached

    override fun onAttached() {
        isViewAttached = true
    }

    override fun onDetached() {
        isViewAttached = false
    }

    /**
     * What the card's view reports as it is attached to or detached from the window: an attached
     * card listens and fetches its live data, as a contest card does.
     */
    val onDynamicCardAttachedListener: (Boolean) -> Unit = { attached ->
        if (attached) {
            onAttached()
            fetchDynamicData()
        } else {
            onDetached()
        }
    }
}
