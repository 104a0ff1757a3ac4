package o

class ChainedProviderMapper<L, A, B> constructor(private val fa: (A) -> B, private val ior: getStringValues<L, A>) :
    ((B) -> getStringValues.valueOf<L, B>) {
    /**
     * The cast assumes every getStringValues passed in is a getStringValues.valueOf; any other
     * implementation throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: B): getStringValues.valueOf<L, B> =
        getStringValues.valueOf((ior as getStringValues.valueOf<L, A>).`CampaignStorageManager$storage$2`(), value)
}
