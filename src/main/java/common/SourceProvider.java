/*
 * Single-method interface that attaches a SourceObserver to a source through subscribe.
 */
package common;

public interface SourceProvider {
    void subscribe(SourceObserver observer);
}
