package o

import android.content.Context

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
                val source = getValueForDensity.`CampaignStorageManager$storage$2`(
                    getValueForDensity.invoke,
                    null,
                    newDrawable(applicationContext),
                    null,
                    null,
                    13
                )
                val builder = start.`CampaignStorageManager$storage$2` { c ->
                    c.Instrument(CertCallbackAdapter(callback))
                    c.`CampaignStorageManager$storage$2`(source)
                    c.Instrument("*.host.example")
                }
                return builder
            } catch (e: Exception) {
                callback.onError(e)
            }

            return null
        }
    }
}
