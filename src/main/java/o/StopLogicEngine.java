package o;

/**
 * The engine that an o.calcY supplies; no caller calls a member of it.
 */
public interface StopLogicEngine {
}
