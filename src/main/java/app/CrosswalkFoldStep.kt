package app

import o.HigherKind

class CrosswalkFoldStep(private val align: AlignInstance, private val fa: (Any?) -> Any?) :
    (HigherKind<*, *>, Any?) -> HigherKind<*, *> {

    // Runs fa on the element for its effect, then answers with a fresh value from align.
    override fun invoke(xs: HigherKind<*, *>, element: Any?): HigherKind<*, *> {
        // The result of fa is dropped, and xs is ignored as well.
        fa(element)
        return align()
    }
}
