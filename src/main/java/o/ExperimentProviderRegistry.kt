package o

/** Where the experiment services get the app's experiments: the provider the app registers. */
object ExperimentProviderRegistry {
    private var provider: (() -> ExperimentServices?)? = null

    fun register(provider: () -> ExperimentServices?) {
        this.provider = provider
    }

    /** The app's experiments, their manager set up over the app's store; null with no provider. */
    fun provide(): ExperimentServices? = provider?.invoke()
}
