/*
 * Reads server error bodies into ErrorModel with a default Gson. Gson fills the nested error
 * object even though ErrorModel is a Throwable, and writes httpCode back as 0 when the body had
 * none. A body whose error is null still leaves a non-null error with null fields.
 */
package com.app.dream11.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class ErrorModelTest {
    private final Gson gson = new Gson();

    @Test
    public void readsTheServersErrorBodyThoughItIsAThrowable() {
        ErrorModel model = gson.fromJson("{\"error\":{\"MsgCode\":\"E1\",\"MsgText\":\"Try later\"}}", ErrorModel.class);
        assertEquals("E1", model.getError().getMsgCode());
        assertEquals("Try later", model.getError().getMsgText());
        assertEquals("{\"error\":{\"MsgCode\":\"E1\",\"MsgText\":\"Try later\",\"httpCode\":0}}", gson.toJson(model));
    }

    @Test
    public void aBodyWithoutErrorLeavesAnEmptyOne() {
        ErrorModel model = gson.fromJson("{\"error\":null}", ErrorModel.class);
        assertNotNull(model.getError());
        assertNull(model.getError().getMsgText());
    }
}
