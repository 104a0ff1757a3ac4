package o

/**
 * An init block that changes nothing, for building a trust manager from the delegate alone.
 */
internal object EmptyTrustManagerInit : Function1<TrustManagerBuilder, Unit> {
    override operator fun invoke(builder: TrustManagerBuilder): Unit {
    }
}
