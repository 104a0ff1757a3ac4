package com.instabug.library.networkv2.utils;

import android.net.Uri;

import com.instabug.library.settings.SettingsManager;

/** The hosts the SDK's own requests go to: that of the base address its settings hold (null while none is set). */
public final class IBGDomainProvider {
    private IBGDomainProvider() {
    }

    public static String getInstabugDomain() {
        String baseUrl = SettingsManager.getInstance().getBaseUrl();
        return baseUrl != null ? Uri.parse(baseUrl).getHost() : null;
    }

    /** APM's reports go to the same base address. */
    public static String getAPMDomain() {
        return getInstabugDomain();
    }
}
