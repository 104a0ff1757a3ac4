/*
 * Abstract class whose package-private constructor limits subclassing to this package.
 */
package o;

public abstract class canUseFullScreenIntent {
   canUseFullScreenIntent() {
   }
}
