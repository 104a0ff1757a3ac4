package shared

/** A plugin client's HTTP settings: its server, polling interval, timeouts and retries. */
data class HttpConfig(
    val baseUrl: String,
    val isolate: Boolean,
    val intervalMillis: Long,
    val timeoutConfig: TimeoutConfig,
    val clientConfig: ClientConfig,
) : app.HttpConfig

/** How long a call may take, and whether a call that timed out is retried. */
data class TimeoutConfig(val timeoutMillis: Long, val retryOnTimeout: Boolean)

/** How many times a failed call is retried, and how. */
data class ClientConfig(val maxRetries: Int, val retryConfig: RetryConfig)

/** The wait before a retry and how it grows. */
data class RetryConfig(val delayMillis: Long, val policy: com.dream.sports.pluggermodule.config.RetryPolicy)

/** The key the plugins' calls are made with; the setup hands it out as its client config. */
data class ApiKey(val value: String) : app.HttpClientConfig, app.ClientConfig
