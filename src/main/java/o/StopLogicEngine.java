package o;

/**
 * The engine that an o.StopLogicEngineSupplier supplies; no caller calls a member of it.
 */
public interface StopLogicEngine {
}
