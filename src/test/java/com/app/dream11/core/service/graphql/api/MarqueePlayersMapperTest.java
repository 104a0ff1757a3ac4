/*
 * Checks that MarqueePlayersMapper and its nested TourPills mapper both read the tooltip text
 * through a ResponseReader. The reader is a JDK dynamic proxy with no JSON behind it, so each
 * mapper's result depends only on which fields it asks for.
 */
package com.app.dream11.core.service.graphql.api;

import static org.junit.Assert.assertEquals;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;
import java.lang.reflect.Proxy;
import org.junit.Test;

public class MarqueePlayersMapperTest {

    /** A reader whose strings are their field names; everything else is absent. */
    private static final ResponseReader READER = (ResponseReader) Proxy.newProxyInstance(
            ResponseReader.class.getClassLoader(), new Class<?>[] {ResponseReader.class},
            (proxy, method, args) -> method.getName().equals("readString")
                    ? ((ResponseField) args[0]).getResponseName() : null);

    @Test
    public void oneMapperReadsBothOperationsMarqueePlayers() {
        // Each mapper returns the tooltip field's response name, so both calls yield the same
        // string.
        assertEquals("tooltipText", new MarqueePlayersMapper().map(READER).getTooltipText());
        assertEquals("tooltipText", new MarqueePlayersMapper.TourPills().map(READER).getTooltipText());
    }
}
