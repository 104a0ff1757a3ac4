/*
 * Joins splitting over pairs with value behaviour, and exposes a combiner for O.
 */
package o

import common.Combiner

interface CombiningInstance<O> : SplittingInstance<Pair<Any?, O>>, ValueInstance<O> {
    fun service(): Combiner<O>
}
