// Stand-in for the chat SDK's marker of its internal API (the SDK's core is not in this source).
package com.sendbird.android.internal

@Retention(AnnotationRetention.BINARY)
annotation class InternalSendbirdApi
