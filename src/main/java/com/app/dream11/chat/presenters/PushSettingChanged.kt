/*
 * Sets a channel's push preference to the flag fixed at construction and returns the channel's
 * Observable result.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import io.reactivex.Observable

class PushSettingChanged(private val isEnabled: Boolean) : (IChatChannel) -> Observable<out Boolean> {
    override fun invoke(it: IChatChannel): Observable<out Boolean> {
        return it.setPushPreference(isEnabled)
    }
}
