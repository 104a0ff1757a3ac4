package o;

import com.app.dream11.core.factory.ServiceFactory;

/**
 * Runs the experiments of this install: fetchExperiments reloads the stored experiments for the
 * device; once enableMockExperiments is called (a debug link does it), the mock experiments are
 * asked for instead of the live ones.
 */
public final class Executor {
    public static final Executor INSTANCE = new Executor();
    private static volatile boolean mockExperiments;

    private Executor() {
    }

    public static void enableMockExperiments() {
        mockExperiments = true;
    }

    public static void fetchExperiments(String forDeviceId) {
        ServiceFactory.getInstance().getServiceProvider().experimentServices().getFlagService().refresh();
    }
}
