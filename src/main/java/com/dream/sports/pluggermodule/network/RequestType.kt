package com.dream.sports.pluggermodule.network

/** The events server's calls that a request names (see [IApi]). */
enum class RequestType {
    POST_EVENTS,
    EVENTS_CLIENT_CONFIG
}
