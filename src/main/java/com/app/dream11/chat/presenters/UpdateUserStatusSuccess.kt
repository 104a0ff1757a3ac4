/*
 * Success handler for the user status mutation that ignores the returned data, even null, and
 * returns Unit.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation

object UpdateUserStatusSuccess : (UpdateUserStatusMutation.Data?) -> Unit {
    override fun invoke(data: UpdateUserStatusMutation.Data?) = Unit
}
