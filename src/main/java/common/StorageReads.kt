@file:JvmName("StorageReads")

package common

import app.UserPreferences

/** A stored number of the user's settings; 0 when the key was never written. */
fun UserPreferences.readLong(key: String): Long = getLong(key, 0L)
