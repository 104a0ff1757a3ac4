package util

/** Where a StorageObservable's value is kept: the value given is saved. */
interface Storage {
    fun save(value: String?)
}
