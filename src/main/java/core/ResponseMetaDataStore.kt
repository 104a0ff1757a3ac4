/*
 * Keeps a shared, bounded record of recent response metadata and looks entries up by URL. Both
 * companion functions block the calling thread with runBlocking and touch the list only through
 * ResponseCache.update, which holds a coroutine mutex while the block runs, so a save and a lookup
 * never interleave.
 */
package core

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ResponseMetaDataStore {
        internal companion object {
            private val cache = ResponseCache()

            fun saveResponse(baseUrl: String, headers: String, httpStatusCode: Int, cdnErrorType: String) {
                runBlocking {
                    val request = ResponseMetaData(baseUrl, headers, httpStatusCode, cdnErrorType)

                    // Only the 10 most recent responses are kept
                    cache.update { responses ->
                        if (responses.size >= 10) {
                            // New entries go on the end, so index 0 is the oldest; with 10 held,
                            // an eleventh save drops the first one.
                            responses.removeAt(0)
                        }
                        responses.add(request)
                    }
                }

            }

            @Throws(InterruptedException::class)
            fun findResponse(url: String): ResponseMetaData {
                return runBlocking {
                    // Returned when nothing matches: "{}" headers and status -1.
                    var foundRequest = ResponseMetaData(url, "{}", -1, "")
                    cache.update { responses ->
                        for (request in responses) {
                            // Duplicates are kept, so the oldest stored entry for a URL wins.
                            if (request.url == url) {
                                foundRequest = request
                                break
                            }
                        }
                    }
                    foundRequest
                }

            }
        }

        class ResponseCache {
            private val mutex = Mutex(false)
            private val list = mutableListOf<ResponseMetaData>()

            suspend fun update(block: (list: MutableList<ResponseMetaData>) -> Unit) {
                mutex.withLock {
                    block.invoke(list)
                }
            }
        }

        data class ResponseMetaData(
            val url: String,
            val responseHeaders: String,
            val httpStatusCode: Int,
            val cdnErrorType: String
        )

    }
