/*
 * Gives a StorageObservable an inline Storage that records each save. It then updates the
 * observable with three values and invokes the action once. Only the last value, kept, is saved,
 * and just once, so the action reads the current value rather than replaying each update.
 */
package util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The action saves the observable's value where the observable is kept. */
class StorageObservableActionTest {

    @Test
    fun theActionSavesTheValueInTheStorageSetOnTheObservable() {
        val saved = mutableListOf<String?>()
        val observable = StorageObservable()
        observable.storage = object : Storage {
            override fun save(value: String?) {
                saved.add(value)
            }
        }
        observable.update("a", "b", "kept")

        StorageObservableAction(observable)()

        assertEquals(listOf<String?>("kept"), saved)
    }
}
