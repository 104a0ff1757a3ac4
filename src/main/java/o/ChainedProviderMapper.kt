package o

class ChainedProviderMapper<L, A, B> constructor(private val fa: (A) -> B, private val ior: Ior<L, A>) :
    ((B) -> Ior.valueOf<L, B>) {
    /**
     * The cast assumes every Ior passed in is a Ior.valueOf; any other
     * implementation throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: B): Ior.valueOf<L, B> =
        Ior.valueOf((ior as Ior.valueOf<L, A>).`CampaignStorageManager$storage$2`(), value)
}
