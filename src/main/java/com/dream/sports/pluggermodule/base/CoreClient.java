package com.dream.sports.pluggermodule.base;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The plugger core's client: the core module creates it, and the feature modules (events, feature
 * flags) are built around it. It holds the app's context, the client's name, the address of the
 * events server and the auth token the requests carry ("" until one is set).
 */
public final class CoreClient {
    private final Context context;
    private final String name;
    private final String baseUrl;
    private final MutableStateFlow<String> token = StateFlowKt.MutableStateFlow("");

    public CoreClient() {
        this(null, null, null);
    }

    public CoreClient(Context context, String name, String baseUrl) {
        this.context = context;
        this.name = name;
        this.baseUrl = baseUrl;
    }

    public Context getContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public MutableStateFlow<String> getToken() {
        return token;
    }
}
