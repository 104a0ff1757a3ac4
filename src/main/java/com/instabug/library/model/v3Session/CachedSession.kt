package com.instabug.library.model.v3Session

/** A v3 session as the session cache holds it. */
data class CachedSession(val id: String)
