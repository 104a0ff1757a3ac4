package o

import kotlin.jvm.internal.Lambda

class ZippedMapping<O1 : Any, I1 : Any, O2 : Any, I2 : Any> internal constructor(
    private val environment: CombiningInstance<Any?>,
    private val f: (Any?) -> Any?,
    private val fa: Wrapped<O1, I1>,
    private val fb: Wrapped<O2, I2>
) : Lambda<Any?>(1), (Any?) -> Any? {


    override fun invoke(p1: Any?): Any? {
        // Splits the input into two parts and combines the results of both wrapped values
        val (a, b) = f.invoke(p1) as Tuple<O1, O2>
        // The two results are merged by the environment's Combiner.
        return environment.service().combine(Invocations.call(Wrappers.unwrap(fa), a), Invocations.call(Wrappers.unwrap(fb), b))
    }
}
