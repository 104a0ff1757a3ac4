/*
 * Checks the JSON body UpiPluginActionQuery composes: it carries the UpiPluginAction operation
 * name and the ONBOARDING action, and an absent udfParameters input leaves that key out entirely
 * rather than sending it with a null value.
 */
package com.alralin.graphql.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alralin.graphql.type.UPIPluginAction;
import com.apollographql.apollo.api.Input;

import org.junit.Test;

public class UpiPluginActionQueryTest {

    @Test
    public void theRequestSendsTheActionAndLeavesOutAnAbsentUdfParameters() {
        String body = new UpiPluginActionQuery(UPIPluginAction.ONBOARDING, Input.absent())
                .composeRequestBody().utf8();
        assertTrue(body, body.contains("\"operationName\":\"UpiPluginAction\""));
        assertTrue(body, body.contains("\"action\":\"ONBOARDING\""));
        assertFalse(body, body.contains("udfParameters\":"));
    }
}
