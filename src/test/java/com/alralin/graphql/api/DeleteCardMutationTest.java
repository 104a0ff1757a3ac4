/*
 * Checks the generated Apollo operation DeleteCardMutation in both directions. parse turns a JSON
 * reply into typed Data, and composeRequestBody writes the constructor's values as GraphQL
 * variables under the operation name DeleteCard.
 */
package com.alralin.graphql.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Response;
import java.io.IOException;
import okio.ByteString;
import org.junit.Test;

public class DeleteCardMutationTest {
    /**
     * Each argument's value is its own role's name, so the body check can find the token variable
     * by its value.
     */
    private final DeleteCardMutation mutation =
        new DeleteCardMutation("merchant", "account", "customer", "token", "request", "sum");

    @Test
    public void parsesTheServerReplyThroughApollo() throws IOException {
        Response<DeleteCardMutation.Data> response = mutation.parse(ByteString.encodeUtf8(
            "{\"data\":{\"deleteCard\":{\"__typename\":\"DeleteCardResponse\",\"message\":\"deleted\"}}}"));

        assertEquals("deleted", response.getData().getDeleteCard().getMessage());
    }

    @Test
    public void requestBodySendsTheCardTokenVariable() {
        String body = mutation.composeRequestBody().utf8();

        assertTrue(body, body.contains("\"token\":\"token\""));
        assertTrue(body, body.contains("\"operationName\":\"DeleteCard\""));
    }
}
