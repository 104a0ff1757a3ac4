// Stand-in: the stories SDK's analytics events (not in this source; the SDK is not served), the
// one its processing steps send.
package com.fentavio.storyly.analytics

enum class AnalyticsEvent { ParseFailed }
