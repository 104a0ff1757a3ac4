package o;

public interface calcY {
    /**
     * Supplies a StopLogicEngine on each call to get.
     */
    StopLogicEngine get();
}
