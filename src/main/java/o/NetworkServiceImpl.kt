package o

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** The network service over one client: each request is sent at once on the caller's thread. */
class NetworkServiceImpl(private val client: OkHttpClient) : NetworkService {

    override fun execute(request: Request): Response = client.newCall(request).execute()
}
