// Stand-in for the chat SDK's database start-up listener (the SDK's core is not in this source):
// the local cache database's file name and version, and what it hears as the database is created,
// upgraded and opened, and as an open starts and completes.
package com.sendbird.android.internal.handler

interface DBInitHandler {
  val dbName: String

  val dbVersion: Int

  fun onCreate()

  fun onUpgrade(oldVersion: Int, newVersion: Int)

  fun onOpened()

  fun onStarted()

  fun onCompleted()
}
