/*
 * Holds the exception from a failed refresh and passes null to the base result.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.exception.SendbirdException

internal data class SessionRefreshError(
    val error: SendbirdException
) : SessionRefreshResult(null)
