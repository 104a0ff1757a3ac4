package o

/** A suspending store of one value: write replaces it, read gives it back. */
interface ValueStore {
    suspend fun write(value: Any?)

    suspend fun read(): Any?
}
