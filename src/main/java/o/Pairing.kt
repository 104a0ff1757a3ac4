/*
 * Builds a Pair in two curried steps: Pairer keeps the first value inside a PairWith, and calling
 * that with the second value returns the pair.
 */
package o

interface Pairing {

    class Functions {

        // Curried pair builder: Pairer(a)(b) yields a to b.
        object Pairer : (Any?) -> (Any?) -> Pair<Any?, Any?> {
            override fun invoke(a: Any?): (Any?) -> Pair<Any?, Any?> = PairWith(a)
        }

        private class PairWith(val a: Any?) : (Any?) -> Pair<Any?, Any?> {
            override fun invoke(b: Any?): Pair<Any?, Any?> {
                return a to b
            }
        }
    }
}
