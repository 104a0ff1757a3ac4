/*
 * FieldCacheKeyBuilder forms an Apollo cache key from a response field. A field with no arguments
 * gives just its name. Otherwise the key is the name followed by the arguments as JSON in
 * parentheses, with keys sorted and variable references replaced by their values from the
 * operation.
 */
package app;

import static org.junit.Assert.assertEquals;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class FieldCacheKeyBuilderTest {

    /**
     * Wraps a plain map as operation variables, so argument references resolve against it.
     */
    private static Operation.Variables variables(final Map<String, Object> values) {
        return new Operation.Variables() {
            @Override
            public Map<String, Object> valueMap() {
                return values;
            }
        };
    }

    @Test
    public void keysFieldByNameAndResolvedSortedArguments() {
        FieldCacheKeyBuilder builder = new FieldCacheKeyBuilder();
        ResponseField bare = ResponseField.forString("u", "user", null, false, null);
        assertEquals("user", builder.build(bare, variables(Collections.<String, Object>emptyMap())));

        Map<String, Object> variable = new HashMap<>();
        // A map with kind "Variable" and variableName "id" refers to the operation variable id,
        // which resolves here to "7".
        variable.put("kind", "Variable");
        variable.put("variableName", "id");
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("id", variable);
        arguments.put("first", 2);
        ResponseField field = ResponseField.forString("u", "user", arguments, false, null);
        // Keys come out sorted, first before id, whatever the map's order. The number 2 stays
        // unquoted, while the resolved string "7" is quoted.
        assertEquals("user({\"first\":2,\"id\":\"7\"})",
                builder.build(field, variables(Collections.<String, Object>singletonMap("id", "7"))));
    }
}
