package common

import io.reactivex.Observable

/** The app's remote config as one source answers it; a key it lacks reads as empty, false or zero. */
interface ConfigProvider {
    fun getString(key: String): String
    fun getBoolean(key: String): Boolean
    fun getDouble(key: String): Double
    fun getLong(key: String): Long
    fun <T> getObject(key: String, classOfT: Class<T>): T?
    /** Asks the source to refresh its values. */
    fun setListener(storage: KeyValueStorage)
    fun contains(key: String): Boolean

    /**
     * Emits this provider once its values can be read: at once, as a source answers its defaults
     * until a fetch lands (the API cache reads its category versions after it).
     */
    fun ready(): Observable<ConfigProvider> = Observable.just(this)
}
