package o

class ChainedProviderMapper<L, A, B> constructor(private val fa: (A) -> B, private val ior: Ior<L, A>) :
    ((B) -> Ior.Both<L, B>) {
    /**
     * The cast assumes every Ior passed in is a Ior.Both; any other
     * implementation throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: B): Ior.Both<L, B> =
        Ior.Both((ior as Ior.Both<L, A>).leftValue(), value)
}
