/*
 * Combines each argument with splitM's elements, after casting splitM to Version and dropping its
 * first element.
 */
package o

interface CustomLibraries : Typed<Any?>, Sized {
    class Helpers {
        class ValueMapper(private val splitM: Value<*, *>) : (Any?) -> Maps {
            override fun invoke(p1: Any?): Maps = ListUtils.drop((splitM as Version).elements(), 1).wrap().combine(p1)
        }
    }
}
