package com.app.dream11.model;

import android.content.Context;

import shared.Device;
import shared.DeviceLoader;

/**
 * Process-wide holder of the app's data provider; init must run (the Application does it first
 * in onCreate) before getInstance returns anything but null.
 */
public final class DataHolderFactory {
    private static DataHolderFactory instance;
    private final IAppDataProvider provider;

    private DataHolderFactory(Context context) {
        this.provider = new AppDataProvider(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Later calls keep the first holder, so every reader sees the same provider. */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DataHolderFactory(context);
        }
    }

    public static synchronized DataHolderFactory getInstance() {
        return instance;
    }

    public IAppDataProvider getProvider() {
        return provider;
    }

    private static final class AppDataProvider implements IAppDataProvider {
        private final Context context;
        private final IEventDataProvider eventData = new IEventDataProvider() {
            @Override
            public app.AppsFlyerData getAppsFlyerData() {
                // The features are set up after this holder; attribution is read only once they are.
                return o.FeatureRegistry.getInstance().getNonUiContext().getAppsFlyerData();
            }
        };

        AppDataProvider(Context context) {
            this.context = context;
        }

        @Override
        public Device getDevice() {
            return DeviceLoader.load(context);
        }

        @Override
        public IEventDataProvider getEventData() {
            return eventData;
        }
    }
}
