package util

internal class StorageObservableAction(
        private val mode: StorageObservable
) : () -> Unit {

    override fun invoke() {
        update()
    }

    fun update() {
        // Throws if no storage has been set.
        mode.storage!!.save(mode.value)
    }
}
