/*
 * Runs the fallback on a Throwable and casts its result to Mappable, which throws if it is not
 * one.
 */
package o

internal class ErrorMapper(private val fallback: (Throwable) -> Kind<*, *>) : (Throwable) -> Mappable {
    override fun invoke(it: Throwable): Mappable {
        return fallback(it) as Mappable
    }
}
