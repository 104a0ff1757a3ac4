package o

import okhttp3.Request
import okhttp3.Response

/** Sends the plugger's requests with the app's default headers. */
interface NetworkService {
    fun execute(request: Request): Response
}
