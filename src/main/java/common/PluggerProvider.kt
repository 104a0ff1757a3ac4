package common

/** Hands out the Plugger client of this process; null while no client has been set up. */
object PluggerProvider {
    private var client: PluggerClient? = null

    @JvmStatic
    fun getClient(): PluggerClient? = client
}
