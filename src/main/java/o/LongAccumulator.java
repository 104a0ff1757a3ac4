/*
 * Contract for adding to a running long total and reading the total back.
 */
package o;

public interface LongAccumulator {
    void add(long j);

    void increment();

    long sum();
}
