/*
 * Builds the certificate transparency network interceptor with a disk-cached log list, logging
 * through CertCallbackAdapter and limited to hosts matching the included pattern; setup failures
 * go to onError and yield null.
 */
package o

import android.content.Context

import com.appmattus.certificatetransparency.cache.AndroidDiskCache
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.appmattus.certificatetransparency.loglist.LogListDataSourceFactory

import okhttp3.Interceptor

/**
 * Creates the certificate transparency network interceptor.
 */
class CertTransparency {

    companion object {

        fun create(
            callback: TokenCallback,
            applicationContext: Context,
        ): Interceptor? {
            try {
                val source = LogListDataSourceFactory.createDataSource(
                    diskCache = AndroidDiskCache(applicationContext),
                )
                // The block runs with the builder as receiver, held in c.
                val builder = certificateTransparencyInterceptor { val c = this
                    c.setLogger(CertCallbackAdapter(callback))
                    c.setLogListDataSource(source)
                    c.includeHost("*.host.example")
                }
                return builder
            } catch (e: Exception) {
                callback.onError(e)
            }

            // Reached only after a caught exception; ApiConfig then builds its client without this
            // interceptor.
            return null
        }
    }
}
