/*
 * Checks that AverageCalculator reports 0 before any input and then the mean of int and long
 * inputs alike: (2 + 4 + 9) / 3 = 5.0.
 */
package o;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AverageCalculatorTest {
    @Test
    public void averagesNumbersAndGivesZeroWithoutInput() {
        AverageCalculator avg = new AverageCalculator();
        assertEquals(0.0d, avg.getValue());
        avg.next(2);
        avg.next(4);
        avg.next(9L);
        assertEquals(5.0d, avg.getValue());
    }
}
