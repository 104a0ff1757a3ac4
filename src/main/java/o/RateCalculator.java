/*
 * Converts an amount counted over a period in a given TimeUnit into a rate per second.
 */
package o;

import java.util.concurrent.TimeUnit;

public class RateCalculator {
  private long amount;
  private long period;
  private TimeUnit unit;

  public RateCalculator(long amount, long period, TimeUnit unit) {
    this.amount = amount;
    this.period = period;
    this.unit = unit;
  }

  public double perSecond() {
    switch (unit) {
      case NANOSECONDS:
        return (double) amount / period * TimeUnit.SECONDS.toNanos(1);
      case MICROSECONDS:
        return (double) amount / period * TimeUnit.SECONDS.toMicros(1);
      case MILLISECONDS:
        // For example, 50 over 500 MILLISECONDS gives 50 / 500 * 1000 = 100.
        return (double) amount / period * TimeUnit.SECONDS.toMillis(1);
      default:
        // SECONDS and coarser units convert the period to seconds; for example, 90 over 2 MINUTES
        // gives 90 / 120 = 0.75.
        return (double) amount / unit.toSeconds(period);
    }
  }
}
