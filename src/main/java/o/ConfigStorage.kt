package o

/** The stored settings the remote config reads its fetch interval from. */
interface ConfigStorage {
    fun getLong(key: String, defaultValue: Long): Long
}
