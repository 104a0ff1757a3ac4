package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import o.ObservableResult

/**
 * The preference value is fixed at construction, so one instance always applies the same setting.
 */
class PushSettingChanged(private val isEnabled: Boolean) : (IChatChannel) -> ObservableResult<out Boolean> {
    override fun invoke(it: IChatChannel): ObservableResult<out Boolean> {
        return it.setPushPreference(isEnabled)
    }
}
