@file:JvmName("DateExtensionCalls")

package com.sendbird.android.internal.utils

// The Kotlin files call DateExtensionsKt.toDateString (a Java static) as an extension.
internal fun Long.toDateString(pattern: String): String? = DateExtensionsKt.toDateString(this, pattern)
