/*
 * Single-method interface mapping an Operation to a new Transform.
 */
package o;

public interface Transform {
    o.Transform apply(Operation operation);
}
