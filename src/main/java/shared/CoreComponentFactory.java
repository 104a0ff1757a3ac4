package shared;

import com.app.dream11.model.DataHolderFactory;

/**
 * Makes the core component; the DataHolderFactory must be initialised first, because the device
 * is read from its provider.
 */
public final class CoreComponentFactory {
    private static final CoreComponentFactory factory = new CoreComponentFactory();

    private CoreComponentFactory() {
    }

    public static CoreComponentFactory getFactory() {
        return factory;
    }

    public CoreComponent create() {
        Device device = DataHolderFactory.getInstance().getProvider().getDevice();
        return () -> device;
    }
}
