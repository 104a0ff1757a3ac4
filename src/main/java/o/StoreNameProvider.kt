package o

/** The name of the device store's preference file. */
object StoreNameProvider {
    private const val STORE_NAME = "device_store"

    @JvmStatic
    fun get(): String = STORE_NAME
}
