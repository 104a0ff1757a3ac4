package com.app.dream11.model;

/**
 * Source of the install-attribution data that events and network headers carry; the data itself
 * is read by the holders that implement it.
 */
public interface IEventDataProvider {
    /** The install's attribution data; null while none is known (holders that keep none). */
    default app.AppsFlyerData getAppsFlyerData() {
        return null;
    }
}
