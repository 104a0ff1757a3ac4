package common

/** The device clock's current time, in milliseconds since the epoch. */
fun getCurrentTimeInMillis(): Long = System.currentTimeMillis()
