/*
 * Static setters that write dependencies straight into a CoreClient's fields from outside the
 * class: its context, database injector, Gson, network client, config provider, API and network
 * config. Each method is a single assignment with no null check. The inject methods for context,
 * database and Gson delegate to the matching set method, so both paths store into the same field
 * and whichever runs last wins.
 */
package o;

import android.content.Context;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.google.gson.Gson;

import common.DatabaseInjector;
import common.NetworkConfig;
import common.RetryNetworkApi;

public final class CoreClientInjector {
    public static void setContext(CoreClient instance, Context value) {
        instance.context = value;
    }

    public static void setDatabaseInjector(CoreClient instance, DatabaseInjector value) {
        instance.databaseInjector = value;
    }

    public static void setGson(CoreClient instance, Gson value) {
        instance.gson = value;
    }

    public static void setNetworkClient(CoreClient instance, NetworkClient value) {
        instance.networkClient = value;
    }

    public static void setConfigProvider(CoreClient instance, ConfigProvider value) {
        instance.configProvider = value;
    }

    /** The core component's shape of the setters: the same fields, and the client's API and network config. */
    public static void injectContext(CoreClient instance, Context value) {
        setContext(instance, value);
    }

    public static void injectDatabase(CoreClient instance, DatabaseInjector value) {
        setDatabaseInjector(instance, value);
    }

    public static void injectGson(CoreClient instance, Gson value) {
        setGson(instance, value);
    }

    /**
     * The API and network config have no set counterpart here and are assigned directly.
     */
    public static void injectApi(CoreClient instance, RetryNetworkApi value) {
        instance.api = value;
    }

    public static void injectNetwork(CoreClient instance, NetworkConfig value) {
        instance.networkConfig = value;
    }
}
