/*
 * Covers two small function objects over HigherKind, CrosswalkFoldStep and IdentityFunction. Empty
 * anonymous HigherKind instances serve only as distinct identities for assertSame.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import o.HigherKind;
import org.junit.Test;

public class KindStepsTest {

    @Test
    public void foldStepRunsTheFunctionAndAnswersWithAlignsEmptyValue() {
        HigherKind<Object, Object> empty = new HigherKind<Object, Object>() { };
        HigherKind<Object, Object> xs = new HigherKind<Object, Object>() { };
        List<Object> seen = new ArrayList<>();
        // invoke runs the second function on the element for its effect and answers with the first
        // function's value. So invoke(xs, "x") records "x" and returns empty, not xs.
        CrosswalkFoldStep step = new CrosswalkFoldStep(() -> empty, element -> seen.add(element));

        assertSame(empty, step.invoke(xs, "x"));
        assertEquals(List.of("x"), seen);
    }

    @Test
    public void identityGivesBackTheSameKind() {
        HigherKind<Object, Object> value = new HigherKind<Object, Object>() { };
        assertSame(value, IdentityFunction.INSTANCE.invoke(value));
    }
}
