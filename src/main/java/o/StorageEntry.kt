package o

/** One value a feature keeps in the shared storage. */
class StorageEntry(val value: Any?)
