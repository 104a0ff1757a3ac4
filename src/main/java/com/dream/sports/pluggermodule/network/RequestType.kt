package com.dream.sports.pluggermodule.network

/** The plugger server's calls that a request names: the events module's (see [IApi]) and the feature flags' fetch. */
enum class RequestType {
    POST_EVENTS,
    EVENTS_CLIENT_CONFIG,
    FETCH_FEATURE_FLAGS_POST
}
