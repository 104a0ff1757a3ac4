// Stand-in for the chat SDK's REST client type (the SDK's core is not in this source): what the
// tree's ApiClientProvider hands out for a base url. No file calls a member of it; the in-memory
// service answers requests through the request queue (RequestQueue).
package com.sendbird.android.internal.network.client

interface ApiClient
