package o

/**
 * Each call returns a new instance.
 */
internal object ElementViewFactory: () -> toViewStructureCompat {
    override fun invoke(): toViewStructureCompat = toViewStructureCompat()
}
