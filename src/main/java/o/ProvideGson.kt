/*
 * Supplies a Gson instance, where each call builds a new default-configured Gson and nothing is
 * cached.
 */
package o

import com.google.gson.Gson
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object ProvideGson : Lambda<Gson>(0), Function0<Gson> {

    override fun invoke(): Gson {
        return Gson()
    }
}
