package app;

/**
 * Holds the experiment store that the static flag and variant reads of ExperimentStore go
 * through; until one is set those reads answer null or false.
 */
public class ExperimentRegistry {
    private static final ExperimentRegistry INSTANCE = new ExperimentRegistry();
    private ExperimentStore stringKeys;

    public static ExperimentRegistry getInstance() {
        return INSTANCE;
    }

    public ExperimentStore getStringKeys() {
        return stringKeys;
    }

    public void setStringKeys(ExperimentStore stringKeys) {
        this.stringKeys = stringKeys;
    }
}
