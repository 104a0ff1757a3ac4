/*
 * Wraps a single message template as its raw template string.
 */
package com.sendbird.android.template

data class MessageTemplate(val template: String)
