// Stand-in for the chat SDK's logger (the SDK's core is not in this source): writes to Android's
// log at the level its name says (dev = the SDK developer's debug lines, t = under a tag), with
// the arguments formatted into the message when there are any.
package com.sendbird.android.internal.log

import android.util.Log

object Logger {
  private fun format(message: String?, args: Array<out Any?>): String =
    if (args.isEmpty() || message == null) message.toString() else String.format(message, *args)

  private fun write(priority: Int, tag: PredefinedTag, message: String) {
    Log.println(priority, tag.tag, message)
  }

  @JvmStatic
  fun v(message: String?, vararg args: Any?) = write(Log.VERBOSE, PredefinedTag.DEFAULT, format(message, args))

  @JvmStatic
  fun d(message: String?, vararg args: Any?) = write(Log.DEBUG, PredefinedTag.DEFAULT, format(message, args))

  @JvmStatic
  fun d(t: Throwable) = write(Log.DEBUG, PredefinedTag.DEFAULT, Log.getStackTraceString(t))

  @JvmStatic
  fun dt(tag: PredefinedTag, message: String?, vararg args: Any?) = write(Log.DEBUG, tag, format(message, args))

  @JvmStatic
  fun dev(message: String?, vararg args: Any?) = write(Log.DEBUG, PredefinedTag.DEFAULT, format(message, args))

  @JvmStatic
  fun dev(t: Throwable) = write(Log.DEBUG, PredefinedTag.DEFAULT, Log.getStackTraceString(t))

  @JvmStatic
  fun devt(tag: PredefinedTag, message: String?, vararg args: Any?) = write(Log.DEBUG, tag, format(message, args))

  @JvmStatic
  fun i(message: String?, vararg args: Any?) = write(Log.INFO, PredefinedTag.DEFAULT, format(message, args))

  @JvmStatic
  fun it(tag: PredefinedTag, message: String?, vararg args: Any?) = write(Log.INFO, tag, format(message, args))

  @JvmStatic
  fun w(message: String?, vararg args: Any?) = write(Log.WARN, PredefinedTag.DEFAULT, format(message, args))

  @JvmStatic
  fun w(t: Throwable) = write(Log.WARN, PredefinedTag.DEFAULT, Log.getStackTraceString(t))

  @JvmStatic
  fun e(message: String?, t: Throwable?) =
    write(Log.ERROR, PredefinedTag.DEFAULT, message + (t?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
}
