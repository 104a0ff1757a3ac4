package o

import android.util.Log

/** A debug log under one fixed tag. */
class TagLogger(private val tag: String) {
  fun log(message: String) {
    Log.d(tag, message)
  }
}
