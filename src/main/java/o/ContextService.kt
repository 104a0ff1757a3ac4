package o

import android.content.Context

/** The application's context, as a service handed to the device store's users. */
class ContextService private constructor(val context: Context) {

    companion object {
        @JvmStatic
        fun of(context: Context): ContextService = ContextService(context.applicationContext ?: context)
    }
}
