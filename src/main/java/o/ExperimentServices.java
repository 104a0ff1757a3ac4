package o;

/** The switches and experiments that shape the app's features. */
public class ExperimentServices {
    private final FlagService flagService;

    public ExperimentServices(FlagService flagService) {
        this.flagService = flagService;
    }

    public FlagService getFlagService() {
        return flagService;
    }
}
