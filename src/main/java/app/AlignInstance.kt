package app

import o.HigherKind

/**
 * The align typeclass as CrosswalkFoldStep takes it: invoked with no argument, it gives the empty
 * value of its kind, which each fold step answers with.
 */
fun interface AlignInstance {
    operator fun invoke(): HigherKind<*, *>
}
