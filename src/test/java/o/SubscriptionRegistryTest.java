/*
 * Checks that a handler matches when the requested data type can be passed to it and its result
 * type fits the requested one; matches come back in key order, which reorderKeys can change.
 */
package o;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;

public class SubscriptionRegistryTest {
    @Test
    public void handlersFollowTheKeyOrderAndMatchOnDataAndResultTypes() {
        SubscriptionRegistry registry = new SubscriptionRegistry();
        ConversionHandler<Object, String> text = data -> "text:" + data;
        ConversionHandler<Integer, Integer> twice = data -> data * 2;
        ConversionHandler<Number, String> number = data -> "number:" + data;
        registry.register("first", text, Object.class, String.class);
        registry.register("second", twice, Integer.class, Integer.class);
        registry.register("third", number, Number.class, String.class);

        assertEquals(List.of(text, number), registry.getHandlers(Integer.class, String.class));
        assertEquals(List.of(text), registry.getHandlers(String.class, String.class));
        assertEquals(List.of(text, twice, number), registry.getHandlers(Integer.class, Object.class));

        // Reordering with only third moves it to the front, and the other keys keep their order
        // after it.
        registry.reorderKeys(List.of("third"));
        assertEquals(List.of(number, text), registry.getHandlers(Integer.class, String.class));
        // In that order the matches give String, String and Integer, and the returned list holds
        // String once, then Integer.
        assertEquals(List.of(String.class, Integer.class), registry.getResultTypes(Integer.class, Object.class));
    }
}
