/*
 * Redeclares the poll method inherited from Pollable, returning a plain Object.
 */
package o;

public interface ScrollablePoller extends Pollable {
   @Override
   Object poll();
}
