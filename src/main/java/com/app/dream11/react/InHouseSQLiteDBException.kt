package com.app.dream11.react

/** A failure of the scripts' on-device database (open, close, delete, queries), reported as non-fatal. */
class InHouseSQLiteDBException(message: String) : Exception(message)
