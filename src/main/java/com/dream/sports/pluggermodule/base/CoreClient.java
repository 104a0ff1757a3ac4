package com.dream.sports.pluggermodule.base;

import android.content.Context;

import com.google.gson.Gson;

import common.DatabaseInjector;
import common.NetworkConfig;
import common.RetryNetworkApi;
import o.ConfigProvider;
import o.NetworkClient;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The plugger core's client: the core module creates it, and the feature modules (events, feature
 * flags) are built around it. It holds the app's context, the client's name, the address of the
 * events server and the auth token the requests carry ("" until one is set). The core component
 * injects the rest of its parts into the public fields (o.CoreClientInjector).
 */
public final class CoreClient {
    public Context context;
    public DatabaseInjector databaseInjector;
    public Gson gson;
    public NetworkClient networkClient;
    public ConfigProvider configProvider;
    public RetryNetworkApi api;
    public NetworkConfig networkConfig;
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
