/*
 * Interface extending `ak$b` over getVersion<out A>, with one member typed `ak$b`<A>.
 */
package o

interface addExecutionProvider<A> : `ak$b`<getVersion<out A>> {
    fun b_(): `ak$b`<A>
}
