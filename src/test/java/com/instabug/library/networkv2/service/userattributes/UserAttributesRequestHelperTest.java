package com.instabug.library.networkv2.service.userattributes;

import static org.junit.Assert.assertEquals;

import com.instabug.library.networkv2.request.RequestParameter;

import org.junit.Test;

/** The user attributes' fetch names the user it is for by the user's uuid. */
public class UserAttributesRequestHelperTest {

    @Test
    public void fetchRequestSendsTheUuidAsUuid() {
        RequestParameter parameter = UserAttributesRequestHelper.buildFetchRequest("user-1", null)
                .getRequestParameters().get(0);
        assertEquals("uuid", parameter.getKey());
        assertEquals("user-1", parameter.getValue());
    }
}
