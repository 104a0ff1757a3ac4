package o

import com.dream.sports.pluggermodule.network.RequestType

/** A request a plugin hands the core client: which call, its headers, whether it carries the auth token, and its body. */
class NetworkRequest(
    val type: RequestType,
    val headers: Map<String, String?>,
    val useAuth: Boolean = false,
    val body: Any? = null,
)
