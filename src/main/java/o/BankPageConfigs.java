package o;

import java.util.ArrayList;
import java.util.List;

/** The stored list of bank configs (see BankConfigStore), kept as JSON. */
public class BankPageConfigs {
    private final ArrayList<BankPageConfig> configs = new ArrayList<>();

    public List<BankPageConfig> getConfigs() {
        return configs;
    }
}
