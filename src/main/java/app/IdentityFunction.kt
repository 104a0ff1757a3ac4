/*
 * Exposes identity from o as a singleton function object over HigherKind values.
 */
package app

import o.HigherKind
import o.identity

object IdentityFunction : (HigherKind<*, *>) -> HigherKind<*, *> {
    override operator fun invoke(param: HigherKind<*, *>): HigherKind<*, *> =
        identity(param)
}
