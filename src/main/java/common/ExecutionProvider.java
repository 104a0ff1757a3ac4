package common;

import java.util.HashMap;

/**
 * One execution provider a script names for a model ("cpu", "xnnpack", "nnapi"), with the
 * options it gives that provider (null for a bare name).
 */
public final class ExecutionProvider {
    private String name;
    private HashMap<String, Object> options;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HashMap<String, Object> getOptions() {
        return options;
    }

    public void setOptions(HashMap<String, Object> options) {
        this.options = options;
    }
}
