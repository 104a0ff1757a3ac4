/*
 * Carries a join result, message, toast flag and source as a FeatureUpdate tagged
 * EventType.RN_JOIN_PERFORMED.
 */
package com.app.dream11.chat.rncjhelper

import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate

data class RNJoinFeatureUpdate(
    val isSuccess: Boolean,
    val message: String,
    val shouldHandleToast: Boolean,
    val source: String
) : FeatureUpdate(EventType.RN_JOIN_PERFORMED)
