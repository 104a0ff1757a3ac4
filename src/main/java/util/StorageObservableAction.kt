package util

internal class StorageObservableAction(
        private val mode: StorageObservable
) : () -> Unit {

    override fun invoke() {
        update()
    }

    fun update() {
        // Throws if storage is null, which it always is here since it is never assigned.
        mode.storage!!.save(mode.value)
    }
}
