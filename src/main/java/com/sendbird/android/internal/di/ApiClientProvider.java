/*
 * Factory contract that builds an ApiClient from the SDK context, a base URL and a stats
 * collector.
 */
package com.sendbird.android.internal.di;

import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.client.ApiClient;
import com.sendbird.android.internal.stats.StatCollectorManager;

public interface ApiClientProvider {
    public abstract ApiClient provide(SendbirdContext sendbirdContext, String baseUrl, StatCollectorManager statsCollector);
}
