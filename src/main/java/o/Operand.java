/*
 * An Operand can be copied and yields its current Value.
 */
package o;

public interface Operand extends Copyable<Operand> {

    Value getValue();
}
