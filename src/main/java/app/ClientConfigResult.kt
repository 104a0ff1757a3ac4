package app

/** Outcome of fetching the events client config. */
sealed class ClientConfigResult {
    class Success(val body: Any?) : ClientConfigResult()

    class NetworkError(val exception: Exception) : ClientConfigResult()

    class Error(val exception: Exception) : ClientConfigResult()
}
