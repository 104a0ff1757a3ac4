/*
 * Serves remote config values, layering debug overrides and local boolean overrides on top, and
 * fetches an AppInit from the backend. Construction subscribes to the application's
 * provider-loaded stream, and each emission runs the init call on the io scheduler. A result is
 * saved as firebase_cache_interval in device preferences, then pushed to appInitSubject for
 * getAppInit subscribers. Typed getters check ConfigOverrides on debug or internal builds, then
 * BooleanOverrides for booleans only, then the config source; OrDefault variants return the
 * caller's value when the source reports the key as default.
 */
package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AppInit;

import common.DebugFlags;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import shared.Device;

public class SettingsStore {

    private final Device storageProvider;
    private final RemoteConfigSource configValues;
    private PublishSubject<Boolean> subject = PublishSubject.create();
    private PublishSubject<AppInit> appInitSubject = PublishSubject.create();
    private BooleanOverrides defaults;

    public SettingsStore(dagger.Lazy<com.app.dream11.core.service.HttpInterface> initApi, Device source) {
        this.defaults = BooleanOverrides.INSTANCE;
        ConfigOverrides overrides = ConfigOverrides.INSTANCE;
        // flatMap issues a new init request for every emission of the flag stream, whatever its
        // boolean value.
        getFlag().flatMap(flag -> createSource(initApi)).subscribeOn(Schedulers.io()).subscribe(appInit -> onAppInit(this, appInit));
        this.storageProvider = source;
        this.configValues = new ConfigSourceImpl();
        // The preferences passed to configure are the same ones handleAppInit later writes the
        // cache interval into.
        this.configValues.configure(source.getPreferences().get());
    }
    
    static ObservableSource<AppInit> createSource(final dagger.Lazy<com.app.dream11.core.service.HttpInterface> lazy) throws Exception {
        // Any exception thrown by the call, including a null body, which fromCallable rejects, is
        // swallowed and the stream completes empty, so no AppInit is emitted and nothing is
        // stored.
        return Observable.fromCallable(() -> lazy.get().init().execute().body()).onErrorResumeNext(Observable.empty());
    }

    public Observable<Boolean> getFlag() {
        return DreamApplication.getInstance().getProviderLoadedStream();
    }

    public Observable<AppInit> getAppInit() {
        // PublishSubject replays nothing, so a subscriber only sees AppInit values that arrive
        // after it subscribes.
        return this.appInitSubject;
    }

    private void handleAppInit(final AppInit appInit) {
        // The interval is written before subscribers are notified, so a subscriber reacting to the
        // AppInit can already read it from preferences.
        this.storageProvider.getPreferences().get().put("firebase_cache_interval", appInit.getFirebaseCacheInterval());
        this.appInitSubject.onNext(appInit);
    }

    public void setFlag(final boolean b) {
        this.subject.onNext(b);
    }

    public RemoteConfigSource getConfigValues() {
        return this.configValues;
    }

    public String getString(final String s) {
        if (DebugFlags.debugBuild || DebugFlags.internalBuild) {
            final String override = ConfigOverrides.getStringOverride(s);
            if (override != null) {
                return override;
            }
        }
        return this.configValues.getString(s);
    }

    public boolean getBoolean(final String s) {
        if (DebugFlags.debugBuild || DebugFlags.internalBuild) {
            final Boolean override = ConfigOverrides.getBooleanOverride(s);
            if (override != null) {
                return override;
            }
        }
        // BooleanOverrides applies on every build type, after the build-only ConfigOverrides and
        // before the config source.
        final Boolean localOverride = BooleanOverrides.getBoolean(s);
        if (localOverride != null) {
            return localOverride;
        }
        return this.configValues.getBoolean(s);
    }

    public double getDouble(final String s) {
        if (DebugFlags.debugBuild || DebugFlags.internalBuild) {
            final Number override = ConfigOverrides.getDoubleOverride(s);
            if (override != null) {
                return override.doubleValue();
            }
        }
        return this.configValues.getDouble(s);
    }

    public long getLong(final String s) {
        if (DebugFlags.debugBuild || DebugFlags.internalBuild) {
            final Number override = ConfigOverrides.getLongOverride(s);
            if (override != null) {
                return override.longValue();
            }
        }
        return this.configValues.getLong(s);
    }

    public <T> T getObject(final String s, final Class<T> clazz) {
        if (DebugFlags.debugBuild || DebugFlags.internalBuild) {
            final Object override = ConfigOverrides.getObjectOverride(s, clazz);
            if (override != null) {
                return (T)override;
            }
        }
        return this.configValues.getObject(s, clazz);
    }

    public String getStringOrDefault(final String s, final String s2) {
        if (DebugFlags.debugBuild || DebugFlags.internalBuild) {
            final String override = ConfigOverrides.getStringOverride(s);
            if (override != null) {
                return override;
            }
        }
        boolean missing;
        // When the source reports the key as default, s2 is returned instead of the source's
        // string.
        if (this.configValues.isDefault(s)) {
            missing = true;
        } else {
            missing = false;
        }
        String s3;
        if (missing) {
            s3 = s2;
        } else {
            s3 = this.configValues.getString(s);
        }
        return s3;
    }

    public boolean getBooleanOrDefault(String s, boolean b) {
        if (DebugFlags.debugBuild || DebugFlags.internalBuild) {
            final Boolean override = ConfigOverrides.getBooleanOverride(s);
            if (override != null) {
                return override;
            }
        }
        Boolean localOverride = BooleanOverrides.getBoolean(s);
        if (localOverride != null) {
            return localOverride;
        }
        boolean b2;
        // Example on a release build: getBooleanOrDefault("k", true) with no local override and a
        // default key returns true. If the key is not default, the stored boolean wins even when
        // it is false.
        if (this.configValues.isDefault(s)) {
            b2 = true;
        } else {
            b2 = false;
        }
        if (b2) {
            return b;
        }
        return this.configValues.getBoolean(s);
    }

    public double getDoubleOrDefault(String s, final double n) {
        if (DebugFlags.debugBuild || DebugFlags.internalBuild) {
            final Number override = ConfigOverrides.getDoubleOverride(s);
            if (override != null) {
                return override.doubleValue();
            }
        }
        boolean b;
        if (this.configValues.isDefault(s)) {
            b = true;
        } else {
            b = false;
        }
        if (!b) {
            return this.configValues.getDouble(s);
        }
        return n;
    }

    public <T> T getObjectOrDefault(final String s, final Class<T> clazz, final T t) {
        if (DebugFlags.debugBuild || DebugFlags.internalBuild) {
            final Object override = ConfigOverrides.getObjectOverride(s, clazz);
            if (override != null) {
                return (T)override;
            }
        }
        boolean b;
        if (this.configValues.isDefault(s)) {
            b = true;
        } else {
            b = false;
        }
        if (b) {
            return t;
        }
        return this.configValues.getObject(s, clazz);
    }

    /**
     * Static bridge used by the constructor's subscriber to reach the private handleAppInit.
     */
    public static void onAppInit(final SettingsStore settingsStore, final AppInit instance) {
        settingsStore.handleAppInit(instance);
    }
}
