package common;

import java.util.HashMap;

/**
 * The events plugin's global props: whether only the module's own defaults are used, the props
 * added to every event, and how props are renamed per destination. None given: the defaults alone.
 */
public final class GlobalPropsConfig {
    private final boolean useDefaults;
    private final HashMap<String, String> commonProps;
    private final HashMap<String, HashMap> transformMap;

    public GlobalPropsConfig() {
        this(true, null, null);
    }

    public GlobalPropsConfig(boolean useDefaults, HashMap<String, String> commonProps, HashMap<String, HashMap> transformMap) {
        this.useDefaults = useDefaults;
        this.commonProps = commonProps;
        this.transformMap = transformMap;
    }

    public boolean getUseDefaults() {
        return useDefaults;
    }

    public HashMap<String, String> getCommonProps() {
        return commonProps;
    }

    public HashMap<String, HashMap> getTransformMap() {
        return transformMap;
    }
}
