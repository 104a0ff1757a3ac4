// Stand-in for the chat SDK's two-way value (the SDK's core is not in this source): one of two
// kinds, e.g. a change-log token or a timestamp.
package com.sendbird.android.internal.utils

sealed class Either<out L, out R> {
  data class Left<out L>(val value: L) : Either<L, Nothing>()

  data class Right<out R>(val value: R) : Either<Nothing, R>()
}
