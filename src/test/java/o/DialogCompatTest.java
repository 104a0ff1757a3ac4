/*
 * Checks retryUntil, which calls a function with an input and then asks a strategy, given the
 * input and the result, for the next input, up to a call limit.
 */
package o;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DialogCompatTest {

    @Test
    public void retriesWhileTheStrategyGivesANextInput() throws Exception {
        List<Integer> inputs = new ArrayList<>();
        // The strategy returns null once the input reaches 3. That ends the calls at inputs 1, 2
        // and 3, before the limit of 5, and the last result is returned.
        String result = DialogCompat.retryUntil(5, 1, in -> {
            inputs.add(in);
            return "r" + in;
        }, (in, res) -> in < 3 ? in + 1 : null);
        assertEquals("r3", result);
        assertEquals(List.of(1, 2, 3), inputs);

        inputs.clear();
        // A limit of 0 still makes exactly one call.
        assertEquals("r1", DialogCompat.retryUntil(0, 1, in -> {
            inputs.add(in);
            return "r" + in;
        }, (in, res) -> in + 1));
        assertEquals(List.of(1), inputs);

        inputs.clear();
        // The strategy always offers a next input, so the limit of 2 is what stops the calls.
        DialogCompat.retryUntil(2, 1, in -> {
            inputs.add(in);
            return "r" + in;
        }, (in, res) -> in + 1);
        assertEquals(List.of(1, 2), inputs);
    }
}
