/*
 * Converters.of wraps a function as a HigherKind and invokeWith calls it with an argument; a kind
 * not made from a function fails with ClassCastException.
 */
package o;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConvertersTest {

    @Test
    public void aFunctionTakenAsAKindIsInvokedThroughIt() {
        HigherKind<HigherKind<Object, Integer>, String> kind = Converters.of((Integer n) -> "#" + (n * 2));
        // 21 doubled is 42, prefixed with "#".
        assertEquals("#42", Converters.invokeWith(kind, 21));
    }

    @Test(expected = ClassCastException.class)
    public void aKindThatIsNoFunctionCannotBeInvoked() {
        Converters.invokeWith(new HigherKind<HigherKind<Object, Integer>, String>() { }, 1);
    }
}
