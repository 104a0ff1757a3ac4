package o

import com.google.gson.Gson
import kotlin.jvm.internal.Lambda

/**
 * Takes no argument and builds a new Gson on every call, so callers never share one.
 */
object ProvideGson : Lambda<Gson>(0), NullaryFunction {

    override fun invoke(): Gson {
        return Gson()
    }
}
