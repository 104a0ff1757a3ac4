package com.app.dream11.chat.viewmodels

/**
 * A chat card whose live data is fetched while its view is attached: the message view model
 * reports attach and detach, then asks for the data.
 */
interface IDynamicChatCell {
    fun fetchDynamicData()

    fun isAttached(): Boolean

    fun onAttached()

    fun onDetached()
}
