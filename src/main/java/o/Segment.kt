/*
 * Tracks when a linked-list segment may be removed by packing two counters into one atomic int:
 * live pointers above bit 16 and cleaned slots below. The segment counts as removed when that int
 * equals maxSlots and it is not the tail. That means no pointers remain and every slot is cleaned.
 */
package o

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal abstract class Segment<S : Segment<S>>(
    val id: Long,
    prev: S?,
    pointers: Int
) : Node<S>(prev) {

    // Pointer count lives above POINTERS_SHIFT, cleaned slot count below it.
    @Volatile
    private var cleanedAndPointers = pointers shl POINTERS_SHIFT

    override val isRemoved: Boolean get() = cleanedAndPointers == maxSlots && !isTail

    fun tryIncPointers(): Boolean {
        while (true) {
            val curState = cleanedAndPointers
            // Once removed, no new pointer may be taken. A failed CAS means another thread changed
            // the state, so the loop retries.
            if (curState == maxSlots && !isTail) return false
            if (updater.compareAndSet(this, curState, curState + (1 shl POINTERS_SHIFT))) return true
        }
    }

    fun decPointers(): Boolean {
        val updatedPointers = updater.addAndGet(this, -(1 shl POINTERS_SHIFT))
        return updatedPointers == maxSlots && !isTail
    }

    fun onSlotCleaned() {
        val updatedState = updater.incrementAndGet(this)
        if (updatedState == maxSlots && !isTail) remove()
    }

    abstract val maxSlots: Int

    companion object {
        private const val POINTERS_SHIFT = 16
        private val updater = AtomicIntegerFieldUpdater.newUpdater<Segment<*>>(Segment::class.java, "cleanedAndPointers")
    }
}
