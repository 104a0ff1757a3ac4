/*
 * Feeds an int, a long and a double, and the largest, 9L, comes back as the double 9.0.
 */
package o;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MaxCalculatorTest {
    @Test
    public void keepsTheLargestNumberOfAnyType() {
        MaxCalculator max = new MaxCalculator();
        max.next(2);
        max.next(9L);
        max.next(4.5d);
        assertEquals(9.0d, max.getValue());
    }
}
