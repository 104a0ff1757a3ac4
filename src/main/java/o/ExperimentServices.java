package o;

/**
 * The experiments that shape the app's features: o.ExperimentManager, over the store it fetches
 * into and reads from first (the one the graph makes, set once per process).
 */
public class ExperimentServices {
    public ExperimentServices(ExperimentDataSource store) {
        ExperimentManager.INSTANCE.initialize(store);
    }

    public ExperimentManager getFlagService() {
        return ExperimentManager.INSTANCE;
    }
}
