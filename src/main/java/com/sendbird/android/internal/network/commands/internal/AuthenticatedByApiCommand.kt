/*
 * Data class that holds a nullable session key, a list of services and login info, and implements
 * AuthenticatedCommand.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.constant.Service

internal data class AuthenticatedByApiCommand(
    override val sessionKey: String?,
    override val services: List<Service>,
    val loginInfo: LoginInfo
) : AuthenticatedCommand
