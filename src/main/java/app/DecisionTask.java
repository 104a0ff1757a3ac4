package app;

/**
 * The journeys' decision task of the config that first sets journeys: the interval (seconds) at
 * which the journeys are checked, kept by the SDK's core.
 */
public class DecisionTask {
    public final int intervalSeconds;

    public DecisionTask(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }
}
