package o;

import common.AppComponent;

import dagger.Lazy;

import shared.Device;
import shared.PreferenceStore;

/** The device's stores as one service. */
public class DeviceService {
    /** The running app's on-device stores. */
    public Stores storage() {
        return new Stores(AppComponent.getInstance().storage());
    }

    /** The device's stores, each opened on first get. */
    public static final class Stores {
        private final Device device;

        Stores(Device device) {
            this.device = device;
        }

        /** The settings store. */
        public Lazy<PreferenceStore> preferences() {
            return device.getPreferences();
        }

        /** Opens the settings store as a key-value storage, on each call. */
        public kotlin.jvm.functions.Function0<common.KeyValueStorage> getKeyValueStorageProvider() {
            return () -> device.getPreferences().get();
        }
    }
}
