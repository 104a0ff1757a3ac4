package common

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import com.dream.sports.pluggermodule.playground.Plugins

/**
 * The plugger network's settings, as its network module reads them: the server, call timeout,
 * debug switch and retries of the client, and the plugin whose requests it carries.
 */
class NetworkConfig(val config: Http, val plugins: Plugins) {

    /** The server's address (ending in "/"), whether the client logs, its call timeout and retries. */
    class Http(val baseUrl: String, val isDebug: Boolean, val timeoutConfig: Timeout, val retryConfig: Retry)

    /** How long one call may take, in milliseconds. */
    class Timeout(val timeout: Long)

    /** How many times an answer with one of [retryStatusCodes] is asked for again, and how long to wait between. */
    class Retry(val retryCount: Int, val policyConfig: Policy, val retryStatusCodes: Set<Int>)

    /** The first wait before a retry, in milliseconds, and how it grows with each retry. */
    class Policy(val policy: NetworkRetrialPolicy, val retryDelay: Long)
}
