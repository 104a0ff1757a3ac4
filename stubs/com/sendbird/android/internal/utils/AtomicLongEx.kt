// Stand-in for the chat SDK's atomic long (the SDK's core is not in this source): a long that
// threads set, or move only up (setIfBigger) or only down (setIfSmaller).
package com.sendbird.android.internal.utils

import java.util.concurrent.atomic.AtomicLong

class AtomicLongEx(initial: Long) {
  private val value = AtomicLong(initial)

  fun get(): Long = value.get()

  fun set(newValue: Long) = value.set(newValue)

  /** Takes the value when it is bigger than the one held; true when it was taken. */
  fun setIfBigger(newValue: Long): Boolean {
    while (true) {
      val current = value.get()
      if (newValue <= current) return false
      if (value.compareAndSet(current, newValue)) return true
    }
  }

  /** Takes the value when it is smaller than the one held; true when it was taken. */
  fun setIfSmaller(newValue: Long): Boolean {
    while (true) {
      val current = value.get()
      if (newValue >= current) return false
      if (value.compareAndSet(current, newValue)) return true
    }
  }
}
