/*
 * A Robolectric shadow over the SDK class named in @Implements. It replaces init,
 * registerConversionListener and logEvent with versions that record their arguments in static
 * fields, and turns setAppInviteOneLink, start and setImeiData into no-ops. Because the recorded
 * state is static, it is shared by every instance and every test in the process. Tests call
 * reset() to start from empty lists and no listener.
 */
package com.appsflyer.internal;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for AppsFlyer's SDK (the instance AppsFlyerLib.getInstance() returns) under Robolectric:
 * keeps the events and the conversion listener it is given and calls no server.
 */
@Implements(className = "com.appsflyer.internal.AFa1eSDK", isInAndroidSdk = false)
public class ShadowAppsFlyerLib {
    /**
     * Parallel to eventValues: index i of both lists comes from the same logEvent call.
     */
    public static final List<String> eventNames = new ArrayList<>();
    public static final List<Map<String, Object>> eventValues = new ArrayList<>();
    /**
     * Holds whichever listener init or registerConversionListener received last; a later call
     * replaces an earlier one.
     */
    public static AppsFlyerConversionListener conversionListener;
    /**
     * Robolectric injects the instance being shadowed, which init returns so callers get the real
     * object back.
     */
    @RealObject
    private AppsFlyerLib realObject;

    public static void reset() {
        eventNames.clear();
        eventValues.clear();
        conversionListener = null;
    }

    @Implementation
    protected AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        // Returning the instance rather than null lets callers chain calls or store the result.
        return realObject;
    }

    @Implementation
    protected void setAppInviteOneLink(String oneLinkId) {
    }

    @Implementation
    protected void start(Context context) {
    }

    @Implementation
    protected void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }

    @Implementation
    protected void setImeiData(String imei) {
    }

    @Implementation
    protected void logEvent(Context context, String name, Map<String, Object> values) {
        // The values map is stored by reference, as the caller passed it.
        eventNames.add(name);
        eventValues.add(values);
    }
}
