package o

import common.ConfigProvider
import common.KeyValueStorage

/**
 * The app's remote config as Firebase answers it (o.ConfigSourceImpl): one of RxApollo's config
 * providers, whose refresh is its configure and whose keys with a value are those not at default.
 */
interface RemoteConfigSource : ConfigProvider {
    /** True when the key has no fetched value. */
    fun isDefault(key: String): Boolean
    fun configure(storage: KeyValueStorage)

    override fun contains(key: String): Boolean = !isDefault(key)

    override fun setListener(storage: KeyValueStorage) = configure(storage)
}
