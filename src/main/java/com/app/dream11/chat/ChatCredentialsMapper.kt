/*
 * Turns a chat auth query response into chat credentials, copying userId and token from
 * me.sendBirdToken.
 */
package com.app.dream11.chat

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.model.ChatServiceCredentials
import com.apollographql.apollo.api.Response

object ChatCredentialsMapper : (Response<ChatAuthParamsQuery.Data>) -> ChatServiceCredentials {

    override fun invoke(dataResponse: Response<ChatAuthParamsQuery.Data>): ChatServiceCredentials {
        // A response without data throws NullPointerException here.
        return ChatServiceCredentials(
            userId = dataResponse.data!!.me.sendBirdToken.userId,
            authToken = dataResponse.data!!.me.sendBirdToken.token
        )
    }
}
