package o;

/** The experiments a screen reads its variants from. */
public interface ExperimentProvider {

    Experiments getExperiments();

    /** One experiment variable read by experiment name and variable name. */
    interface Experiments {
        /** The variable's text; "" when the experiment or variable is missing. A temporary read does not pin the session's value. */
        String getString(String experimentName, String variableName, boolean isTemporaryQuery);

        /** The variable's switch; the default when the experiment or variable is missing. */
        boolean getBoolean(String experimentName, String variableName, boolean defaultValue);
    }
}
