/*
 * Checks that ChatCredentialsMapper reads the user id and access token from a chat auth query
 * response.
 */
package com.app.dream11.chat

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatCredentialsMapperTest {

    @Test
    fun takesUserIdAndTokenFromTheResponseData() {
        val data = ChatAuthParamsQuery.Data(
            ChatAuthParamsQuery.Me(sendBirdToken = ChatAuthParamsQuery.SendBirdToken(userId = "u-7", token = "t-42")))
        // Built with the Apollo response builder and the data set on it, as a network reply would
        // arrive.
        val response = Response.builder<ChatAuthParamsQuery.Data>(ChatAuthParamsQuery()).data(data).build()

        val credentials = ChatCredentialsMapper(response)

        assertEquals("u-7", credentials.getUserId())
        // getAccessToken returns the token field of the response.
        assertEquals("t-42", credentials.getAccessToken())
    }
}
