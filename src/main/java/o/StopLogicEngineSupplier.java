/*
 * Supplies a StopLogicEngine on demand through its single get method.
 */
package o;

public interface StopLogicEngineSupplier {
    StopLogicEngine get();
}
