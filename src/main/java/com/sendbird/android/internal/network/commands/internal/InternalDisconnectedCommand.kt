/*
 * Connection command that carries an optional SendbirdException cause, which defaults to null.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.exception.SendbirdException

internal data class InternalDisconnectedCommand(
    val cause: SendbirdException? = null
) : ConnectionCommand()
