package com.app.dream11.chat

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.model.ChatServiceCredentials
import o.onAddQueueItem

object ChatCredentialsMapper : (onAddQueueItem<ChatAuthParamsQuery.Data>) -> ChatServiceCredentials {

    /**
     * Throws if the response has no values, because the !! asserts they are present.
     */
    override fun invoke(dataResponse: onAddQueueItem<ChatAuthParamsQuery.Data>): ChatServiceCredentials {
        return ChatServiceCredentials(
            userId = dataResponse.`$values`()!!.me.sendBirdToken.userId,
            authToken = dataResponse.`$values`()!!.me.sendBirdToken.token
        )
    }
}
